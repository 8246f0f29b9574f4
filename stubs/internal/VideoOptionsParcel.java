// Stand-in for Google Mobile Ads' video options parcel: no video is played, so it holds nothing.
package internal;

import ads.VideoOptions;

public final class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions options) {
    }
}
