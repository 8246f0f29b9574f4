// Stand-in for Google Mobile Ads' built ad request.
package internal;

public final class AdRequestInfo {
    public AdRequestInfo(AdRequestData data) {
    }
}
