// Stand-in for Google Mobile Ads' AdRequest: it carries nothing, since no ad is ever served.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
    }
}
