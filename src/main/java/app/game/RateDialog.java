/*
 * Shows a rating prompt built from the dialog_rate layout, with two buttons whose listeners pass
 * values to MainApplication setters. The positive button clears the two rating flags, opens the
 * app's Play Store page and stores the rate values. The negative button stores a cancel value and
 * closes the dialog. The inflater, theme, strings and colours all come from the activity given to
 * the constructor.
 */
package app.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import java.util.Objects;

public class RateDialog {
    /**
     * ratingValue (1) goes to setPRate after the store opens; laterValue (2) goes to setRate, and
     * laterValue - 1 (1) goes to setCancle.
     */
    final int ratingValue = 1;
    final int laterValue = 2;
    final Activity activity;

    class RateClickListener implements DialogInterface.OnClickListener {
        public RateClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            MainApplication.setRateingFlag(false);
            MainApplication.setRateing(false);
            MainApplication.setRate(laterValue);
            // The listing URL is built from this app's own package name, so it opens the store
            // page of the running app.
            String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no installed app can handle the VIEW intent, startActivity throws, and the
            // setPRate call and dismiss below are not reached.
            RateDialog.this.activity.startActivity(intent);
            MainApplication.setPRate(ratingValue);
            dialog.dismiss();
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {
        public CancelClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public void onClick(DialogInterface dialog, int which) {
            // laterValue - 1 evaluates to 1, the same number as ratingValue.
            MainApplication.setCancle(laterValue - 1);
            dialog.dismiss();
            dialog.cancel();
        }
    }

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // The layout is inflated with a null parent, so the inflater does not apply the root
        // element's layout params.
        View vlike = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, (ViewGroup) null);
        vlike.setClickable(true);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.MyRatingDialogTheme);
        dialog.setView(vlike);
        TextView rateTextView = vlike.findViewById(R.id.tv_rating);
        rateTextView.setText("Love " + activity.getResources().getString(R.string.app_name) + "?");
        dialog.setCancelable(true).setPositiveButton("Rate 5 Star", new RateClickListener()).setNegativeButton("Cancel", new CancelClickListener());
        try {
            AlertDialog alertDialog = dialog.create();
            // requireNonNull throws if the dialog has no window; this and any other failure in the
            // block is rethrown as an unchecked RuntimeException.
            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.rating_dialogBoxAnimation;
            alertDialog.show();
            // The buttons exist only after show(), which is why their text colours are set after
            // it.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorSelectorText));
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.pinkColor));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
