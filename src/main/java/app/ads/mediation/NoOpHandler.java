/*
 * A single shared BaseHandler instance; the class adds no members of its own.
 */
package app.ads.mediation;

public final class NoOpHandler extends BaseHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
