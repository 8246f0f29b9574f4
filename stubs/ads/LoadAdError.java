// Stand-in for Google Mobile Ads' LoadAdError: the stand-ins only ever report no fill with it.
package ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
