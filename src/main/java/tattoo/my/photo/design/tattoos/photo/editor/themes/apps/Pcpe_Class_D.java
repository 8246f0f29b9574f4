/*
 * Decodes the file named by the "path" extra and shows it full screen with no title bar.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/** Shows the saved image at the extra "path", from the editor's save or the creations grid. */
public class Pcpe_Class_D extends Activity {
    public ImageView savedImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_saved);
        this.savedImageView = findViewById(R.id.pcpe_saved_img);
        // decodeFile returns null for a missing or unreadable file, and the view then shows
        // nothing. With no options given, the image is decoded at full resolution.
        this.savedImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
