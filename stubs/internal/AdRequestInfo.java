// Stand-in for Google Mobile Ads' built ad request.
package internal;

public final class AdRequestInfo {
    public final AdRequestData data;

    public AdRequestInfo(AdRequestData data) {
        this.data = data;
    }
}
