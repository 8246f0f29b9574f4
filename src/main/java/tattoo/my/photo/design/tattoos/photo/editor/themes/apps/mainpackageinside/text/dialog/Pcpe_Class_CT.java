/*
 * Full-screen text editor where the user types text and styles it with a font, a text color and
 * opacity, a shadow, a size, and a background color or tiled pattern before confirming. onCreate
 * binds the views and wires the color lists, font grid, seek bars and tab buttons, either to this
 * activity or to listener objects that receive it. After a post, it restores earlier style values
 * from the intent extras. Style state lives in public fields that onProgressChanged, applyColor
 * and those listener objects read and write. A global layout listener tracks the soft keyboard and
 * swaps between the keyboard tab and the last chosen styling tab. Done starts a thread while a
 * non-cancelable progress dialog is shown.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.avatar.AvatarAssets;

import picker.ColorAdapter;
import picker.ColorLineClickListener;
import app.font.picker.ChoicePickerListener;
import picker.DecreaseClickListener;
import picker.DialogDismissListener;
import app.font.picker.FontFileAdapter;
import picker.FontItemClickListener;
import picker.IncreaseClickListener;
import picker.LayoutReadyRunnable;
import picker.OverlayAdapter;
import app.font.picker.SecondChoicePickerListener;
import picker.StickerActionListener;
import picker.TextChangeWatcher;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

public class Pcpe_Class_CT extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * gravity starts as "C" and is only replaced by the "gravity" extra, whose fallback is also
     * "C".
     */
    public String fontName = "", text = "", gravity = "C";
    public ImageView bgImage;
    public TextView messageView, doneButton;
    public InputMethodManager imm;
    public EditText textInput;

    public RelativeLayout keyboardLayout, fontsLayout, colorLayout, shadowLayout, txtBgLayout, writeLayout, writeLayout1, platformLayout, colorPickerLayout, shadowPanel, typefaceLayout;
    /**
     * Defaults match the fallbacks used when reading the extras. textAlpha is a progress value of
     * alphaSeekBar, while bgAlpha is on a 0 to 255 scale, because onProgressChanged divides it by
     * 255.
     */
    public int textColor = Color.parseColor("#002d8a"), textAlpha = 100, shadowSize = 5, shadowColor = Color.parseColor("#002d8a"), bgColor = 0, bgAlpha = 255;
    public ImageButton backButton, decreaseButton, increaseButton;
    /**
     * Filled by applyColor from Integer.toHexString. shadowColorHex stays empty until a shadow
     * color is applied, and onProgressChanged checks for that empty case.
     */
    public String textColorHex = "", shadowColorHex = "";
    public ColorAdapter textColorAdapter, shadowColorAdapter, bgColorAdapter;
    public RelativeLayout listLayout;
    /**
     * A single overlay drawable is handed to OverlayAdapter for the horizontal overlay list.
     */
    public int[] overlayIds = {R.drawable.pcpe_btn_overlay1};
    public String[] paletteColors;
    public SeekBar alphaSeekBar, shadowSizeSeekBar, bgAlphaSeekBar, sizeSeekBar;
    /**
     * Holds the last value reported by any of the four seek bars, not only the alpha bar.
     */
    public int progress = 100;
    public float posX, posY;
    /**
     * "0" means no pattern. Any other value is a drawable resource name that onCreate resolves
     * with getIdentifier.
     */
    public String bgDrawable = "0";

    public Bundle extras;

    public FontFileAdapter fontAdapter;
    public GridView fontGrid;

    /**
     * The last styling tab chosen. It starts as the fonts tab and is clicked again when the
     * keyboard closes.
     */
    public View selectedTab;

    /**
     * Set to true by the keyboard tab and to false once the keyboard is seen open. While it is
     * false, a closed keyboard makes the layout listener reopen selectedTab.
     */
    public boolean keyboardActive = true;

    /**
     * Dispatches on the clicked view's id. Back, Done, the keyboard tab, the no-background button
     * and unknown ids return early. Only the four styling tabs fall through to the shared code at
     * the end.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pcpe_txt_img_btn_back) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            finish();
            return;
        } else if (view.getId() == R.id.pcpe_txt_img_btn_done1) {
            // Trimming means whitespace-only input counts as empty and shows the toast instead.
            if (textInput.getText().toString().trim().length() > 0) {
                // Input is disabled before the thread starts, so the text cannot change while the
                // dialog is up.
                textInput.setEnabled(false);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getResources().getString(R.string.please_wait));
                pd.setCancelable(false);
                pd.show();

                // The runnable receives this activity and the dialog. The dismiss listener is
                // attached right after the thread starts.
                new Thread(new StickerActionListener(this,pd)).start();
                pd.setOnDismissListener(new DialogDismissListener(this));
            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_some_text), Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (view.getId() == R.id.pcpe_txt_rel_keyboard || view.getId() == R.id.pcpe_txt_img_keyboard) {
            // Marking the keyboard as active keeps the layout listener from reopening a styling
            // tab while the keyboard is coming up.
            keyboardActive = true;
            highlightTab(view.getId());
            imm.showSoftInput(textInput, 0);
            return;
        } else if (view.getId() == R.id.pcpe_txt_rel_fonts) {
            // Each styling tab highlights itself, remembers itself in selectedTab, and shows only
            // its own panel out of the four.
            highlightTab(view.getId());
            selectedTab = view;
            typefaceLayout.setVisibility(View.VISIBLE);
            colorPickerLayout.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.pcpe_txt_rel_color) {
            highlightTab(view.getId());
            selectedTab = view;
            typefaceLayout.setVisibility(View.GONE);
            colorPickerLayout.setVisibility(View.VISIBLE);
            shadowPanel.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.pcpe_txt_rel_shadow) {
            highlightTab(view.getId());
            selectedTab = view;
            typefaceLayout.setVisibility(View.GONE);
            colorPickerLayout.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.pcpe_txt_rel_txt_bg) {
            highlightTab(view.getId());
            selectedTab = view;
            typefaceLayout.setVisibility(View.GONE);
            colorPickerLayout.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.pcpe_img_btn_no) {
            // Resets every background value to the state onCreate treats as no background:
            // drawable name "0", color 0 and alpha 0. It also clears the palette selection with
            // "-1" and hides the image.
            bgColorAdapter.selectColor("-1");
            bgAlphaSeekBar.setProgress(0);
            bgAlpha = 0;
            bgImage.setVisibility(View.GONE);
            bgDrawable = "0";
            bgColor = 0;
            return;
        } else {
            return;
        }
        // Reached only from the four styling tabs: the tool panel is shown and the keyboard is
        // hidden so the panel has room.
        platformLayout.setVisibility(View.VISIBLE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a full-screen window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_text_dialog);
        getSupportActionBar().hide();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // One palette of hex strings backs all three color lists and is parsed with
        // Color.parseColor during restore.
        paletteColors = AvatarAssets.colorHexes;

        fontGrid = findViewById(R.id.pcpe_txt_grid_typeface);
        textInput = findViewById(R.id.pcpe_txt_edit_txt);
        textInput.setTextColor(Color.BLACK);
        bgImage = findViewById(R.id.pcpe_txt_img_bg);
        backButton = findViewById(R.id.pcpe_txt_img_btn_back);
        doneButton = findViewById(R.id.pcpe_txt_img_btn_done1);
        messageView = findViewById(R.id.pcpe_txt_massage);
        platformLayout = findViewById(R.id.pcpe_txt_platform);
        keyboardLayout = findViewById(R.id.pcpe_txt_rel_keyboard);
        fontsLayout = findViewById(R.id.pcpe_txt_rel_fonts);
        colorLayout = findViewById(R.id.pcpe_txt_rel_color);
        shadowLayout = findViewById(R.id.pcpe_txt_rel_shadow);
        txtBgLayout = findViewById(R.id.pcpe_txt_rel_txt_bg);
        typefaceLayout = findViewById(R.id.pcpe_txt_rel_typeface);
        colorPickerLayout = findViewById(R.id.pcpe_rel_color_picker);
        shadowPanel = findViewById(R.id.pcpe_rel_shadow1);
        listLayout = findViewById(R.id.pcpe_rel_listview);
        ImageView iconBg = findViewById(R.id.pcpe_txt_img_keyboard);
        // Defaults to the fonts tab, so if the keyboard closes before any tab is chosen, the font
        // panel opens.
        selectedTab = fontsLayout;
        iconBg.setOnClickListener(this);
        alphaSeekBar = findViewById(R.id.pcpe_sb1);
        shadowSizeSeekBar = findViewById(R.id.pcpe_sb_size1);
        bgAlphaSeekBar = findViewById(R.id.pcpe_sb_finallast);
        sizeSeekBar = findViewById(R.id.pcpe_sb_size);
        // Starts the text alpha bar at 100, the same as the textAlpha default.
        alphaSeekBar.setProgress(progress);
        writeLayout = findViewById(R.id.pcpe_txt_rel_write);
        writeLayout1 = findViewById(R.id.pcpe_txt_rel_write1);
        writeLayout.post(new LayoutReadyRunnable(this));
        textInput.setHorizontallyScrolling(false);
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        findViewById(R.id.pcpe_img_btn_no).setOnClickListener(this);


        OverlayAdapter overlayAdapter = new OverlayAdapter(this, overlayIds);
        RecyclerView recyclerView = findViewById(R.id.pcpe_recyclelist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(overlayAdapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener(this, new OverlayCallback(this)));

        findViewById(R.id.pcpe_img_btn_colorline).setOnClickListener(new ColorLineClickListener(this));

        findViewById(R.id.pcpe_img_btn_color_picker).setOnClickListener(new ChoicePickerListener(this));
        findViewById(R.id.pcpe_img_btn_color_picker1).setOnClickListener(new SecondChoicePickerListener(this));

        // Each of the three color lists gets its own adapter over the same palette, so each keeps
        // its own selected entry.
        bgColorAdapter = new ColorAdapter(this, paletteColors);
        RecyclerView colorRecycler = findViewById(R.id.pcpe_recycleList_asd);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setAdapter(bgColorAdapter);
        colorRecycler.addOnItemTouchListener(new ItemClickListener(this, new BgColorCallback(this)));

        shadowColorAdapter = new ColorAdapter(this, paletteColors);
        RecyclerView shadowColorRecycler = findViewById(R.id.pcpe_recycle_colorview);
        shadowColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shadowColorRecycler.setHasFixedSize(true);
        shadowColorRecycler.setAdapter(shadowColorAdapter);
        shadowColorRecycler.addOnItemTouchListener(new ItemClickListener(this, new ShadowColorCallback(this)));

        textColorAdapter = new ColorAdapter(this, paletteColors);
        RecyclerView textColorRecycler = findViewById(R.id.pcpe_recycle_color);
        textColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textColorRecycler.setHasFixedSize(true);
        textColorRecycler.setAdapter(textColorAdapter);
        textColorRecycler.addOnItemTouchListener(new ItemClickListener(this, new TextColorCallback(this)));

        // Size stepping is delegated to separate listener objects that receive this activity.
        decreaseButton = findViewById(R.id.pcpe_img_btn_decrease);
        increaseButton = findViewById(R.id.pcpe_img_btn_increase);
        decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        increaseButton.setOnClickListener(new IncreaseClickListener(this));

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        keyboardLayout.setOnClickListener(this);
        fontsLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        shadowLayout.setOnClickListener(this);
        txtBgLayout.setOnClickListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSizeSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        // Set only after the listeners above are attached, so any change runs through
        // onProgressChanged and is applied to textInput.
        shadowSizeSeekBar.setProgress(5);
        sizeSeekBar.setProgress(50);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, 0);

        fontAdapter = new FontFileAdapter(this, getResources().getStringArray(R.array.font_names));
        // Looks up the same grid id as before and replaces the earlier reference with the same
        // view.
        fontGrid = findViewById(R.id.pcpe_txt_grid_typeface);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new FontItemClickListener(this));

        // Deferred with post so the restore runs after the pending layout pass. The tiled bitmap
        // is sized from textInput's width and height, and Bitmap.createBitmap needs both to be
        // positive.
        bgImage.post(new Runnable() {
            @Override
            public void run() {
                // Keys and defaults mirror the field defaults, so a missing key leaves that style
                // at its starting value.
                extras = getIntent().getExtras();
                if (extras != null) {
                    posX = extras.getFloat("X", 0);
                    posY = extras.getFloat("Y", 0);
                    text = extras.getString("text", "");
                    fontName = extras.getString("fontName", "");
                    textColor = extras.getInt("tColor", Color.parseColor("#002d8a"));
                    textAlpha = extras.getInt("tAlpha", 100);
                    shadowColor = extras.getInt("shadowColor", Color.parseColor("#002d8a"));
                    shadowSize = extras.getInt("shadowProg", 5);
                    bgDrawable = extras.getString("bgDrawable", "0");
                    bgColor = extras.getInt("bgColor", 0);
                    bgAlpha = extras.getInt("bgAlpha", 255);
                    gravity = extras.getString("gravity", "C");


                    textInput.setText(text);
                    // setProgress goes through onProgressChanged, which also applies the alpha to
                    // textInput.
                    alphaSeekBar.setProgress(textAlpha);
                    // The shadow bar is set before applyColor(…, 2), because applyColor reads the
                    // shadow radius from this bar.
                    shadowSizeSeekBar.setProgress(shadowSize);
                    applyColor(textColor, 1);
                    applyColor(shadowColor, 2);
                    if (!bgDrawable.equals("0")) {
                        // The drawable name is turned into a resource id and tiled to fill the
                        // text field's current size.
                        bgImage.setImageBitmap(createTiledBitmap(Pcpe_Class_CT.this, getResources().getIdentifier(bgDrawable, "drawable", getPackageName()), textInput.getWidth(), textInput.getHeight()));
                        bgImage.setVisibility(View.VISIBLE);
                        bgImage.postInvalidate();
                        bgImage.requestLayout();
                    }

                    if (bgColor != 0) {
                        bgImage.setBackgroundColor(bgColor);
                        bgImage.setVisibility(View.VISIBLE);
                    }

                    bgAlphaSeekBar.setProgress(bgAlpha);

                    // A font name that is not an asset, including the empty default, makes
                    // createFromAsset throw. The catch leaves the current typeface in place.
                    try {
                        textInput.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                    } catch (Exception e) {
                    }
                    String[] fontNames = getResources().getStringArray(R.array.font_names);
                    // The highlight is reset to position 0 and then moved to the last name that
                    // matches. If nothing matches, the first font stays highlighted.
                    fontAdapter.selectedPosition = 0;
                    fontAdapter.notifyDataSetChanged();
                    int i = 0;
                    while (i < fontNames.length) {
                        if (fontNames[i].equals(fontName)) {
                            fontAdapter.selectedPosition = i;
                            fontAdapter.notifyDataSetChanged();
                        }
                        i++;
                    }
                    // Each palette entry is compared as a parsed ARGB int. For example, "#002d8a"
                    // parses to 0xFF002D8A, which equals the default text and shadow colors, so
                    // those entries get selected. A color with no match leaves that adapter's
                    // selection unchanged.
                    for (i = 0; i < paletteColors.length; i++) {
                        if (Color.parseColor(paletteColors[i]) == shadowColor) {
                            shadowColorAdapter.selectColor(paletteColors[i]);
                        }
                        if (Color.parseColor(paletteColors[i]) == textColor) {
                            textColorAdapter.selectColor(paletteColors[i]);
                        }
                        if (Color.parseColor(paletteColors[i]) == bgColor) {
                            bgColorAdapter.selectColor(paletteColors[i]);
                        }
                    }
                }
                // Runs whether or not extras exist. It highlights the keyboard tab, sets
                // keyboardActive and asks for the keyboard.
                keyboardLayout.performClick();

            }
        });
        textInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // heightDiff is how much of the root view lies below the visible window frame,
                // which is roughly the keyboard's height. For example, at density 2.75 the
                // threshold is 352 px, so an 800 px keyboard counts as shown.
                View rootView = textInput.getRootView();
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = rootView.getBottom() - r.bottom;
                // the soft keyboard counts as shown when it covers more than 128dp
                boolean isVisible = heightDiff > 128 * rootView.getResources().getDisplayMetrics().density;
                if (isVisible) {
                    // INVISIBLE keeps the panel's space in the layout while hiding it under the
                    // keyboard.
                    platformLayout.setVisibility(View.INVISIBLE);
                    highlightTab(R.id.pcpe_txt_rel_keyboard);
                    keyboardActive = false;
                } else if (!keyboardActive) {
                    // After the keyboard was seen open and then closes, the remembered tab is
                    // re-highlighted and clicked, which shows its panel and the tool platform
                    // again.
                    highlightTab(selectedTab.getId());
                    selectedTab.performClick();
                }

            }
        });

    }

    /**
     * A REPEAT shader tiles the decoded drawable from the top-left corner across a new width by
     * height bitmap. For example, a 100×100 tile in a 450×200 target gives 4.5 by 2 tiles.
     * ARGB_8888 uses 4 bytes per pixel, so 450×200 takes 360000 bytes.
     */
    public Bitmap createTiledBitmap(Context context, int drawableResId, int width, int height) {
        Rect canvasRect = new Rect(0, 0, width, height);
        Paint paint = new Paint();

        Bitmap tileBitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId, new BitmapFactory.Options());
        BitmapShader shader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        paint.setShader(shader);

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawRect(canvasRect, paint);

        return resultBitmap;
    }

    /**
     * Each known tab id sets that tab's first child to its selected drawable and resets the other
     * four to their normal drawables. Any other id changes nothing.
     */
    public void highlightTab(int selectedId) {
        if (selectedId == R.id.pcpe_txt_rel_keyboard) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_keybord_blue);
            fontsLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_text1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_color1);
            shadowLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_shadow1);
            txtBgLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_bg);
        }
        if (selectedId == R.id.pcpe_txt_rel_fonts) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_keyboard);
            fontsLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_text3);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_color1);
            shadowLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_shadow1);
            txtBgLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_bg);
        }
        if (selectedId == R.id.pcpe_txt_rel_color) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_keyboard);
            fontsLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_text1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_color3);
            shadowLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_shadow1);
            txtBgLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_bg);
        }
        if (selectedId == R.id.pcpe_txt_rel_shadow) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_keyboard);
            fontsLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_text1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_color1);
            shadowLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_shadow2);
            txtBgLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_bg);
        }
        if (selectedId == R.id.pcpe_txt_rel_txt_bg) {
            keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_keyboard);
            fontsLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_text1);
            colorLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_color1);
            shadowLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_shadow1);
            txtBgLayout.getChildAt(0).setBackgroundResource(R.drawable.pcpe_btn_bg1);
        }
    }


    /**
     * Type 1 sets the text color, type 2 sets the shadow color, and any other value does nothing.
     * The color goes through a hex string and back. For example, 0xFF002D8A becomes "ff002d8a" and
     * is parsed again as "#ff002d8a". The shadow keeps the current size-bar radius with zero x and
     * y offsets.
     */
    public void applyColor(int colorToApply, int applyType) {
        if (applyType == 1) {
            textColor = colorToApply;
            textColorHex = Integer.toHexString(colorToApply);
            textInput.setTextColor(Color.parseColor("#" + textColorHex));
        } else if (applyType == 2) {
            shadowColor = colorToApply;
            int shadowProgress = shadowSizeSeekBar.getProgress();
            shadowColorHex = Integer.toHexString(colorToApply);
            textInput.setShadowLayer((float) shadowProgress, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
        }
    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Routes by seek bar id. The text alpha is progress divided by the bar's max, so 60 of 100
     * gives 0.6. The background alpha divides by 255, so 128 gives about 0.50. The size bar value
     * is passed to setTextSize, which reads it as scaled pixels.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        progress = p;
        if (seekBar.getId() == R.id.pcpe_sb1) {
            textAlpha = p;
            textInput.setAlpha(((float) seekBar.getProgress()) / ((float) seekBar.getMax()));
        } else if (seekBar.getId() == R.id.pcpe_sb_size1) {
            shadowSize = p;
            // Until a shadow color has been applied, the radius change uses the same default color
            // as the shadowColor field.
            if (shadowColorHex.equals("")) {
                textInput.setShadowLayer((float) p, 0.0f, 0.0f, Color.parseColor("#002d8a"));
            } else {
                textInput.setShadowLayer((float) p, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
            }
        } else if (seekBar.getId() == R.id.pcpe_sb_finallast) {
            bgAlpha = p;
            bgImage.setAlpha(((float) p) / 255.0f);
        } else if (seekBar.getId() == R.id.pcpe_sb_size) {
            textInput.setTextSize((float) p);
        }
    }

    /**
     * Empty because the listener interface requires it; only progress changes matter here.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also empty for the same interface reason.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
