/*
 * Drives the photo editor activity Pcpe_Class_C end to end under Robolectric: loading a cropped
 * photo, then adding, moving, colouring, layering and saving stickers, then leaving the screen.
 * openFromCrop writes a real PNG, starts the activity with it and waits for the background load,
 * so every test begins on a laid-out canvas showing the same blue square. Tests act through view
 * clicks, raw touch events, dialog buttons and a few public fields. After each step a helper runs
 * the paused main looper, so posted work and short delays finish before the asserts read state.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.avatar.AvatarAssets;
import app.editor.StickerView;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.Pcpe_Class_D;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;
import tools.ToolFragment;

/**
 * Native graphics mode gives real Bitmap pixels, Canvas drawing and PNG encoding and decoding,
 * which the pixel asserts on the loaded and saved images need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Pcpe_Class_CTest {
    private Pcpe_Class_C editor;

    /** Opens the editor as the crop screen does, on the top-right quarter of a red and blue photo. */
    @Before
    public void openFromCrop() throws Exception {
        // A 200x200 red photo whose top-right quarter (x 100 to 200, y 0 to 100) is painted blue,
        // so a crop of exactly that quarter is blue in every corner.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(photo).drawRect(100, 0, 200, 100, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument and is lossless, so the file keeps exact red and
            // blue pixels for the colour asserts.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Four fractions follow the path; 0.5, 0.0, 0.5, 0.5 select the region starting at x 100,
        // y 0 that is 100 pixels wide and high, as the blue-corner asserts confirm.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pcpe_Class_C.class)
                .putExtra("imagePath", file.getPath() + ":0.5:0.0:0.5:0.5");
        // setup() runs create, start and resume and makes the window visible, so views are
        // measured and canvasView has a size.
        this.editor = Robolectric.buildActivity(Pcpe_Class_C.class, intent).setup().get();
        // The photo loads off the main thread, so the test polls until the image view has a
        // drawable instead of asserting at once.
        waitFor(() -> this.editor.mainImage.getDrawable() != null);
        idle();
    }

    @Test
    public void photoLoadsCroppedAndFillsTheCanvas() {
        Bitmap base = this.editor.baseBitmap;
        // The crop is scaled to a square whose side is the smaller of screen width and editor area
        // height; a 480-wide screen with a 600-high editor area gives 480. The cast truncates any
        // fraction.
        int side = (int) Math.min(this.editor.screenWidth, this.editor.editorHeight);
        assertEquals(side, base.getWidth());
        assertEquals(side, base.getHeight());
        // Opposite corners both blue show the whole scaled image came from the blue quarter.
        assertEquals(Color.BLUE, base.getPixel(0, 0));
        assertEquals(Color.BLUE, base.getPixel(side - 1, side - 1));
        // The image view shows the very bitmap object held in baseBitmap, not a copy.
        assertSame(base, ((BitmapDrawable) this.editor.mainImage.getDrawable()).getBitmap());
        assertEquals(side, this.editor.canvasView.getWidth());
        assertEquals(side, this.editor.canvasView.getHeight());
    }

    @Test
    public void stickerPanelShowsTabsAndATapAddsTheSticker() {
        // The picker has two tab strips: nine categories starting with Hairstyle, and ten piercing
        // tabs ending with Tongue at index 9.
        click(R.id.pcpe_rel_editor);
        assertEquals(View.VISIBLE, this.editor.stickerPanel.getVisibility());
        LinearLayout tabs = this.editor.tabStrip1.tabsContainer;
        assertEquals(9, tabs.getChildCount());
        assertEquals("Hairstyle", ((TextView) tabs.getChildAt(0)).getText().toString());
        LinearLayout piercingTabs = this.editor.tabStrip2.tabsContainer;
        assertEquals(10, piercingTabs.getChildCount());
        assertEquals("Tongue", ((TextView) piercingTabs.getChildAt(9)).getText().toString());
        // Tab 2 switches the pager to the beard page, whose grid has one cell per entry of
        // AvatarAssets.beardNames.
        tabs.getChildAt(2).performClick();
        idle();
        GridView grid = (GridView) this.editor.pagerAdapter1.getItem(2).getView();
        assertEquals(AvatarAssets.beardNames.length, grid.getAdapter().getCount());
        // Clicking grid position 1 adds beardNames[1]; the picker closes and the new sticker
        // starts selected, with its border and the control bar shown.
        grid.performItemClick(null, 1, 1);
        idle();
        assertEquals(View.GONE, this.editor.stickerPanel.getVisibility());
        StickerView sticker = (StickerView) this.editor.stickerContainer.getChildAt(0);
        assertEquals(AvatarAssets.beardNames[1], sticker.getResId());
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(View.VISIBLE, this.editor.controlLayout.getVisibility());
        // The sticker's midpoint (x plus half its width) lies within one pixel of the canvas
        // centre, allowing for rounding of the position.
        assertEquals(this.editor.canvasView.getWidth() / 2f, sticker.getX() + sticker.getWidth() / 2f, 1f);
        assertEquals(this.editor.canvasView.getHeight() / 2f, sticker.getY() + sticker.getHeight() / 2f, 1f);
    }

    @Test
    public void copyNudgeOpacityDeleteAndCanvasTap() {
        StickerView sticker = addSticker();
        // The copy button adds a sticker with the same resource at child index 1 and moves the
        // selection to it.
        sticker.copyButton.performClick();
        idle();
        StickerView copy = (StickerView) this.editor.stickerContainer.getChildAt(1);
        assertEquals(AvatarAssets.hairNames[0], copy.getResId());
        assertTrue(copy.getBorderVisbilty());
        assertFalse(sticker.getBorderVisbilty());
        float x = copy.getX();
        float y = copy.getY();
        // The arrows are driven through touch events, hence press. Each press moves the selected
        // sticker exactly one pixel, so right and down, then left and up, return it to its start.
        press(R.id.pcpe_img_btn_right);
        press(R.id.pcpe_img_btn_down);
        assertEquals(x + 1, copy.getX(), 0f);
        assertEquals(y + 1, copy.getY(), 0f);
        press(R.id.pcpe_img_btn_left);
        press(R.id.pcpe_img_btn_up);
        assertEquals(x, copy.getX(), 0f);
        assertEquals(y, copy.getY(), 0f);
        // Opacity applies only to the selected sticker: the copy takes 100 while the other keeps
        // 255.
        this.editor.opacitySeekBar.setProgress(100);
        assertEquals(100, copy.getAlphaProg());
        assertEquals(255, sticker.getAlphaProg());
        // A touch on the photo beside the stickers deselects.
        touch(this.editor.canvasView, MotionEvent.ACTION_DOWN, 2, 2);
        // An ACTION_DOWN alone is enough to deselect; the control bar hides and the bottom bar
        // returns.
        assertFalse(copy.getBorderVisbilty());
        assertEquals(View.GONE, this.editor.controlLayout.getVisibility());
        assertEquals(View.VISIBLE, this.editor.bottomBar.getVisibility());
        // A touch on a sticker selects it alone, and the arrows then move it.
        touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        touch(sticker, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(sticker.getBorderVisbilty());
        // A touch-selected sticker shows its delete button as well as its border.
        assertEquals(View.VISIBLE, sticker.deleteButton.getVisibility());
        assertFalse(copy.getBorderVisbilty());
        assertEquals(View.VISIBLE, this.editor.controlLayout.getVisibility());
        x = sticker.getX();
        press(R.id.pcpe_img_btn_right);
        assertEquals(x + 1, sticker.getX(), 0f);
        // Deleting the copy leaves the original as the only child, still at index 0.
        copy.deleteButton.performClick();
        idle();
        assertEquals(1, this.editor.stickerContainer.getChildCount());
        assertSame(sticker, this.editor.stickerContainer.getChildAt(0));
    }

    @Test
    public void linePickerHueBarAndColourDialogColourTheSticker() {
        StickerView sticker = addSticker();
        click(R.id.pcpe_rel_color);
        assertEquals(View.VISIBLE, this.editor.colorPanel.getVisibility());
        // The middle of the fifth of colorHexes.length equal strips across the picker. On a
        // 400-wide picker with 10 colours this gives 180, so the touch picks index 4 and not a
        // neighbour.
        float x = this.editor.colorPicker.getWidth() * 4.5f / AvatarAssets.colorHexes.length;
        touch(this.editor.colorPicker, MotionEvent.ACTION_DOWN, x, 5);
        touch(this.editor.colorPicker, MotionEvent.ACTION_UP, x, 5);
        int yellow = Color.parseColor(AvatarAssets.colorHexes[4]);
        assertEquals(yellow, sticker.getColor());
        // A palette pick keeps colour type "white"; moving the hue bar switches it to "colored"
        // and stores the progress.
        assertEquals("white", sticker.getColorType());
        this.editor.hueSeekBar.setProgress(90);
        assertEquals("colored", sticker.getColorType());
        assertEquals(90, sticker.getHueProg());
        // This button asks in a dialog first. OK sets the type back to "white" and keeps the
        // palette colour.
        click(R.id.pcpe_img_btn_color_hide);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("white", sticker.getColorType());
        assertEquals(yellow, sticker.getColor());
        // This button returns the sticker to hue mode with progress 1.
        click(R.id.pcpe_img_btn_color);
        assertEquals("colored", sticker.getColorType());
        assertEquals(1, sticker.getHueProg());
    }

    @Test
    public void editZoomsToTheStickerAndBack() {
        // The sticker added last is the selected one, so edit acts on sticker and leaves other
        // alone.
        StickerView other = addSticker();
        StickerView sticker = addSticker();
        click(R.id.pcpe_rel_edit);
        // Edit mode zooms the canvas in, sets the edit and mesh-circle flags, shows the done text
        // and removes the other sticker's touch listener so it cannot be dragged meanwhile.
        assertTrue(this.editor.canvasView.getScaleX() > 1f);
        assertTrue(sticker.getEditClickIs());
        assertTrue(sticker.meshView.getDrawCircleEnable());
        assertEquals(View.VISIBLE, this.editor.doneText.getVisibility());
        assertNull(shadowOf(other).getOnTouchListener());
        // A second click leaves edit mode: the scale is exactly 1 again, and both flags and the
        // listener are restored.
        click(R.id.pcpe_rel_edit);
        assertEquals(1f, this.editor.canvasView.getScaleX(), 0f);
        assertFalse(sticker.getEditClickIs());
        assertFalse(sticker.meshView.getDrawCircleEnable());
        assertNotNull(shadowOf(other).getOnTouchListener());
    }

    @Test
    public void layerPanelListsStickersAndLocksThem() {
        StickerView bottom = addSticker();
        StickerView top = addSticker();
        click(R.id.pcpe_btn_for_unlock);
        assertEquals(View.VISIBLE, this.editor.sliderContainer.getVisibility());
        ToolFragment panel = this.editor.toolFragment;
        // One row per sticker, topmost first, so row 0 belongs to the sticker added last.
        assertEquals(2, panel.dragListView.getChildCount());
        View firstRow = panel.dragListView.getChildAt(0);
        // The topmost sticker comes first.
        assertSame(top.meshView.bitmap, ((BitmapDrawable) ((ImageView) firstRow.findViewById(R.id.pcpe_img_layer)).getDrawable()).getBitmap());
        // lockMode follows the lock state: Lock_All with none locked, Lock_Mixed with some,
        // UnLock_All with all. The lock-all button locks every sticker from the first two states
        // and unlocks every sticker from the last.
        assertEquals("Lock_All", panel.lockMode);
        firstRow.findViewById(R.id.pcpe_img_layer_lock).performClick();
        assertEquals("LOCKED", top.getLockUnlockStatus());
        // A locked sticker loses its touch listener, so it no longer reacts to drags.
        assertNull(shadowOf(top).getOnTouchListener());
        assertEquals("UNLOCKED", bottom.getLockUnlockStatus());
        assertEquals("Lock_Mixed", panel.lockMode);
        panel.lockAllImage.performClick();
        assertEquals("LOCKED", bottom.getLockUnlockStatus());
        assertEquals("UnLock_All", panel.lockMode);
        panel.lockAllImage.performClick();
        assertEquals("UNLOCKED", top.getLockUnlockStatus());
        assertEquals("UNLOCKED", bottom.getLockUnlockStatus());
        assertNotNull(shadowOf(top).getOnTouchListener());
        panel.getView().findViewById(R.id.pcpe_btn_close_layers).performClick();
        idle();
        assertEquals(View.GONE, this.editor.sliderContainer.getVisibility());
        assertEquals(View.VISIBLE, this.editor.unlockButton.getVisibility());
    }

    @Test
    public void textResultAddsTheRenderedTextAsASticker() {
        // The text button opens Pcpe_Class_CT for a result with request code 908 instead of
        // editing in place.
        click(R.id.pcpe_rel_txt_dialog);
        ShadowActivity.IntentForResult started = shadowOf(this.editor).getNextStartedActivityForResult();
        assertEquals(Pcpe_Class_CT.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(908, started.requestCode);
        // The rendered text bitmap is not in the result intent; it travels through the static
        // Pcpe_Class_C.sharedBitmap, so the test sets that before delivering the result.
        Bitmap text = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        Pcpe_Class_C.sharedBitmap = text;
        // receiveResult hands this result to the editor for the started intent; the editor keeps
        // the font and text colour from its extras.
        shadowOf(this.editor).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("fontName", "btn_font.ttf").putExtra("tColor", Color.GREEN));
        idle();
        StickerView sticker = (StickerView) this.editor.stickerContainer.getChildAt(0);
        assertSame(text, sticker.getMainImageBitmap());
        assertTrue(sticker.getBorderVisbilty());
        assertEquals("btn_font.ttf", this.editor.fontName);
        assertEquals(Color.GREEN, this.editor.textColor);
    }

    @Test
    public void saveWritesThePhotoWithItsStickersAndOpensIt() {
        StickerView sticker = addSticker();
        // Save asks in a dialog first; the negative answer starts no activity.
        click(R.id.pcpe_rel_save_img);
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(this.editor).getNextStartedActivity());
        click(R.id.pcpe_rel_save_img);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // After the positive answer the save finishes off the main thread and then opens
        // Pcpe_Class_D with the file in the "path" extra, so the test polls for it.
        waitFor(() -> shadowOf(this.editor).peekNextStartedActivity() != null);
        Intent opened = shadowOf(this.editor).getNextStartedActivity();
        assertEquals(Pcpe_Class_D.class.getName(), opened.getComponent().getClassName());
        File saved = new File(opened.getStringExtra("path"));
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The file lands in a folder named by the save_location string under the public DCIM
        // directory.
        assertEquals(new File(folder, this.editor.getString(R.string.save_location)), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG has the canvas width. Its corner shows the photo's blue and its centre the
        // sticker drawn over it, so stickers are part of the saved picture.
        assertEquals(this.editor.canvasView.getWidth(), png.getWidth());
        assertEquals(Color.BLUE, png.getPixel(0, 0));
        assertNotEquals(Color.BLUE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertFalse(sticker.getBorderVisbilty());
    }

    @Test
    public void backClosesTheTopmostPanelThenAsksToExit() {
        click(R.id.pcpe_rel_editor);
        // Back closes the sticker picker first, which brings the unlock button back.
        this.editor.onBackPressed();
        assertEquals(View.GONE, this.editor.stickerPanel.getVisibility());
        assertEquals(View.VISIBLE, this.editor.unlockButton.getVisibility());
        StickerView sticker = addSticker();
        // With a sticker selected, back deselects it and hides the control bar instead of leaving.
        this.editor.onBackPressed();
        assertEquals(View.GONE, this.editor.controlLayout.getVisibility());
        assertFalse(sticker.getBorderVisbilty());
        click(R.id.pcpe_btn_for_unlock);
        this.editor.onBackPressed();
        idle();
        assertEquals(View.GONE, this.editor.sliderContainer.getVisibility());
        // With nothing open, both the back button and system back ask before leaving: negative
        // keeps the activity, positive finishes it.
        click(R.id.pcpe_btn_back);
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(this.editor.isFinishing());
        this.editor.onBackPressed();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(this.editor.isFinishing());
    }

    /** Adds a sticker as a tap in a sticker grid does. */
    private StickerView addSticker() {
        // Calls the editor's callback directly with the first hair sticker, colour type "white"
        // and an empty third argument, skipping the picker UI.
        this.editor.onStickerSelected(AvatarAssets.hairNames[0], "white", "");
        idle();
        // New stickers are appended, so the last child is the one just added.
        return (StickerView) this.editor.stickerContainer.getChildAt(this.editor.stickerContainer.getChildCount() - 1);
    }

    private void click(int id) {
        this.editor.findViewById(id).performClick();
        idle();
    }

    private void press(int id) {
        // A DOWN then an UP inside the view, for buttons the tests drive through their touch
        // handling rather than their click listener.
        View button = this.editor.findViewById(id);
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        touch(button, MotionEvent.ACTION_UP, 1, 1);
    }

    private static void touch(View view, int action, float x, float y) {
        // Coordinates are view-local because the event goes straight to the view, not through the
        // window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void answerDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted tasks run only when it is driven;
        // 300 ms of fake time also lets short delayed tasks expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits for the editor's background work, running the main looper meanwhile. */
    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of a 10 ms real sleep, about 5 s. The background thread needs real
        // time, and each looper run delivers what it posts back to the main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Checked once more, so a timeout fails here rather than the test going on with stale
        // state.
        assertTrue(done.getAsBoolean());
    }
}
