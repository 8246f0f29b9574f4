/*
 * Queries the media store for the file path of every external image, sorted by date added
 * descending, and shows them through an ImageGridAdapter. A tap starts the crop screen
 * Pcpe_Class_B for a result under request 1010, passing the tapped path. A successful result then
 * starts the editor Pcpe_Class_C with the path the crop screen returns. The list is read once, in
 * onCreate.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.hairstyle.mutsache.beard.defferent.photos;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.Pcpe_Class_B;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

import util.ImageGridAdapter;

/**
 * Gallery tile: the device's images, newest first, in a grid. A tap goes through the crop screen
 * to the editor, as a picked image does on the home screen.
 */
public class Pcpe_Class_BA extends Activity {
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_gallery);

        // Only the DATA column is projected, which is why the loop reads column 0. query can
        // return null, which the check below handles.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                this.imagePaths.add(cursor.getString(0));
            }
            // The cursor is closed only after the whole result has been copied into imagePaths.
            cursor.close();
        }
        this.gridView = findViewById(R.id.pcpe_gallery_grid);
        this.gridView.setAdapter(new ImageGridAdapter(this, this.imagePaths));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentCrop = new Intent(Pcpe_Class_BA.this, Pcpe_Class_B.class);
                intentCrop.putExtra("imagePath", Pcpe_Class_BA.this.imagePaths.get(position));
                // 1010 is the code onActivityResult checks, so the two must change together.
                startActivityForResult(intentCrop, 1010);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop screen appends the crop to the path; the editor reads both from "imagePath".
        if (requestCode == 1010 && resultCode == RESULT_OK && data != null) {
            // A cancelled crop or a missing intent starts nothing and leaves the user on the grid.
            // On success a new editor starts and this grid stays beneath it.
            Intent intent = new Intent(this, Pcpe_Class_C.class);
            intent.putExtra("imagePath", data.getStringExtra("imagePath"));
            startActivity(intent);
        }
    }
}
