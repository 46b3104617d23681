// Stand-in for the UMP ConsentDebugSettings (debug geography and test device ids).
package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugConfig {
    public final int debugGeography;
    public final List<String> testDeviceIds;

    public ConsentDebugConfig(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceIds = builder.testDeviceIds;
    }

    public static class Builder {
        public int debugGeography;
        public final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public ConsentDebugConfig build() {
            return new ConsentDebugConfig(this);
        }
    }
}
