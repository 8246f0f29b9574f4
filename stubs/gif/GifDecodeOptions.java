// Stand-in for Glide's GifOptions: the decoder gives still frames, so the option changes nothing.
package gif;

public final class GifDecodeOptions {
    public static final String DISABLE_ANIMATION = "gif.disable_animation";
}
