package tools;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/**
 * Consumes every touch on the sticker controls, so none falls through to the canvas below and
 * deselects the sticker being edited.
 */
public class ControlTouchListener implements View.OnTouchListener {
    /**
     * The editor argument is not kept.
     */
    public ControlTouchListener(Pcpe_Class_C editor) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // True on the down claims the whole gesture, so its moves and up also stop here.
        return true;
    }
}
