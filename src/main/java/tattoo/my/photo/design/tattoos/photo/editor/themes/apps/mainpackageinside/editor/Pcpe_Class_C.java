/*
 * An Android screen for placing image and text stickers over a loaded photo, adjusting the
 * selected sticker's color, hue, opacity and position, and saving the composed canvas as a PNG.
 * onCreate wires every view, seek bar, color picker and arrow button, fills two sticker tab
 * pagers, and loads the incoming photo on a worker thread. Picking a sticker leads through
 * onStickerSelected(name, color, extra) into addSticker, and touches on a StickerView lead into
 * onStickerSelected(view, mode), which syncs the controls. Nearly every edit scans
 * stickerContainer for the first StickerView whose border is visible and treats it as the
 * selection. Saving runs SaveImageTask: it captures the canvas on the UI thread, writes the file
 * in the background, then opens the next screen.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import colorpicker.ColorChangeListener;

import base.BaseActivity;

import ads.MobileAds;

import choice.ChoiceDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import selection.StickerSelectionListener;

import app.editor.ComponentInfo;
import app.editor.StickerView;

import app.tabs.TattooTabAdapter;

import tools.CanvasTouchListener;
import tools.ControlTouchListener;
import tools.ImageLoadDismissListener;
import tools.ImageLoadRunnable;
import tools.InterstitialLoadCallback;
import tools.ToolFragment;

import app.avatar.AvatarAssets;
import app.avatar.RepeatClickListener;

import java.io.File;
import java.io.FileOutputStream;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.GlobalClass;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.Pcpe_Class_D;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.compact.PagerSlidingTabStrip;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.color.picker.LineColorPicker;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

@SuppressLint("ClickableViewAccessibility")
public class Pcpe_Class_C extends BaseActivity implements SeekBar.OnSeekBarChangeListener, StickerView.StickerListener, StickerSelectionListener, View.OnClickListener {
    /**
     * Static, so it outlives any one instance of this screen. The hide-view click sets it to null
     * and then to a fresh snapshot of the canvas; a RESULT_OK for request 908 adds it as a new
     * sticker when it is non-null.
     */
    public static Bitmap sharedBitmap;
    /**
     * Index-aligned with iconViews: 0 is the face editor tab, 1 color, 2 opacity, 3 edit.
     * highlightTab and the edit-icon swaps rely on this shared index.
     */
    public TextView[] labels = new TextView[4];
    /**
     * Set once in onCreate from the display metrics. editorHeight is the display height minus the
     * header and bottom bar dimensions, for example 2000 - (150 + 200) = 1650 px.
     */
    public float screenWidth, editorHeight;
    /**
     * Shown right after a successful save when it is non-null. This class never assigns it itself.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Passed, together with interval, as the first two arguments of each arrow button's
     * RepeatClickListener, which drives the hold-to-nudge movement.
     */
    public int duration = 200;
    public int interval = 25;
    /**
     * stickerContainer holds the StickerView layers; the last child draws on top, which is why the
     * layer list walks it backwards. sliderContainer is the frame that hosts toolFragment and
     * slides in and out horizontally.
     */
    public FrameLayout stickerContainer, sliderContainer;
    public RelativeLayout canvasView, mainButton, saveButton, textButton, editorButton, stickerPanel;
    public RelativeLayout controlLayout;
    /**
     * Font sent to the text screen on launch and replaced from its result, so each new text starts
     * with the last font used.
     */
    public String fontName = "btn_font.ttf";
    public RelativeLayout opacityButton, colorButton, editButton, menEditorButton;
    public ImageView mainImage;
    public LinearLayout bottomBar, editorBar, controlPanel, editorPanel, colorPanel;
    public Typeface typeface;
    public SeekBar opacitySeekBar, hueSeekBar;
    public Button unlockButton;
    public ToolFragment toolFragment;
    public String stickerSource;
    public ViewPager pager1;
    public ViewPager pager2;
    public PagerSlidingTabStrip tabStrip1;
    public PagerSlidingTabStrip tabStrip2;
    public TattooTabAdapter pagerAdapter1;
    public TattooTabAdapter pagerAdapter2;
    public LineColorPicker colorPicker;
    public RelativeLayout tattooPanel;
    public RelativeLayout useLayout1;
    public TextView doneText;
    public ImageView[] iconViews = new ImageView[4];
    /**
     * These text-style values go out as extras when the text screen is launched and are
     * overwritten from its result extras on request 908. The next text therefore reuses the last
     * style. The fallback defaults on return are not always the starting values; for example, a
     * missing bgAlpha becomes 255, not 0.
     */
    public int bgAlpha = 0;
    public int bgColor = Color.BLACK;
    public int shadowColor = Color.BLACK;
    public int shadowProg = 0;
    /**
     * The last color applied to, or read from, the selected sticker. It is also the starting color
     * of the choice dialog.
     */
    public int selectedColor = Color.parseColor("#ffffff");
    public int textAlpha = 100;
    public int textColor = Color.WHITE;
    public String bgDrawable = "0";
    public Bitmap baseBitmap = null;
    public float rotation = 0.0F;

    /**
     * Recolors only the first bordered sticker and returns, so at most one sticker changes. When
     * nothing is selected, neither selectedColor nor the picker is updated.
     */
    public void applyColor(int color) {
        for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
            View childAt = this.stickerContainer.getChildAt(i);
            if (childAt instanceof StickerView) {
                StickerView stickerView = (StickerView) childAt;
                if (stickerView.getBorderVisbilty()) {
                    // Setting the hue bar can fire onProgressChanged, which marks the sticker
                    // "colored"; setColorType("white") runs afterwards and overrides that. If the
                    // progress is already 1, no callback fires.
                    this.hueSeekBar.setProgress(1);
                    stickerView.setColor(color);
                    stickerView.setColorType("white");
                    this.selectedColor = color;
                    this.colorPicker.setSelectedColor(color);
                    return;
                }
            }
        }
    }

    /**
     * Moves every bordered sticker by one pixel, because the loop never returns early. Y grows
     * downward, so "decY" moves up. Any direction string other than the four handled ones leaves
     * the stickers unchanged.
     */
    public void moveSelectedSticker(String direction) {
        for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
            View childAt = this.stickerContainer.getChildAt(i);
            if (childAt instanceof StickerView) {
                StickerView stickerView = (StickerView) childAt;
                if (stickerView.getBorderVisbilty()) {
                    if (direction.equals("incrX")) {
                        stickerView.setX(stickerView.getX() + 1.0f);
                    }
                    if (direction.equals("decX")) {
                        stickerView.setX(stickerView.getX() - 1.0f);
                    }
                    if (direction.equals("incrY")) {
                        stickerView.setY(stickerView.getY() + 1.0f);
                    }
                    if (direction.equals("decY")) {
                        stickerView.setY(stickerView.getY() - 1.0f);
                    }
                }
            }
        }
    }

    /**
     * Syncs the controls to the touched sticker. Only "hideboder" deselects the other stickers;
     * "viewboder" and "visible" leave them as they are.
     */
    public final void onStickerSelected(View view, String borderMode) {
        if (borderMode.equals("hideboder")) {
            for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
                View childAt = this.stickerContainer.getChildAt(i);
                if ((childAt instanceof StickerView) && childAt != view) {
                    StickerView stickerView = (StickerView) childAt;
                    stickerView.setBorderVisibility(false);
                    stickerView.setEditClickIs(false);
                    stickerView.setDrawCircleEnable(false);
                }
            }
        }
        if (view instanceof StickerView) {
            StickerView stickerView = (StickerView) view;
            // setProgress fires onProgressChanged, which writes the value back to the first
            // bordered sticker in child order.
            this.opacitySeekBar.setProgress(stickerView.getAlphaProg());
            this.selectedColor = stickerView.getColor();
            // A "white" sticker carries a flat color, shown in the picker; any other color type
            // carries a hue progress, shown on the hue bar.
            if (stickerView.getColorType().equals("white")) {
                this.colorPicker.setSelectedColor(this.selectedColor);
            } else {
                this.hueSeekBar.setProgress(stickerView.getHueProg());
            }
            // Swaps the bottom bar for the edit bars only when they are hidden; this keeps
            // repeated selections from toggling anything.
            if (this.controlLayout.getVisibility() == View.GONE) {
                this.bottomBar.setVisibility(View.GONE);
                this.controlLayout.setVisibility(View.VISIBLE);
                this.editorBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds a new square sticker centered on the canvas and selects it. imagePath is stored as the
     * image path and bitmap as an optional ready image.
     */
    @SuppressLint("NewApi")
    public final void addSticker(String imagePath, Bitmap bitmap) {
        // Enters edit mode first, the same swap onStickerSelected makes.
        if (this.controlLayout.getVisibility() == View.GONE) {
            this.bottomBar.setVisibility(View.GONE);
            this.controlLayout.setVisibility(View.VISIBLE);
            this.editorBar.setVisibility(View.VISIBLE);
        }
        this.hueSeekBar.setProgress(1);
        // Deselects and unzooms every existing sticker, so the new one ends up as the only
        // selected sticker.
        resetStickerState();
        ComponentInfo componentInfo = new ComponentInfo();
        // The side is the square2 dimension clamped to the canvas height, and x and y center the
        // square using integer division. With a 1080x900 canvas and a side of 600: x = 540 - 300 =
        // 240 and y = 450 - 300 = 150. With a side of 1000, the clamp gives 900, so y = 0 and x =
        // 540 - 450 = 90.
        int dimension = (int) getResources().getDimension(R.dimen.square2);
        if (dimension > this.canvasView.getHeight()) {
            dimension = this.canvasView.getHeight();
        }
        componentInfo.x = (this.canvasView.getWidth() / 2) - (dimension / 2);
        componentInfo.y = (this.canvasView.getHeight() / 2) - (dimension / 2);
        componentInfo.width = dimension;
        componentInfo.height = dimension;
        componentInfo.rotation = 0.0f;
        componentInfo.imagePath = imagePath;
        componentInfo.bitmap = bitmap;
        // stickerSource must be set before this call; onStickerSelected(String...) and request 908
        // assign it first.
        componentInfo.name = this.stickerSource;
        componentInfo.text = "STICKER";
        componentInfo.zOrder = 255;
        componentInfo.flipMode = -1;
        componentInfo.filterName = "";
        // The shadow field stores the hue progress, which is 1 here after the reset above.
        // onDuplicate reads it back as a hue.
        componentInfo.shadow = this.hueSeekBar.getProgress();
        componentInfo.floatArray = null;
        componentInfo.fontName = "0,0";
        componentInfo.alpha = 1.0f;
        componentInfo.blurRadius = getResources().getDimension(R.dimen.margin40);
        StickerView stickerView = new StickerView(this);
        stickerView.stickerListener = this;
        // The sticker is given the canvas size before applyComponentInfo runs.
        stickerView.parentWidth = this.canvasView.getWidth();
        stickerView.parentHeight = this.canvasView.getHeight();
        stickerView.applyComponentInfo(componentInfo, true);
        // generateViewId needs API 17, which is why NewApi is suppressed on this method.
        stickerView.setId(View.generateViewId());
        if (this.stickerContainer != null) {
            this.stickerContainer.addView(stickerView);
        }
        stickerView.setBorderVisibility(true);
        // "visible" is not "hideboder", so the other stickers are not touched here;
        // resetStickerState has already deselected them. The call only syncs the seek bars and the
        // picker.
        onStickerSelected(stickerView, "visible");
    }

    /**
     * Fills the builder's P params directly. Yes finishes the activity; No, back, or a tap outside
     * only dismisses the dialog.
     */
    public void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.P.mMessage = "Are you sure want to back ?";
        builder.P.mCancelable = true;
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @SuppressLint({"InlinedApi"})
            public void onClick(DialogInterface dialogInterface, int i) {
                Pcpe_Class_C.this.finish();
            }
        };
        builder.P.mPositiveButtonText = "Yes";
        builder.P.mPositiveButtonListener = yesListener;
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        };
        builder.P.mNegativeButtonText = "No";
        builder.P.mNegativeButtonListener = noListener;
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorUIDesign));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorUIDesign));
    }

    /**
     * zoom true scales the canvas so the sticker fills the canvas's parent, centered; false
     * restores the canvas to scale 1 with no translation. Other stickers lose their touch listener
     * while zoomed, and only the UNLOCKED ones get touch back afterwards.
     */
    public final void zoomToSticker(View view, boolean zoom) {
        final StickerView stickerView = (StickerView) view;
        stickerView.setDrawCircleEnable(zoom);
        stickerView.setEnableButtons(zoom);
        // The sticker's center in canvas coordinates; it becomes the scaling pivot, so the center
        // stays put while scaling.
        float x = view.getX() + (view.getWidth() / 2);
        float y = view.getY() + (view.getHeight() / 2);
        RelativeLayout relativeLayout = (RelativeLayout) this.canvasView.getParent();
        float min = (float) Math.min(relativeLayout.getWidth(), relativeLayout.getHeight());
        float sqrt = (float) Math.sqrt((double) ((view.getWidth() * view.getWidth()) + (view.getHeight() * view.getHeight())));
        // Translation that moves the canvas-relative center onto the parent's center: the sticker
        // sits at canvasX + x in the parent, and adding parentWidth/2 - x - canvasX lands it on
        // parentWidth/2.
        float offsetX = (relativeLayout.getWidth() / 2) - x - this.canvasView.getX();
        float offsetY = (relativeLayout.getHeight() / 2) - y - this.canvasView.getY();
        if (zoom) {
            float scaleFactor = sqrt * stickerView.getmScaleFactor();
            float margin = getResources().getDimension(R.dimen.margin40) * 2.0f;
            // Scale is the parent's shorter side over the scaled diagonal minus twice radius1 and
            // twice margin40. Example: min 1080; a 300x400 view has a diagonal of 500; with
            // mScaleFactor 1 and 100 px of radius plus margin, scale = 1080 / 400 = 2.7.
            float scale = min / (scaleFactor - ((getResources().getDimension(R.dimen.radius1) * 2.0f) + margin));
            // A scale below 1 would shrink the canvas, so the transform is skipped. The circle and
            // buttons are still enabled, and the other stickers still lose touch.
            if (scale >= 1.0f) {
                transformGroup(this.canvasView, scale, scale, x, y, offsetX, offsetY);
                stickerView.applyZoom(scale, false);
                stickerView.setParentScale(scale);
            }
        } else {
            transformGroup(this.canvasView, 1.0f, 1.0f, x, y, 0.0f, 0.0f);
            // applyZoom with the reciprocal undoes the earlier zoom: a parent scale of 2.7 is
            // undone with about 0.37.
            stickerView.applyZoom(1.0f / stickerView.getParentScale(), false);
            stickerView.setParentScale(1.0f);
        }
        for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
            View childAt = this.stickerContainer.getChildAt(i);
            if ((childAt instanceof StickerView) && childAt != view) {
                // Locked stickers stay untouchable after unzooming; while zooming, every other
                // sticker has its touch listener removed, whatever its lock state.
                if (!zoom && ((StickerView) childAt).getLockUnlockStatus().equals("UNLOCKED")) {
                    ((StickerView) childAt).setTouchEnabled(true);
                } else if (zoom) {
                    ((StickerView) childAt).setOnTouchListener(null);
                }
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_edit_act);
        // Ads load only when a network is available. Any exception is swallowed, so an ad problem
        // does not stop the editor from opening.
        try {
            if (GlobalClass.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(Pcpe_Class_C.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });
                // The ad unit id comes from a string resource; the load callback receives this
                // activity.
                InterstitialAd.load(this, getResources().getString(R.string.interstial_ads), new AdRequest(new AdRequest.AdRequestBuilder()), new InterstitialLoadCallback(this));
            }
        } catch (Exception e) {
        }
        getSupportActionBar().hide();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.editorHeight = displayMetrics.heightPixels - (getResources().getDimension(R.dimen.header_height) + getResources().getDimension(R.dimen.bottom_height));
        this.typeface = Typeface.createFromAsset(getAssets(), "pcpe_textface_23.ttf");
        this.sliderContainer = findViewById(R.id.pcpe_frame_container);
        this.mainButton = findViewById(R.id.pcpe_rel_main);
        this.controlLayout = findViewById(R.id.pcpe_sub_control);
        this.canvasView = findViewById(R.id.pcpe_img_rel_view);
        this.mainImage = findViewById(R.id.pcpe_img_main);
        this.stickerContainer = findViewById(R.id.pcpe_frame_main);
        this.editorButton = findViewById(R.id.pcpe_rel_editor);
        this.saveButton = findViewById(R.id.pcpe_rel_save_img);
        this.textButton = findViewById(R.id.pcpe_rel_txt_dialog);
        this.stickerPanel = findViewById(R.id.pcpe_rel_sticker);
        this.bottomBar = findViewById(R.id.pcpe_lin_bottom);
        this.editorBar = findViewById(R.id.pcpe_lin_editor);
        this.controlPanel = findViewById(R.id.pcpe_lin_sub_control);
        this.editorPanel = findViewById(R.id.pcpe_lin_sub_editor);
        this.colorPanel = findViewById(R.id.pcpe_lin_color);
        this.opacitySeekBar = findViewById(R.id.pcpe_sb_opacity);
        this.hueSeekBar = findViewById(R.id.pcpe_sb_color);
        this.editButton = findViewById(R.id.pcpe_rel_edit);
        this.colorButton = findViewById(R.id.pcpe_rel_color);
        this.opacityButton = findViewById(R.id.pcpe_rel_opacity);
        this.menEditorButton = findViewById(R.id.pcpe_rel_editor_men);
        // All buttons share this activity as their click listener; onClick dispatches by view id.
        this.editButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);
        this.opacityButton.setOnClickListener(this);
        this.menEditorButton.setOnClickListener(this);
        // The hue bar is set to 1 before its listener is attached, so no sticker callback runs
        // here.
        this.hueSeekBar.setProgress(1);
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.doneText = findViewById(R.id.pcpe_img_done);
        this.doneText.setVisibility(View.GONE);
        this.unlockButton = findViewById(R.id.pcpe_btn_for_unlock);
        this.doneText.setOnClickListener(this);
        this.unlockButton.setOnClickListener(this);
        this.editorButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.mainButton.setOnClickListener(this);
        // Filled index-aligned with labels; highlightTab compares these ids against the id it is
        // given.
        this.iconViews[0] = findViewById(R.id.pcpe_img_men_face);
        this.iconViews[1] = findViewById(R.id.pcpe_img_color);
        this.iconViews[2] = findViewById(R.id.pcpe_img_opacity);
        this.iconViews[3] = findViewById(R.id.pcpe_img_edit);
        this.labels[0] = findViewById(R.id.pcpe_txt_man_editor);
        this.labels[1] = findViewById(R.id.pcpe_txt_color);
        this.labels[2] = findViewById(R.id.pcpe_txt_pacity);
        this.labels[3] = findViewById(R.id.pcpe_txt_edit);
        highlightTab(R.id.pcpe_img_men_face);
        this.tattooPanel = findViewById(R.id.pcpe_rel_tattoo2);
        this.useLayout1 = findViewById(R.id.relUse1);
        // The fragment gets the shared views before it is added to pcpe_frame_container, the same
        // frame as sliderContainer. The unlock click later reads stickerContainer through it.
        this.toolFragment = new ToolFragment();
        this.toolFragment.stickerContainer = this.stickerContainer;
        this.toolFragment.sliderContainer = this.sliderContainer;
        this.toolFragment.unlockButton = this.unlockButton;
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.doAddOp(R.id.pcpe_frame_container, this.toolFragment, "fragment", 2);
        transaction.commitInternal(false);
        // Touches on the canvas and on the control layout go to listeners that hold this activity.
        this.canvasView.setOnTouchListener(new CanvasTouchListener(this));
        this.controlLayout.setOnTouchListener(new ControlTouchListener(this));
        this.tabStrip1 = findViewById(R.id.pcpe_btn_tap_strip);
        this.tabStrip2 = findViewById(R.id.pcpe_tab_strip1);
        this.pager1 = findViewById(R.id.pcpe_viewpager1);
        this.pager2 = findViewById(R.id.pcpe_viewpager2);
        // The two adapters differ only in their last argument, 0 or 1. Each strip gets the
        // typeface after it is bound to its pager, followed by updateTabStyles.
        this.pagerAdapter1 = new TattooTabAdapter(this, getFragmentManager(), 0);
        this.pager1.setAdapter(this.pagerAdapter1);
        this.tabStrip1.setViewPager(this.pager1);
        this.tabStrip1.tabTypeface = this.typeface;
        this.tabStrip1.tabTypefaceStyle = Typeface.NORMAL;
        this.tabStrip1.updateTabStyles();
        this.pager1.setCurrentItem(0);
        this.pagerAdapter2 = new TattooTabAdapter(this, getFragmentManager(), 1);
        this.pager2.setAdapter(this.pagerAdapter2);
        this.tabStrip2.setViewPager(this.pager2);
        this.tabStrip2.tabTypeface = this.typeface;
        this.tabStrip2.tabTypefaceStyle = Typeface.NORMAL;
        this.tabStrip2.updateTabStyles();
        this.pager2.setCurrentItem(0);
        Typeface.createFromAsset(getAssets(), "pcpe_textface_23.ttf");
        // Without extras, no photo is loaded. Otherwise the path is decoded on a worker thread
        // while a non-cancelable dialog blocks input, and closing that dialog triggers
        // ImageLoadDismissListener.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            final String imagePath = extras.getString("imagePath");
            final ProgressDialog progressDialog = new ProgressDialog(this, R.style.Theme_Total_AlertDialog);
            progressDialog.setMessage(getResources().getString(R.string.loading_image));
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(new ImageLoadRunnable(this, imagePath, progressDialog)).start();
            progressDialog.setOnDismissListener(new ImageLoadDismissListener(this));
        }
        // Builds the picker palette from the hex strings. Color.parseColor throws
        // IllegalArgumentException on any malformed entry.
        int[] colors = new int[AvatarAssets.colorHexes.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(AvatarAssets.colorHexes[i]);
        }
        this.colorPicker = findViewById(R.id.pcpe_line_color_picker);
        this.colorPicker.setColors(colors);
        this.colorPicker.setSelectedColor(this.selectedColor);
        // No sticker exists yet, so this applies nothing. The picker's later changes go through
        // applyColor as well.
        applyColor(this.colorPicker.getColor());
        this.colorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                Pcpe_Class_C.this.applyColor(color);
            }
        });
        // swallow touches so they don't reach the canvas below the sticker panel
        this.stickerPanel.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        ImageButton rightButton = findViewById(R.id.pcpe_img_btn_right);
        ImageButton upButton = findViewById(R.id.pcpe_img_btn_up);
        ImageButton downButton = findViewById(R.id.pcpe_img_btn_down);
        // Holding an arrow repeats the nudge through RepeatClickListener: left is decX, right
        // incrX, up decY and down incrY, because screen y grows downward.
        findViewById(R.id.pcpe_img_btn_left).setOnTouchListener(new RepeatClickListener(this.duration, this.interval, new View.OnClickListener() {
            public void onClick(View view) {
                Pcpe_Class_C.this.moveSelectedSticker("decX");
            }
        }));
        rightButton.setOnTouchListener(new RepeatClickListener(this.duration, this.interval, new View.OnClickListener() {
            public void onClick(View view) {
                Pcpe_Class_C.this.moveSelectedSticker("incrX");
            }
        }));
        upButton.setOnTouchListener(new RepeatClickListener(this.duration, this.interval, new View.OnClickListener() {
            public void onClick(View view) {
                Pcpe_Class_C.this.moveSelectedSticker("decY");
            }
        }));
        downButton.setOnTouchListener(new RepeatClickListener(this.duration, this.interval, new View.OnClickListener() {
            public void onClick(View view) {
                Pcpe_Class_C.this.moveSelectedSticker("incrY");
            }
        }));
    }

    /**
     * Copies the source's ComponentInfo into a new StickerView. addView appends it, so the copy
     * becomes the topmost layer. The copy is bordered but onStickerSelected is not called, so the
     * seek bars keep their previous values.
     */
    @Override
    @TargetApi(17)
    public void onDuplicate(View view) {
        resetStickerState();
        StickerView stickerView = new StickerView(this);
        stickerView.stickerListener = this;
        stickerView.parentWidth = this.canvasView.getWidth();
        stickerView.parentHeight = this.canvasView.getHeight();
        StickerView source = (StickerView) view;
        stickerView.applyComponentInfo(source.getComponentInfo(), false);
        stickerView.setId(View.generateViewId());
        this.stickerContainer.addView(stickerView);
        // Mirrors what addSticker stored: name holds the source kind, flipMode is applied as a
        // color for "white", and otherwise shadow is applied as a hue progress.
        if (source.getComponentInfo().name.equals("white")) {
            stickerView.setColor(source.getComponentInfo().flipMode);
        } else {
            stickerView.setHueProg(source.getComponentInfo().shadow);
        }
        stickerView.setBorderVisibility(true);
    }

    /**
     * An empty extra adds the sticker named name, with color as its source. Otherwise the
     * source is "colored" and the path is empty. In both cases the picker panel closes.
     */
    @Override
    public void onStickerSelected(String name, String color, String extra) {
        // The picker panel closes and the layers button comes back before the sticker is added.
        this.stickerPanel.setVisibility(View.GONE);
        this.unlockButton.setVisibility(View.VISIBLE);
        if (extra.equals("")) {
            this.stickerSource = color;
            addSticker(name, null);
            return;
        }
        this.stickerSource = "colored";
        addSticker("", null);
    }

    /**
     * Leaves edit mode if it is open. The reset runs either way, so zoom and borders are always
     * cleared.
     */
    public void showBottomBar() {
        if (this.controlLayout.getVisibility() == View.VISIBLE) {
            this.controlLayout.setVisibility(View.GONE);
            this.editorBar.setVisibility(View.GONE);
            this.doneText.setVisibility(View.GONE);
            this.bottomBar.setVisibility(View.VISIBLE);
        }
        resetStickerState();
    }

    /**
     * Clears every border, edit flag and selection circle, puts the edit icon back to its idle
     * look, and unzooms any zoomed sticker. Locked stickers keep their touch state. An exception
     * partway stops the reset and leaves the later stickers untouched.
     */
    public void resetStickerState() {
        try {
            this.iconViews[3].setImageResource(R.drawable.pcpe_btn_edit1);
            this.labels[3].setTextColor(ContextCompat.getColor(this, R.color.white_color));
            for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
                View childAt = this.stickerContainer.getChildAt(i);
                if (childAt instanceof StickerView) {
                    ((StickerView) childAt).setBorderVisibility(false);
                    ((StickerView) childAt).setEditClickIs(false);
                    ((StickerView) childAt).setDrawCircleEnable(false);
                    // A parent scale other than 1 means the sticker was zoomed by zoomToSticker.
                    // The canvas goes back to scale 1, pivoting on its center, and the sticker's
                    // zoom is undone with the reciprocal.
                    if (((StickerView) childAt).getParentScale() != 1.0f) {
                        transformGroup(this.canvasView, 1.0f, 1.0f, this.canvasView.getWidth() / 2, this.canvasView.getHeight() / 2, 0.0f, 0.0f);
                        ((StickerView) childAt).applyZoom(1.0f / ((StickerView) childAt).getParentScale(), false);
                        ((StickerView) childAt).setParentScale(1.0f);
                    }
                    if (((StickerView) childAt).getLockUnlockStatus().equals("UNLOCKED")) {
                        ((StickerView) childAt).setTouchEnabled(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets scale, pivot and translation together so no intermediate state is drawn, then
     * invalidates. Pivot values are in the group's own coordinates.
     */
    public final void transformGroup(ViewGroup viewGroup, float scaleX, float scaleY, float pivotX, float pivotY, float translationX, float translationY) {
        viewGroup.setScaleX(scaleX);
        viewGroup.setScaleY(scaleY);
        viewGroup.setPivotX(pivotX);
        viewGroup.setPivotY(pivotY);
        viewGroup.setTranslationX(translationX);
        viewGroup.setTranslationY(translationY);
        viewGroup.invalidate();
    }

    /**
     * Marks the icon whose id equals selectedId and greys the rest. Passing 0 greys all of them, since no
     * view has id 0.
     */
    public void highlightTab(int selectedId) {
        // The selected icon and label turn black; the rest get a translucent tint with white
        // labels.
        int i = 0;
        while (i < this.iconViews.length) {
            if (this.iconViews[i].getId() == selectedId) {
                this.iconViews[i].setColorFilter(getResources().getColor(R.color.black));
                this.labels[i].setTextColor(ContextCompat.getColor(this, R.color.black));
            } else {
                this.iconViews[i].setColorFilter(getResources().getColor(R.color.black_transperent));
                this.labels[i].setTextColor(ContextCompat.getColor(this, R.color.white_color));
            }
            i++;
        }
    }

    /**
     * Request 908 comes from the text screen started in
     * onClick. After the codes are handled, the result is passed on to the fragment of the current
     * sticker tab whatever the result code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK touches this screen's state, and it first hides the edit bars.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            this.controlLayout.setVisibility(View.GONE);
            this.editorBar.setVisibility(View.GONE);
            this.doneText.setVisibility(View.GONE);
            if (intent != null || requestCode == 908 || requestCode == 1018 || requestCode == 1019) {
                // Stores the returned text style for the next launch. Whatever fails inside is
                // printed and ignored.
                if (requestCode == 908) {
                    try {
                        Bundle bundle = intent.getExtras();
                        this.fontName = bundle.getString("fontName", "");
                        this.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
                        this.shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                        this.shadowProg = bundle.getInt("shadowProg", 0);
                        this.textAlpha = bundle.getInt("tAlpha", 100);
                        this.bgDrawable = bundle.getString("bgDrawable", "0");
                        this.bgAlpha = bundle.getInt("bgAlpha", 255);
                        this.rotation = bundle.getFloat("rotation", 0.0f);
                        this.bgColor = bundle.getInt("bgColor", 0);
                        // When the snapshot is non-null, it becomes a new "colored" sticker with
                        // an empty path.
                        Bitmap bitmap = sharedBitmap;
                        if (bitmap != null) {
                            this.stickerSource = "colored";
                            addSticker("", bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 1018) {
                    intent.getExtras().getString("value");
                }
                // visiblePosition is a child index in stickerContainer, and pixel is a color. A
                // pixel of 0 leaves the color unchanged; any other value is applied as a flat
                // "white" color to that child once its border is shown.
                if (requestCode == 1019) {
                    Bundle extras = intent.getExtras();
                    int pixel = extras.getInt("pixel");
                    extras.getString("way");
                    int position = extras.getInt("visiblePosition");
                    View childAt = this.stickerContainer.getChildAt(position);
                    if (childAt instanceof StickerView) {
                        ((StickerView) this.stickerContainer.getChildAt(position)).setBorderVisibility(true);
                        if (pixel != 0) {
                            StickerView stickerView = (StickerView) childAt;
                            if (stickerView.getBorderVisbilty()) {
                                this.selectedColor = pixel;
                                stickerView.setColorType("white");
                                stickerView.setColor(pixel);
                            }
                        }
                    }
                    // Reopens the edit bars that were hidden above, so the sticker can be edited
                    // right away.
                    if (this.controlLayout.getVisibility() == View.GONE) {
                        this.controlLayout.setVisibility(View.VISIBLE);
                        this.editorBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Forwarding happens only while the sticker picker is open. It goes to the first pager's
        // current tab when tattooPanel is visible, otherwise to the second's, and is skipped when
        // that pager has no child views yet.
        if (this.stickerPanel.getVisibility() == View.VISIBLE) {
            if (this.tattooPanel.getVisibility() == View.VISIBLE) {
                if (this.pager1.getChildCount() != 0) {
                    this.pagerAdapter1.getItem(this.pager1.getCurrentItem()).onActivityResult(requestCode, resultCode, intent);
                }
            } else if (this.pager2.getChildCount() != 0) {
                this.pagerAdapter2.getItem(this.pager2.getCurrentItem()).onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // The face editor tab skips the switch and runs the panel change at the end of this
        // method.
        if (id != R.id.pcpe_rel_editor_men) {
            switch (id) {
                case R.id.pcpe_btn_back:
                    onBackPressed();
                    return;
                // Toggles the layers slider. Unless it is GONE, it slides out left by its right
                // edge over 200 ms, and a matching 200 ms delay then hides it and restores this
                // button.
                case R.id.pcpe_btn_for_unlock:
                    resetStickerState();
                    if (this.controlLayout.getVisibility() == View.VISIBLE) {
                        this.bottomBar.setVisibility(View.VISIBLE);
                        this.controlLayout.setVisibility(View.GONE);
                        this.editorBar.setVisibility(View.GONE);
                        this.doneText.setVisibility(View.GONE);
                    }
                    if (this.sliderContainer.getVisibility() != View.GONE) {
                        this.sliderContainer.setVisibility(View.VISIBLE);
                        this.sliderContainer.animate().translationX(-this.sliderContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Pcpe_Class_C.this.sliderContainer.setVisibility(View.GONE);
                                Pcpe_Class_C.this.unlockButton.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                        return;
                    }
                    // Opening the slider: the button hides while the list is shown.
                    this.unlockButton.setVisibility(View.GONE);
                    // rebuild the layer list of the tool fragment, topmost sticker first
                    ToolFragment fragment = this.toolFragment;
                    fragment.itemList.clear();
                    if (fragment.stickerContainer.getChildCount() != 0) {
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.listLayout.setVisibility(View.VISIBLE);
                        // lockStates is indexed by child index. A child that is not a StickerView
                        // keeps false and counts as free.
                        fragment.lockStates = new boolean[fragment.stickerContainer.getChildCount()];
                        int layerCount = fragment.stickerContainer.getChildCount();
                        int freeCount = 0;
                        int lockedCount = 0;
                        for (int index = fragment.stickerContainer.getChildCount() - 1; index >= 0; index--) {
                            View layer = fragment.stickerContainer.getChildAt(index);
                            fragment.itemList.add(new Pair<>((long) index, layer));
                            if (layer instanceof StickerView) {
                                fragment.lockStates[index] = "LOCKED".equals(((StickerView) layer).getLockUnlockStatus());
                            }
                            if (fragment.lockStates[index]) {
                                lockedCount++;
                            } else {
                                freeCount++;
                            }
                        }
                        int lockImageRes;
                        // All free gives "Lock_All" with check_off. All locked gives "UnLock_All",
                        // and a mix gives "Lock_Mixed", both with check_on. Example: three layers
                        // with one locked gives lockedCount 1 and freeCount 2, so "Lock_Mixed".
                        if (layerCount == freeCount) {
                            fragment.lockMode = "Lock_All";
                            lockImageRes = R.drawable.check_off;
                        } else {
                            lockImageRes = R.drawable.check_on;
                            fragment.lockMode = layerCount == lockedCount ? "UnLock_All" : "Lock_Mixed";
                        }
                        fragment.lockAllImage.setImageResource(lockImageRes);
                    } else {
                        // With no layers, the empty view shows; INVISIBLE keeps the list's layout
                        // space.
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.listLayout.setVisibility(View.INVISIBLE);
                    }
                    fragment.dragListView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
                    this.sliderContainer.setVisibility(View.VISIBLE);
                    // Slides the container back in over 200 ms from the off-screen offset set when
                    // it was hidden.
                    this.sliderContainer.animate().translationX(this.sliderContainer.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                    return;
                // Switches the first bordered sticker to hue mode at progress 1. The picker shows
                // palette position 2 or 0, depending on the sticker's black flag.
                case R.id.pcpe_img_btn_color:
                    for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
                        View childAt = this.stickerContainer.getChildAt(i);
                        if (childAt instanceof StickerView) {
                            StickerView stickerView = (StickerView) childAt;
                            if (stickerView.getBorderVisbilty()) {
                                this.hueSeekBar.setProgress(1);
                                if (stickerView.getColorBlackIs()) {
                                    this.colorPicker.setSelectedColorPosition(2);
                                } else {
                                    this.colorPicker.setSelectedColorPosition(0);
                                }
                                stickerView.setColorType("colored");
                                stickerView.setHueProg(1);
                                return;
                            }
                        }
                    }
                    return;
                case R.id.pcpe_img_btn_color_hide:
                    // The dialog opens on selectedColor; cancelling changes nothing, and a choice
                    // goes through applyColor.
                    ChoiceDialog.ChoiceListener colorListener = new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onCancel(ChoiceDialog dialog) {
                        }

                        @Override
                        public void onSelected(ChoiceDialog dialog, int color) {
                            Pcpe_Class_C.this.applyColor(color);
                        }
                    };
                    new ChoiceDialog(this, this.selectedColor, colorListener).dialog.show();
                    return;
                case R.id.pcpe_img_btn_hide_view:
                    // Cleared first, so if the capture throws, the old snapshot is not left
                    // behind. Bitmap.createBitmap throws when the canvas is 0 px wide or high.
                    sharedBitmap = null;
                    for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
                        View childAt = this.stickerContainer.getChildAt(i);
                        if (childAt instanceof StickerView) {
                            ((StickerView) childAt).getBorderVisbilty();
                        }
                    }
                    // Deselects and unzooms before drawing, so no borders or zoom appear in the
                    // snapshot.
                    resetStickerState();
                    Bitmap bitmap;
                    try {
                        bitmap = Bitmap.createBitmap(this.canvasView.getWidth(), this.canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                        this.canvasView.draw(new Canvas(bitmap));
                    } finally {
                        this.canvasView.destroyDrawingCache();
                    }
                    sharedBitmap = bitmap;
                    return;
                case R.id.pcpe_img_done:
                    // Closing edit mode comes first.
                    if (this.controlLayout.getVisibility() == View.VISIBLE) {
                        this.bottomBar.setVisibility(View.VISIBLE);
                        this.controlLayout.setVisibility(View.GONE);
                        this.editorBar.setVisibility(View.GONE);
                        this.doneText.setVisibility(View.GONE);
                    }
                    // A zoomed canvas means the done action only unzooms. The save prompt appears
                    // only at normal scale.
                    if (this.canvasView.getScaleX() > 1.0f) {
                        resetStickerState();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.P.mMessage = "Are you sure want to save ?";
                    builder.P.mCancelable = true;
                    DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                        @SuppressLint({"InlinedApi"})
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (Pcpe_Class_C.this.sliderContainer.getVisibility() == View.VISIBLE) {
                                Pcpe_Class_C.this.sliderContainer.animate().translationX(-Pcpe_Class_C.this.sliderContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Pcpe_Class_C.this.sliderContainer.setVisibility(View.GONE);
                                        Pcpe_Class_C.this.unlockButton.setVisibility(View.VISIBLE);
                                    }
                                }, 200);
                            }
                            // Reset runs before execute, so the capture in onPreExecute sees the
                            // stickers deselected and unzoomed.
                            Pcpe_Class_C.this.resetStickerState();
                            new SaveImageTask().execute("");
                        }
                    };
                    builder.P.mPositiveButtonText = "Yes";
                    builder.P.mPositiveButtonListener = yesListener;
                    DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    };
                    builder.P.mNegativeButtonText = "No";
                    builder.P.mNegativeButtonListener = noListener;
                    builder.create().show();
                    return;
                // Each of the color, opacity and face editor tabs shows exactly one of the three
                // sub-panels and highlights its own icon.
                case R.id.pcpe_rel_color:
                    this.controlPanel.setVisibility(View.GONE);
                    this.editorPanel.setVisibility(View.GONE);
                    this.colorPanel.setVisibility(View.VISIBLE);
                    highlightTab(R.id.pcpe_img_color);
                    return;
                case R.id.pcpe_rel_edit:
                    this.controlPanel.setVisibility(View.GONE);
                    this.editorPanel.setVisibility(View.GONE);
                    this.colorPanel.setVisibility(View.GONE);
                    // Passing 0 greys every tab icon while edit mode is toggled.
                    highlightTab(0);
                    // Every bordered sticker is toggled, since the loop does not stop at the
                    // first. Its edit flag decides the direction: zoom out with the idle icon, or
                    // zoom in with the active icon.
                    for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
                        View childAt = this.stickerContainer.getChildAt(i);
                        if (childAt instanceof StickerView) {
                            StickerView stickerView = (StickerView) childAt;
                            if (stickerView.getBorderVisbilty()) {
                                if (stickerView.getEditClickIs()) {
                                    this.iconViews[3].setImageResource(R.drawable.pcpe_btn_edit1);
                                    this.labels[3].setTextColor(ContextCompat.getColor(this, R.color.white_color));
                                    zoomToSticker(childAt, false);
                                } else {
                                    this.iconViews[3].setImageResource(R.drawable.pcpe_btn_edit2);
                                    this.labels[3].setTextColor(ContextCompat.getColor(this, R.color.black));
                                    zoomToSticker(childAt, true);
                                }
                            }
                        }
                    }
                    // The done label toggles on each tap, even when no sticker is selected.
                    if (this.doneText.getVisibility() == View.VISIBLE) {
                        this.doneText.setVisibility(View.GONE);
                        return;
                    } else {
                        this.doneText.setVisibility(View.VISIBLE);
                        return;
                    }
                // Opens the sticker picker on the tattoo panel, after clearing the selection and
                // hiding the edit and layer controls.
                case R.id.pcpe_rel_editor:
                    resetStickerState();
                    this.controlLayout.setVisibility(View.GONE);
                    this.editorBar.setVisibility(View.GONE);
                    this.doneText.setVisibility(View.GONE);
                    this.unlockButton.setVisibility(View.GONE);
                    this.useLayout1.setVisibility(View.GONE);
                    this.tattooPanel.setVisibility(View.VISIBLE);
                    this.stickerPanel.setVisibility(View.VISIBLE);
                    return;
                case R.id.pcpe_rel_main:
                    showBottomBar();
                    return;
                case R.id.pcpe_rel_opacity:
                    this.controlPanel.setVisibility(View.VISIBLE);
                    this.editorPanel.setVisibility(View.GONE);
                    this.colorPanel.setVisibility(View.GONE);
                    highlightTab(R.id.pcpe_img_opacity);
                    return;
                // The same save flow as the done button, without the zoom check, and with both
                // buttons tinted once the dialog is shown.
                case R.id.pcpe_rel_save_img:
                    AlertDialog.Builder saveBuilder = new AlertDialog.Builder(this);
                    saveBuilder.P.mMessage = "Are you sure want to save ?";
                    saveBuilder.P.mCancelable = true;
                    DialogInterface.OnClickListener saveYesListener = new DialogInterface.OnClickListener() {
                        @SuppressLint({"InlinedApi"})
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (Pcpe_Class_C.this.sliderContainer.getVisibility() == View.VISIBLE) {
                                Pcpe_Class_C.this.sliderContainer.animate().translationX(-Pcpe_Class_C.this.sliderContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Pcpe_Class_C.this.sliderContainer.setVisibility(View.GONE);
                                        Pcpe_Class_C.this.unlockButton.setVisibility(View.VISIBLE);
                                    }
                                }, 200);
                            }
                            Pcpe_Class_C.this.resetStickerState();
                            new SaveImageTask().execute("");
                        }
                    };
                    saveBuilder.P.mPositiveButtonText = "Yes";
                    saveBuilder.P.mPositiveButtonListener = saveYesListener;
                    DialogInterface.OnClickListener saveNoListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    };
                    saveBuilder.P.mNegativeButtonText = "No";
                    saveBuilder.P.mNegativeButtonListener = saveNoListener;
                    AlertDialog saveDialog = saveBuilder.create();
                    saveDialog.show();
                    saveDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorUIDesign));
                    saveDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorUIDesign));
                    return;
                // Starts the text screen for request 908.
                case R.id.pcpe_rel_txt_dialog:
                    resetStickerState();
                    this.controlLayout.setVisibility(View.GONE);
                    this.editorBar.setVisibility(View.GONE);
                    this.doneText.setVisibility(View.GONE);
                    Intent intent = new Intent(this, Pcpe_Class_CT.class);
                    Bundle bundle = new Bundle();
                    // Same centering as addSticker, but measured on stickerContainer. A 1080x900
                    // container with a side of 600 gives X 240, Y 150, width and height 600.
                    int dimension = (int) getResources().getDimension(R.dimen.square2);
                    if (dimension > this.stickerContainer.getHeight()) {
                        dimension = this.stickerContainer.getHeight();
                    }
                    bundle.putFloat("X", (this.stickerContainer.getWidth() / 2) - (dimension / 2));
                    bundle.putFloat("Y", (this.stickerContainer.getHeight() / 2) - (dimension / 2));
                    bundle.putInt("wi", dimension);
                    bundle.putInt("he", dimension);
                    bundle.putString("text", "");
                    bundle.putString("fontName", this.fontName);
                    bundle.putInt("tColor", this.textColor);
                    bundle.putInt("tAlpha", this.textAlpha);
                    bundle.putInt("shadowColor", this.shadowColor);
                    bundle.putInt("shadowProg", this.shadowProg);
                    // The stored style travels with the request, so the text screen opens with the
                    // last used settings.
                    bundle.putString("bgDrawable", this.bgDrawable);
                    bundle.putInt("bgColor", this.bgColor);
                    bundle.putInt("bgAlpha", this.bgAlpha);
                    bundle.putFloat("rotation", this.rotation);
                    bundle.putString("view", "tattoo");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 908);
                    return;
                default:
                    return;
            }
        }
        this.controlPanel.setVisibility(View.GONE);
        this.editorPanel.setVisibility(View.VISIBLE);
        this.colorPanel.setVisibility(View.GONE);
        highlightTab(R.id.pcpe_img_men_face);
    }

    /**
     * Programmatic setProgress calls also land here, since fromUser is ignored. Each bar writes to
     * the first bordered sticker only and then returns.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        int i = 0;
        if (id == R.id.pcpe_sb_opacity) {
            while (i < this.stickerContainer.getChildCount()) {
                View childAt = this.stickerContainer.getChildAt(i);
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).setAlphaProg(progress);
                    return;
                }
                i++;
            }
        } else if (id == R.id.pcpe_sb_color) {
            while (i < this.stickerContainer.getChildCount()) {
                View childAt = this.stickerContainer.getChildAt(i);
                // Any hue change forces the sticker into "colored" mode, so a flat color set
                // earlier stops applying.
                if ((childAt instanceof StickerView) && ((StickerView) childAt).getBorderVisbilty()) {
                    ((StickerView) childAt).setColorType("colored");
                    ((StickerView) childAt).setHueProg(progress);
                    return;
                }
                i++;
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Brings the bottom bar back every time the screen resumes.
     */
    public void onResume() {
        super.onResume();
        this.bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * A plain touch selects the sticker exclusively; scale and rotate presses use "viewboder",
     * which syncs the controls without deselecting the others.
     */
    public void onTouchDown(View view) {
        onStickerSelected(view, "hideboder");
    }

    public void onTouchUp(View view) {
    }

    public void onTouchMove(View view) {
    }

    public void onCenterX(View view) {
    }

    public void onCenterY(View view) {
    }

    public void onCenterXY(View view) {
    }

    public void onScaleDown(View view) {
        onStickerSelected(view, "viewboder");
    }

    public void onScaleMove(View view) {
    }

    public void onScaleUp(View view) {
    }

    public void onRotateDown(View view) {
        onStickerSelected(view, "viewboder");
    }

    public void onRotateMove(View view) {
    }

    public void onRotateUp(View view) {
    }

    public void onOtherXY(View view) {
    }

    /**
     * Back closes, in order, the sticker picker, then edit mode, then the layers slider; only when
     * none is open does it ask to exit. Any exception falls back to the default back behavior.
     */
    public void onBackPressed() {
        try {
            if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
                this.unlockButton.setVisibility(View.VISIBLE);
            } else if (this.controlLayout.getVisibility() == View.VISIBLE) {
                resetStickerState();
                this.controlLayout.setVisibility(View.GONE);
                this.editorBar.setVisibility(View.GONE);
                this.doneText.setVisibility(View.GONE);
                this.bottomBar.setVisibility(View.VISIBLE);
            } else if (this.sliderContainer.getVisibility() == View.VISIBLE) {
                this.sliderContainer.animate().translationX(-this.sliderContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Pcpe_Class_C.this.sliderContainer.setVisibility(View.GONE);
                        Pcpe_Class_C.this.unlockButton.setVisibility(View.VISIBLE);
                    }
                }, 200);
            } else {
                confirmExit();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Captures the canvas in onPreExecute on the UI thread, writes a PNG under DCIM in
     * doInBackground, and opens the next screen in onPostExecute. An empty result string signals
     * failure.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {
        /**
         * Built with the activity and its dialog theme when the task is constructed; shown in
         * onPreExecute and dismissed in onPostExecute.
         */
        public final ProgressDialog progressDialog = new ProgressDialog(Pcpe_Class_C.this, R.style.Theme_Total_AlertDialog);
        public Bitmap bitmap = null;
        public String savedPath = "";

        public SaveImageTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog.setMessage(Pcpe_Class_C.this.getResources().getString(R.string.saving_image));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            try {
                Pcpe_Class_C.this.canvasView.setDrawingCacheEnabled(true);
                // createBitmap copies the drawing cache, so the cache can be turned off right
                // after. Catching Error also covers OutOfMemoryError.
                this.bitmap = Bitmap.createBitmap(Pcpe_Class_C.this.canvasView.getDrawingCache());
                Pcpe_Class_C.this.canvasView.setDrawingCacheEnabled(false);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            // When the cache path failed, the canvas is drawn directly into a new ARGB_8888 bitmap
            // of the same size.
            if (this.bitmap == null) {
                try {
                    this.bitmap = Bitmap.createBitmap(Pcpe_Class_C.this.canvasView.getWidth(), Pcpe_Class_C.this.canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                    Pcpe_Class_C.this.canvasView.draw(new Canvas(this.bitmap));
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public String doInBackground(String... params) {
            try {
                if (this.bitmap != null) {
                    // The target folder is the resource-named directory under public DCIM. If it
                    // cannot be found or created, the user gets a toast and the method returns "".
                    File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    String folderName = Pcpe_Class_C.this.getResources().getString(R.string.save_location);
                    File file = new File(dcimDirectory, "/" + folderName);
                    if (file.exists() || file.mkdirs()) {
                        // The name is "Photo_" followed by the current time in milliseconds, so
                        // repeated saves get distinct files.
                        String fileName = "Photo_" + System.currentTimeMillis() + ".png";
                        this.savedPath = file.getPath() + File.separator + fileName;
                        File imageFile = new File(this.savedPath);
                        if (!imageFile.exists()) {
                            imageFile.createNewFile();
                        }
                        FileOutputStream out = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                        // Recycled after writing, which frees its pixels; the bitmap cannot be
                        // reused after this.
                        if (this.bitmap != null) {
                            this.bitmap.recycle();
                            this.bitmap = null;
                        }
                        // Asks the media scanner to index the new file so it appears in the
                        // gallery.
                        Pcpe_Class_C.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                        return this.savedPath;
                    }
                    Log.d("", "Can't create directory to save image.");
                    final Pcpe_Class_C activity = Pcpe_Class_C.this;
                    // toasts must be shown from the main thread
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.save_img_error), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Runs on the UI thread. On success it opens Pcpe_Class_D with the saved path and a "from"
         * tag, then shows the interstitial when one is set.
         */
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            if (!result.equals("")) {
                Intent intent = new Intent(Pcpe_Class_C.this, Pcpe_Class_D.class);
                intent.putExtra("path", this.savedPath);
                intent.putExtra("from", "PeircingImage");
                Pcpe_Class_C.this.startActivity(intent);
                InterstitialAd interstitialAd = Pcpe_Class_C.this.mInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(Pcpe_Class_C.this);
                }
            }
        }
    }
}
