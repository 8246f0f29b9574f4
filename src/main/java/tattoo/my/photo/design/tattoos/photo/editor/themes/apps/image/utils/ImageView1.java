package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.image.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that is as tall as it is wide, so grid cells come out square.
 */
public class ImageView1 extends ImageView {

    public ImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height follows the measured width, so the parent's height spec is ignored. For
        // example, 120 px wide gives 120 px tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
