/*
 * Collects the paths of PNG files in the save folder under the public DCIM directory and sorts
 * them newest first. It shows them through an ImageGridAdapter and opens Pcpe_Class_D with the
 * tapped path. The list is filled once in onCreate, so files saved later appear only when this
 * screen is created again.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import util.ImageGridAdapter;

/**
 * Creations tile: the PNGs that the editor saved under DCIM/save_location, newest first, in a
 * grid. A tap opens the saved image.
 */
public class Pcpe_Class_CA extends Activity {
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_creation);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                getResources().getString(R.string.save_location));
        // listFiles gives null when the folder does not exist or cannot be read, for example
        // before the first save, and the grid then stays empty.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case sensitive, so "a.PNG" is left out.
                if (file.getName().endsWith(".png")) {
                    this.imagePaths.add(file.getPath());
                }
            }
        }
        // The editor names each file Photo_<time>.png, so reverse name order is newest first.
        Collections.sort(this.imagePaths, Collections.<String>reverseOrder());
        this.gridView = findViewById(R.id.pcpe_creation_grid);
        this.gridView.setAdapter(new ImageGridAdapter(this, this.imagePaths));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Pcpe_Class_CA.this, Pcpe_Class_D.class);
                // position indexes the same sorted list the adapter shows, so the path belongs to
                // the tapped cell.
                intent.putExtra("path", Pcpe_Class_CA.this.imagePaths.get(position));
                startActivity(intent);
            }
        });
    }
}
