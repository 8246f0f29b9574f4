/*
 * Holds the editable state of one canvas component as public fields, with defaults set in the
 * constructor, and renders that state through toString as a Java constructor-call expression built
 * by string concatenation.
 */
package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;

public class ComponentInfo {
    public float alpha;
    public int alignment;
    public float blurRadius;
    public Bitmap bitmap;
    public float[] floatArray;
    public int flipMode;
    public String fontName;
    public String fontPath;
    public int height;
    public int layer;
    public int opacity;
    public String extra;
    public int shadow;
    public int[] pointArray;
    public String filterName;
    public String text;
    public String name;
    public int type;
    public Uri uri;
    public int width;
    public String imagePath;
    public float rotation;
    public float scale;
    public float x;
    public float y;
    public int zOrder;

    /**
     * Five of the text fields start empty rather than null, and alpha and blurRadius start at 1;
     * imagePath, name and every other number keep the Java defaults.
     */
    public ComponentInfo() {
        type = 0;
        text = "";
        filterName = "";
        fontName = "";
        fontPath = "";
        extra = "";
        alpha = 1.0f;
        blurRadius = 1.0f;
    }

    @Override
    public String toString() {
        // The slot after alignment repeats scale cast to int, so a scale of 1.75 prints as 1.
        return "new ComponentInfo(templateId, Constants.getNewX(" + x + "f), Constants.getNewY(" + y + "f), Constants.getNewWidth(" + width + "), Constants.getNewHeight(" + height + "), " + rotation + "f, " + scale + "f, \"" + imagePath + "\", \"" + text + "\", " + 0 + ", " + flipMode + ", " + zOrder + ", " + alignment + ", " + ((int) scale) + ", " + layer + ", " + opacity + ", \"" + filterName + "\", \"" + name + "\", " + shadow + ", " + type + ", \"" + fontName + "\", \"" + fontPath + "\", \"" + extra + "\", " + "null" + ", " + "null" + ")";
    }
}
