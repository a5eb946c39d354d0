/*
 * Supplies the emoji picker's grid cells and records each pick in MainApplication's static state.
 * That same state decides which cells are drawn outlined. isPicked reads the state, shifting the
 * comparison by one in two-player mode because those picks are stored 1-based. getView uses it to
 * draw outlines, and the tap handler checks it before storing anything. Texts come from a context
 * set to the stored language, or to "en" when none is stored.
 */
package h4;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import app.game.SoundPlayer;
import locale.LocaleHelper;

/**
 * Emoji grid of the two- and four-player picker; the counterpart of app.game.ImageGridAdapter.
 * Two players: the first pick is stored 1-based as postwo, the second as sec, and pstp counts
 * them. Four players: pick n (0-3) is stored 0-based as player n's emoji position, and
 * 4player_start counts them. A cell already picked, or a pick beyond the last player, shows a
 * toast instead.
 */
public class SignInHelper extends BaseAdapter {

    final String[] labels;
    final int[] imageIds;
    final Context context;
    private final Resources resources;
    private final LayoutInflater inflater;

    public SignInHelper(Activity activity, String[] texts, int[] imageIds) {
        labels = texts;
        context = activity;
        this.imageIds = imageIds;
        inflater = LayoutInflater.from(activity);
        // setLocale also writes the language back, so building this adapter stores "en" when no
        // language has been chosen yet.
        resources = LocaleHelper.setLocale(context, LocaleHelper.getLanguage(context, "en")).getResources();
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int index) {
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * Four players: only the first get4PlayerStart slots are compared, so slots beyond the count
     * are ignored. Two players: postwo counts once pstp >= 1, and sec once pstp >= 2. Example:
     * after one pick of cell 3, postwo is 4 and pstp is 1, so isPicked(3) is true and isPicked(4)
     * is false.
     */
    private static boolean isPicked(int position) {
        if (MainApplication.is4Player()) {
            for (int i = 0; i < MainApplication.get4PlayerStart(); i++) {
                if (MainApplication.getPlayerEmojiPosition(i) == position) return true;
            }
            return false;
        }
        int picks = MainApplication.getPstp();
        return (picks >= 1 && MainApplication.getPostwo() == position + 1)
                || (picks >= 2 && MainApplication.getSec() == position + 1);
    }

    @Override
    public View getView(final int position, View cell, ViewGroup parent) {
        // A new cell is inflated on every call, so the overlay starts hidden and is shown only for
        // current picks.
        cell = inflater.inflate(R.layout.grid_cell, null);
        TextView label = cell.findViewById(R.id.grid_text);
        ImageView image = cell.findViewById(R.id.grid_image);
        final ImageView overlay = cell.findViewById(R.id.grid_surround);

        label.setText(labels[position]);
        Picasso.get().load(imageIds[position]).into(image);
        if (isPicked(position)) {
            overlay.setVisibility(View.VISIBLE);
            overlay.setBackgroundResource(R.drawable.draw_outlinebox);
        }

        cell.setOnClickListener((event) -> {
            boolean four = MainApplication.is4Player();
            int picks = four ? MainApplication.get4PlayerStart() : MainApplication.getPstp();
            // The tap is refused once every player has a pick, or when the cell is already taken.
            // Nothing is stored in that case.
            if (picks >= (four ? 4 : 2) || isPicked(position)) {
                Toast toast = Toast.makeText(context, resources.getString(R.string.notyetstarted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
                toast.show();
                return;
            }
            SoundPlayer.playMoveSound();
            overlay.setVisibility(View.VISIBLE);
            overlay.setBackgroundResource(R.drawable.draw_outlinebox);
            if (four) {
                // picks also serves as the slot of the next player. Example: with 2 picks made,
                // tapping cell 5 sets player 2's position to 5 and the count to 3.
                MainApplication.setPlayerEmojiPosition(picks, position);
                MainApplication.set4PlayerStart(picks + 1);
            } else {
                if (picks == 0) MainApplication.setPostwo(position + 1);
                else MainApplication.setSec(position + 1);
                MainApplication.setPstp(picks + 1);
            }
        });
        return cell;
    }
}
