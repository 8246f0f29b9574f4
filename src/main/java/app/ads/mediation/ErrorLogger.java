/*
 * Callback that records a throwable together with a descriptive message.
 */
package app.ads.mediation;

public interface ErrorLogger {
    public void logError(Throwable throwable, String message);
}
