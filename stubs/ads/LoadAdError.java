// Stand-in for Google Mobile Ads' LoadAdError: the stand-ins only ever report no fill with it.
package ads;

/**
 * Carries no code or message, unlike the library's.
 */
public final class LoadAdError {
}
