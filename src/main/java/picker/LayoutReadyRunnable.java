package picker;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

/**
 * Runs once the writing area is laid out: the text input takes the focus, so the soft keyboard
 * can open on it.
 */
public class LayoutReadyRunnable implements Runnable {

    public final Pcpe_Class_CT editor;

    public LayoutReadyRunnable(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        this.editor.textInput.requestFocus();
        // Flag 0 asks for the keyboard without forcing it. The request only takes effect once the
        // input holds focus.
        this.editor.imm.showSoftInput(this.editor.textInput, 0);
    }
}
