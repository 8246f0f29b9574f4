/*
 * Copies the input's whole current text into the editor's text field on every change, so the field
 * holds the latest string.
 */
package picker;

import android.text.Editable;
import android.text.TextWatcher;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

/**
 * Keeps the editor's text field in step with what is typed.
 */
public class TextChangeWatcher implements TextWatcher {

    public final Pcpe_Class_CT editor;

    public TextChangeWatcher(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s already holds the new text at this point. The before and after callbacks do nothing.
        this.editor.text = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
