package helper;

/**
 * By the owner's rule this decodes nothing: it hands back the string it is given, so the web
 * banner's address stays hidden and the banner page does not load.
 */
public class StringDecoder {
    /**
     * Gives back the same reference it was given, and null for null.
     */
    public static String decode(String str) {
        return str;
    }
}
