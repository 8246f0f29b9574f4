package helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Rating dialog of the home screen: five stars with submit and later buttons. A rating at or
 * above the threshold opens this package's store page, a lower one only thanks the user.
 */
public class RateDialog {
    /**
     * threshold is compared with whole stars from 0 to 5. For example, threshold 4 sends ratings
     * of 4 and 5 to the store and 0 to 3 to the toast. Submitting without touching the stars
     * counts as 0.
     */
    public static void show(final Activity activity, String title, String message, String submit, String later,
                            final String thanks, int color, final int threshold) {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Only whole stars can be chosen, so the rating compares cleanly with the integer
        // threshold.
        ratingBar.setStepSize(1.0f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(color));
        // The dialog stretches its custom view, and a stretched RatingBar draws more than five
        // stars, so the bar sits centred at its own size.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.addView(ratingBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(frameLayout)
                .setPositiveButton(submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (ratingBar.getRating() >= threshold) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        } else {
                            Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(later, null)
                .create();
        // getButton gives the buttons only once the dialog is shown, so their colours are set
        // after show().
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
