// Stand-in for the colour-picker dialog library: a hue bar and a preview; OK hands on the colour shown.
package choice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ChoiceDialog {
    public final AlertDialog dialog;
    private int color;

    public interface ChoiceListener {
        void onCancel(ChoiceDialog dialog);

        void onSelected(ChoiceDialog dialog, int color);
    }

    public ChoiceDialog(Context context, int color, final ChoiceListener listener) {
        this.color = color;
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        SeekBar hueBar = new SeekBar(context);
        hueBar.setMax(359);
        hueBar.setProgress((int) hsv[0]);
        hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any move sets saturation and value to 1 and makes the colour opaque, so once the
                // bar is touched only pure hues come back; the starting colour is returned only if
                // the bar is left alone.
                ChoiceDialog.this.color = Color.HSVToColor(new float[]{progress, 1f, 1f});
                preview.setBackgroundColor(ChoiceDialog.this.color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, height);
        layout.addView(hueBar, LinearLayout.LayoutParams.MATCH_PARENT, height);
        this.dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onSelected(ChoiceDialog.this, ChoiceDialog.this.color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onCancel(ChoiceDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        listener.onCancel(ChoiceDialog.this);
                    }
                })
                .create();
    }
}
