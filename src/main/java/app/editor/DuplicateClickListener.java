/*
 * Turns a click on a sticker's copy button into an onDuplicate call on that sticker's listener,
 * and does nothing while no listener is set.
 */
package app.editor;

import android.view.View;

public class DuplicateClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public DuplicateClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        StickerView.StickerListener listener = sticker.stickerListener;
        if (listener != null) {
            listener.onDuplicate(sticker);
        }
    }
}
