/*
 * Binder-capable view of one native ad's assets: text fields, a star rating, icon and logo images,
 * image and asset lists, media content, and wrappers for the media view and AdChoices content,
 * plus destroy.
 */
package app.ads.mediation;

import android.os.IInterface;

import java.util.List;

import dynamic.ObjectWrapper;

public interface NativeAdData extends IInterface {
    public ObjectWrapper getAdChoicesContent();

    public String getAdvertiser();

    public String getBody();

    public String getCallToAction();

    public void destroy();

    public List getAssets();

    public LogoImage getLogo();

    public List getImages();

    public String getHeadline();

    public String getPrice();

    public MediaContent getMediaContent();

    public ObjectWrapper getMediaViewWrapper();

    public String getStore();

    public double getStarRating();

    public AdImage getIcon();

    public VideoController getVideoControllerWrapper();
}
