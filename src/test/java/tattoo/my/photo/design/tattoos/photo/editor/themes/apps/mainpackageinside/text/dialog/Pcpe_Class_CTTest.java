/*
 * Tests the text-styling activity Pcpe_Class_CT under Robolectric, opened as the photo editor
 * opens it. Each test builds the activity from a bundle mirroring the editor's request 908, then
 * drives tabs, palette lists, colour dialogs, seek bars and the done and back buttons. It then
 * checks the text view, the background image and public fields. Results leave two ways: style
 * values in the result intent and the rendered bitmap in the static Pcpe_Class_C.sharedBitmap, so
 * tests that read it clear it first.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

@RunWith(RobolectricTestRunner.class)
public class Pcpe_Class_CTTest {

    // The bundle Pcpe_Class_C sends on request 908, with its field defaults unless given.
    private Pcpe_Class_CT open(String text, String font, int tColor, int tAlpha, int shadowColor, int shadowProg, String bgDrawable, int bgColor, int bgAlpha) {
        Bundle b = new Bundle();
        // Position, size, rotation and the "tattoo" view name are fixed; only the rotation is
        // checked again, when the result echoes it back.
        b.putFloat("X", 100f);
        b.putFloat("Y", 80f);
        b.putInt("wi", 120);
        b.putInt("he", 120);
        b.putString("text", text);
        b.putString("fontName", font);
        b.putInt("tColor", tColor);
        b.putInt("tAlpha", tAlpha);
        b.putInt("shadowColor", shadowColor);
        b.putInt("shadowProg", shadowProg);
        b.putString("bgDrawable", bgDrawable);
        b.putInt("bgColor", bgColor);
        b.putInt("bgAlpha", bgAlpha);
        b.putFloat("rotation", 15f);
        b.putString("view", "tattoo");
        Intent intent = new Intent().putExtras(b);
        // setup() runs through resume with a visible window, so views have sizes for the tiling
        // and rendering checks.
        Pcpe_Class_CT ct = Robolectric.buildActivity(Pcpe_Class_CT.class, intent).setup().get();
        idle();
        return ct;
    }

    private Pcpe_Class_CT openDefault() {
        return open("", "btn_font.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.BLACK, 0);
    }

    private static void idle() {
        // idle() runs only tasks already due, without moving the fake clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView rv, int position) {
        // getChildAt counts laid-out children, so the index matches the adapter position only
        // while the list is unscrolled and the item is on screen.
        tap(rv.getChildAt(position));
    }

    // A finger on the middle of the view, sent to the window as the screen does.
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates, because the events enter at the root view.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Entering at the root lets normal hit-testing route the event, so touch listeners on the
        // list see a real tap. The 20 ms between down and up keeps it short.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void click(Pcpe_Class_CT ct, int id) {
        ct.findViewById(id).performClick();
        idle();
    }

    // Moves the colour dialog's hue bar to green and presses OK.
    private static void pickGreen() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tests expect hue progress 120 to give Color.HSVToColor(120, 1, 1).
        hueBar(dialog.getWindow().getDecorView()).setProgress(120);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static SeekBar hueBar(View view) {
        // Depth-first search for the first SeekBar in the dialog's view tree; it returns null when
        // there is none, and pickGreen then throws.
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = hueBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void extrasRestoreTheTextStyle() {
        int red = Color.parseColor("#e30540"), blue = Color.parseColor("#028ecf");
        // tAlpha is a percentage and bgAlpha a 0 to 255 value: 60 gives alpha 0.6, and 128 gives
        // 128/255, about 0.502. Shadow progress 8 becomes radius 8.
        Pcpe_Class_CT ct = open("Ink", "pcpe_textface_23.ttf", red, 60, blue, 8, "pcpe_btn_overlay1", 0, 128);

        assertEquals("Ink", ct.textInput.getText().toString());
        assertEquals(red, ct.textInput.getCurrentTextColor());
        assertEquals(0.6f, ct.textInput.getAlpha(), 0.001f);
        assertEquals(8f, ct.textInput.getShadowRadius(), 0.001f);
        assertEquals(blue, ct.textInput.getShadowColor());
        assertEquals(View.VISIBLE, ct.bgImage.getVisibility());
        assertTrue(ct.bgImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(128 / 255f, ct.bgImage.getAlpha(), 0.001f);
        // This font file is the second cell of the font grid.
        assertEquals(1, ct.fontAdapter.selectedPosition);
        assertEquals("#e30540", ct.textColorAdapter.selectedColor);
        assertEquals("#028ecf", ct.shadowColorAdapter.selectedColor);
        // The background adapter holds "-1" rather than a palette entry, the same value a dialog
        // pick leaves.
        assertEquals("-1", ct.bgColorAdapter.selectedColor);
    }

    @Test
    public void tabsSwitchThePanels() {
        Pcpe_Class_CT ct = openDefault();
        int[] tabs = {R.id.pcpe_txt_rel_fonts, R.id.pcpe_txt_rel_color, R.id.pcpe_txt_rel_shadow, R.id.pcpe_txt_rel_txt_bg};
        // Tabs and panels are in matching order, so tab t must show panel t alone while the shared
        // platform layout stays visible.
        RelativeLayout[] panels = {ct.typefaceLayout, ct.colorPickerLayout, ct.shadowPanel, ct.listLayout};
        for (int t = 0; t < tabs.length; t++) {
            click(ct, tabs[t]);
            assertEquals(View.VISIBLE, ct.platformLayout.getVisibility());
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, panels[p].getVisibility());
            }
        }
        // Cleared first so the assert proves the keyboard tab set the flag.
        ct.keyboardActive = false;
        click(ct, R.id.pcpe_txt_rel_keyboard);
        assertTrue(ct.keyboardActive);
    }

    @Test
    public void fontCellSetsTheTypeface() {
        Pcpe_Class_CT ct = openDefault();
        click(ct, R.id.pcpe_txt_rel_fonts);
        Typeface before = ct.textInput.getTypeface();

        // Position 1 with the child at that slot; the typeface object must differ from the one set
        // before.
        ct.fontGrid.performItemClick(ct.fontGrid.getChildAt(1), 1, 0);

        assertEquals("pcpe_textface_23.ttf", ct.fontName);
        assertEquals(1, ct.fontAdapter.selectedPosition);
        assertNotSame(before, ct.textInput.getTypeface());
    }

    @Test
    public void colourCellsAndDialogsColourTextShadowAndBackground() {
        Pcpe_Class_CT ct = openDefault();
        int green = Color.HSVToColor(new float[]{120, 1, 1});

        click(ct, R.id.pcpe_txt_rel_color);
        tap((RecyclerView) ct.findViewById(R.id.pcpe_recycle_color), 4);
        // A palette tap sets the colour and selects that cell; a dialog colour then sets the
        // colour but resets the selection to "-1".
        assertEquals(Color.parseColor(ct.paletteColors[4]), ct.textInput.getCurrentTextColor());
        assertEquals(ct.paletteColors[4], ct.textColorAdapter.selectedColor);
        click(ct, R.id.pcpe_img_btn_color_picker1);
        pickGreen();
        assertEquals(green, ct.textInput.getCurrentTextColor());
        assertEquals("-1", ct.textColorAdapter.selectedColor);

        click(ct, R.id.pcpe_txt_rel_shadow);
        // The shadow tab has its own palette list and dialog button, both acting on the shadow
        // colour.
        tap((RecyclerView) ct.findViewById(R.id.pcpe_recycle_colorview), 5);
        assertEquals(Color.parseColor(ct.paletteColors[5]), ct.textInput.getShadowColor());
        click(ct, R.id.pcpe_img_btn_color_picker);
        pickGreen();
        assertEquals(green, ct.textInput.getShadowColor());

        // The editor's defaults send a black background faded to 0: a pick makes it show.
        click(ct, R.id.pcpe_txt_rel_txt_bg);
        tap((RecyclerView) ct.findViewById(R.id.pcpe_recycleList_asd), 6);
        // The colour goes onto the image view's background, and the pick also forces alpha 1.
        assertEquals(Color.parseColor(ct.paletteColors[6]), ((ColorDrawable) ct.bgImage.getBackground()).getColor());
        assertEquals(View.VISIBLE, ct.bgImage.getVisibility());
        assertEquals(1f, ct.bgImage.getAlpha(), 0.001f);
        click(ct, R.id.pcpe_img_btn_colorline);
        pickGreen();
        // A dialog colour is stored in bgColor as well as shown.
        assertEquals(green, ct.bgColor);
        assertEquals(green, ((ColorDrawable) ct.bgImage.getBackground()).getColor());
    }

    @Test
    public void overlayTilesBehindTheTextAndNoneClearsIt() {
        Pcpe_Class_CT ct = openDefault();
        click(ct, R.id.pcpe_txt_rel_txt_bg);

        // Cell 0 of the overlay list picks pcpe_btn_overlay1 and resets bgColor to 0.
        tap((RecyclerView) ct.findViewById(R.id.pcpe_recyclelist), 0);

        assertEquals("pcpe_btn_overlay1", ct.bgDrawable);
        assertEquals(0, ct.bgColor);
        // The overlay is tiled into a bitmap of exactly the text box's size.
        Bitmap tiled = ((BitmapDrawable) ct.bgImage.getDrawable()).getBitmap();
        assertEquals(ct.textInput.getWidth(), tiled.getWidth());
        assertEquals(ct.textInput.getHeight(), tiled.getHeight());
        assertEquals(View.VISIBLE, ct.bgImage.getVisibility());

        // The no button hides the background and resets drawable name and alpha to "0" and 0, the
        // values the editor's defaults send.
        click(ct, R.id.pcpe_img_btn_no);

        assertEquals(View.GONE, ct.bgImage.getVisibility());
        assertEquals("0", ct.bgDrawable);
        assertEquals(0, ct.bgAlpha);
    }

    @Test
    public void barsAndStepsSetAlphaShadowBackgroundAndSize() {
        Pcpe_Class_CT ct = openDefault();
        // Alpha and background alpha use different scales: 50 gives 0.5, while 51 gives 51/255 =
        // 0.2. Shadow progress maps straight to the radius.
        ct.alphaSeekBar.setProgress(50);
        ct.shadowSizeSeekBar.setProgress(12);
        ct.bgAlphaSeekBar.setProgress(51);
        // Size progress is the text size in sp. Each step button changes it by 1 sp: 30 minus one
        // step is 29, and two steps up give 31.
        ct.sizeSeekBar.setProgress(30);
        assertEquals(0.5f, ct.textInput.getAlpha(), 0.001f);
        assertEquals(12f, ct.textInput.getShadowRadius(), 0.001f);
        assertEquals(0.2f, ct.bgImage.getAlpha(), 0.001f);

        click(ct, R.id.pcpe_txt_rel_fonts);
        tap(ct.decreaseButton);
        assertEquals(sp(ct, 29), ct.textInput.getTextSize(), 0.01f);
        tap(ct.increaseButton);
        tap(ct.increaseButton);
        assertEquals(sp(ct, 31), ct.textInput.getTextSize(), 0.01f);
    }

    /**
     * TextView.getTextSize reports pixels, so expected sp values are converted with the activity's
     * display metrics.
     */
    private static float sp(Activity a, float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, a.getResources().getDisplayMetrics());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneRendersTheTextAndReturnsItsStyle() throws InterruptedException {
        Pcpe_Class_C.sharedBitmap = null;
        Pcpe_Class_CT ct = openDefault();
        ct.textInput.setText("Ink 42");
        ct.alphaSeekBar.setProgress(70);
        idle();

        click(ct, R.id.pcpe_txt_img_btn_done1);
        // The render finishes off the main thread, so this polls up to 250 rounds of 20 ms (about
        // 5 s), running the looper each time.
        for (int i = 0; i < 250 && !ct.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }

        assertTrue(ct.isFinishing());
        assertNotNull(Pcpe_Class_C.sharedBitmap);
        // The bitmap is as wide as the write layout holding the text.
        assertEquals(ct.writeLayout.getWidth(), Pcpe_Class_C.sharedBitmap.getWidth());
        // The editor's default black background comes faded to 0, so no box is drawn.
        assertEquals(Color.TRANSPARENT, Pcpe_Class_C.sharedBitmap.getPixel(1, 1));
        // The result echoes the style values: tAlpha is 70 from the bar, and the rest are the
        // opening values, rotation included.
        assertEquals(Activity.RESULT_OK, shadowOf(ct).getResultCode());
        Bundle result = shadowOf(ct).getResultIntent().getExtras();
        assertEquals("btn_font.ttf", result.getString("fontName"));
        assertEquals(Color.WHITE, result.getInt("tColor"));
        assertEquals(70, result.getInt("tAlpha"));
        assertEquals(Color.BLACK, result.getInt("shadowColor"));
        assertEquals(0, result.getInt("shadowProg"));
        assertEquals("0", result.getString("bgDrawable"));
        assertEquals(Color.BLACK, result.getInt("bgColor"));
        assertEquals(0, result.getInt("bgAlpha"));
        assertEquals(15f, result.getFloat("rotation"), 0f);
    }

    @Test
    public void blankTextIsRefusedAndBackReturnsNoResult() {
        Pcpe_Class_C.sharedBitmap = null;
        Pcpe_Class_CT ct = openDefault();
        // Whitespace only counts as blank.
        ct.textInput.setText("   ");

        click(ct, R.id.pcpe_txt_img_btn_done1);

        // Blank text gives the enter_some_text toast, keeps the screen open with the input enabled
        // and renders nothing.
        assertEquals(ct.getString(R.string.enter_some_text), ShadowToast.getTextOfLatestToast());
        assertFalse(ct.isFinishing());
        assertTrue(ct.textInput.isEnabled());
        assertNull(Pcpe_Class_C.sharedBitmap);

        // Back leaves with RESULT_CANCELED and no result intent, so the editor gets no style
        // values.
        click(ct, R.id.pcpe_txt_img_btn_back);

        assertTrue(ct.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ct).getResultCode());
        assertNull(shadowOf(ct).getResultIntent());
    }
}
