// Stand-in for Google Mobile Ads' AdError. The stand-in ads never fail to show, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
