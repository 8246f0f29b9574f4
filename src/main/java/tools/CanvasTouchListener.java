package tools;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/**
 * Touches on the canvas itself. Stickers consume their own touches, so a touch that gets here fell
 * on the bare photo and deselects: the editor goes back to its main bottom bar.
 */
public class CanvasTouchListener implements View.OnTouchListener {
    public final Pcpe_Class_C editor;

    public CanvasTouchListener(Pcpe_Class_C editor) {
        this.editor = editor;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Reacts only to the down, so one touch switches the bar once rather than on every move.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.editor.showBottomBar();
        }
        // True claims the whole gesture for the canvas.
        return true;
    }
}
