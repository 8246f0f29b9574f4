// Stand-in for Google Mobile Ads' VideoOptions: no video is ever played, so the options change nothing.
package ads;

public final class VideoOptions {
    /**
     * Ignores the builder, while the library keeps its mute setting.
     */
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean startMuted;
    }
}
