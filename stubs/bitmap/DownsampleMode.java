// Stand-in for Glide's DownsampleStrategy: how far an image is subsampled while it is decoded.
package bitmap;

public enum DownsampleMode {
    CENTER_OUTSIDE;

    // The largest power of two that still leaves the image covering the target on both sides.
    public int sampleSize(int width, int height, int targetWidth, int targetHeight) {
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }
}
