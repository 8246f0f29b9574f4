/*
 * A crop screen that receives an image path in the imagePath extra. It decodes that image bounded
 * by the larger of the screen width and the usable height, shows it in a CropImageView, and lets
 * buttons switch between free and fixed aspect ratios. Done appends the crop rectangle, as
 * fractions of the bitmap size, to the path and returns it with RESULT_OK, which Pcpe_Class_A
 * reads under request code 1010. The bitmap field is shared by onCreate, the done handler and
 * onDestroy, which recycles it.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ImageUtils;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.theartofdev.edmodo.CropImageView;

public class Pcpe_Class_B extends Activity {
    /**
     * Must be the same bitmap shown in the crop view, since the done handler divides crop
     * coordinates by its size.
     */
    public Bitmap bitmap = null;
    /**
     * Holds the path as received; the done handler appends the crop fractions to it.
     */
    public String imagePath = "";
    public CropImageView cropImageView;
    public TextView doneTextView;
    public Button customCropButton, squareCropButton, ratio12CropButton, ratio21CropButton, ratio23CropButton,
            ratio32CropButton, ratio34CropButton, ratio35CropButton, ratio43CropButton, ratio53CropButton,
            ratio45CropButton, ratio47CropButton, ratio54CropButton, ratio56CropButton, ratio57CropButton,
            ratio916CropButton, ratio169CropButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_crop);

        //REL
        RelativeLayout rltCropTop = findViewById(R.id.pcpe_crop_rel_top);
        RelativeLayout rltCroMain = findViewById(R.id.pcpe_crop_rel);
        RelativeLayout rltCroGrid = findViewById(R.id.pcpe_crop_rel_for_btn);

        //TXT,IMG_VW
        cropImageView = findViewById(R.id.pcpe_crop_img_view);
        doneTextView = findViewById(R.id.pcpe_crop_img_done);
        customCropButton = findViewById(R.id.pcpe_crop_btn_custom);
        squareCropButton = findViewById(R.id.pcpe_crop_btn_square);
        ratio12CropButton = findViewById(R.id.pcpe_crop_btn_ratio_12);
        ratio21CropButton = findViewById(R.id.pcpe_crop_btn_ratio_21);
        ratio23CropButton = findViewById(R.id.pcpe_crop_btn_ratio_23);
        ratio32CropButton = findViewById(R.id.pcpe_crop_btn_ratio_32);
        ratio34CropButton = findViewById(R.id.pcpe_crop_btn_ratio_34);
        ratio35CropButton = findViewById(R.id.pcpe_crop_btn_ratio_35);
        ratio43CropButton = findViewById(R.id.pcpe_crop_btn_ratio_43);
        ratio45CropButton = findViewById(R.id.pcpe_crop_btn_ratio_45);
        ratio47CropButton = findViewById(R.id.pcpe_crop_btn_ratio_47);
        ratio53CropButton = findViewById(R.id.pcpe_crop_btn_ratio_53);
        ratio54CropButton = findViewById(R.id.pcpe_crop_btn_ratio_54);
        ratio56CropButton = findViewById(R.id.pcpe_crop_btn_ratio_56);
        ratio57CropButton = findViewById(R.id.pcpe_crop_btn_ratio_57);
        ratio916CropButton = findViewById(R.id.pcpe_crop_btn_ratio_916);
        ratio169CropButton = findViewById(R.id.pcpe_crop_btn_ratio_169);
        TextView topTextView = findViewById(R.id.pcpe_txt_top);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        Bundle extras = getIntent().getExtras();

        // Without extras nothing is decoded and the crop view stays empty.
        if (extras != null) {
            try {
                // The usable height is the screen height minus the header and bottom bar
                // dimensions.
                int height = metrics.heightPixels - ((int) (getResources().getDimension(R.dimen.header_height) + getResources().getDimension(R.dimen.bottom_height)));
                imagePath = extras.getString("imagePath");
                // Cropping starts free-form until a ratio button is pressed.
                cropImageView.setFixedAspectRatio(false);
                Uri imageUri = Uri.parse(imagePath);
                bitmap = null;

                try {
                    String path = ImageUtils.getPath(imageUri, Pcpe_Class_B.this);
                    // The decode limit is the larger side. For example, a width of 1080 and a
                    // usable height of 1600 give a limit of 1600.
                    bitmap = ImageUtils.decodeBitmap(path, (width > height ? width : height));

                } catch (Exception e) {
                    // A failed decode is only printed and leaves bitmap null; the size check below
                    // then throws, and the outer catch closes the screen.
                    e.printStackTrace();
                }
                // The bitmap is enlarged only when it is smaller than the area in both dimensions.
                // For example, 800x600 on 1080x1600 is resized, but 1200x600 is not.
                if (bitmap.getWidth() < width && bitmap.getHeight() < height) {
                    bitmap = ImageUtils.resizeBitmap(bitmap, width, height);
                }
                cropImageView.setImageBitmap(bitmap);
            } catch (Error e) {
                finish();
                return;
            } catch (Exception e) {
                finish();
                return;
            }
        }

        doneTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The crop rectangle is appended to the path as fractions of the bitmap size
                RectF ac = cropImageView.getActualCropRect();
                float x1 = ac.left / bitmap.getWidth();
                float y1 = ac.top / bitmap.getHeight();
                float x2 = ac.width() / bitmap.getWidth();
                float y2 = ac.height() / bitmap.getHeight();
                imagePath = imagePath + ":" + x1 + ":" + y1 + ":" + x2 + ":" + y2;
                Intent intent = new Intent();
                intent.putExtra("imagePath", imagePath);
                // The reply carries the extended path under the same imagePath key the caller
                // reads.
                setResult(Activity.RESULT_OK, intent);
                Pcpe_Class_B.this.finish();

            }
        });
        // The custom button frees the crop rectangle from any ratio.
        customCropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(false);
            }
        });
        // Each ratio button turns fixed mode on and then sets width to height. Here 1,1 gives a
        // square, and in the buttons below 9,16 gives a tall frame and 16,9 a wide one.
        squareCropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1,1);
            }
        });
        ratio12CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 2);
            }
        });
        ratio21CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 1);
            }
        });
        ratio23CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 3);
            }
        });
        ratio32CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 2);
            }
        });
        ratio34CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 4);
            }
        });
        ratio35CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 5);
            }
        });
        ratio43CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
            }
        });
        ratio45CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);
            }
        });
        ratio47CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 7);
            }
        });
        ratio53CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 3);
            }
        });
        ratio54CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 4);
            }
        });
        ratio56CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 6);
            }
        });
        ratio57CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 7);
            }
        });
        ratio916CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(9, 16);
            }
        });
        ratio169CropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
            }
        });
    }

    /**
     * The bitmap is detached from the view before it is recycled, so the view never holds a
     * recycled bitmap. Finalization and garbage collection are then requested explicitly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cropImageView != null) {
            cropImageView.setImageBitmap(null);
            cropImageView = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
