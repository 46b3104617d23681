// Stand-in for the UMP ConsentRequestParameters.
package consent;

public class ConsentRequestConfig {
    public final ConsentDebugConfig debugConfig;

    public ConsentRequestConfig(Builder builder) {
        this.debugConfig = builder.debugConfig;
    }

    public static class Builder {
        public ConsentDebugConfig debugConfig;
    }
}
