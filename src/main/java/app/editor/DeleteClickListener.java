/*
 * Removes a sticker from its parent after its delete control is clicked. It plays the sticker's
 * zoom-in animation on its mesh view and detaches the sticker from its parent when that animation
 * ends. It also hides the sticker's border and, if the editor's control panel is showing, swaps
 * that panel back to the bottom bar.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

public class DeleteClickListener implements View.OnClickListener {
    public final StickerView host;

    public DeleteClickListener(StickerView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The parent is read now, at click time, so the removal in onAnimationEnd runs against the
        // group that held the sticker when delete was pressed.
        final ViewGroup parent = (ViewGroup) host.getParent();
        // The listener is set before startAnimation so the removal is in place before the
        // animation can end; an Animation keeps one listener, so this replaces any earlier one on
        // zoomInAnim.
        host.zoomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(host);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Only the mesh view animates, but the whole host view is what gets removed afterwards.
        host.meshView.startAnimation(host.zoomInAnim);
        host.setBorderVisibility(false);
        if (host.stickerListener != null) {
            // The cast requires the sticker listener to be a Pcpe_Class_C.
            Pcpe_Class_C editor = (Pcpe_Class_C) host.stickerListener;
            // Hide the editing controls and bring back the bottom bar
            if (editor.controlLayout.getVisibility() == View.VISIBLE) {

                editor.controlLayout.setVisibility(View.GONE);
                editor.editorBar.setVisibility(View.GONE);
                editor.doneText.setVisibility(View.GONE);
                editor.bottomBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
