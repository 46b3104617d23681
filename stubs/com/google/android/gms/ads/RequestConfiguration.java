// Stand-in for Google Mobile Ads' RequestConfiguration: the test device ids and the
// child-directed tag, held and never sent anywhere.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public final List<String> testDeviceIds;
    public final int tagForChildDirectedTreatment;

    public RequestConfiguration(List<String> testDeviceIds, int tagForChildDirectedTreatment) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
