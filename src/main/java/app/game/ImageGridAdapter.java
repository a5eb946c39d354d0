/*
 * Backs a grid of image cells with text labels, in which the user picks one cell. Each cell is
 * built from the grid_cell layout and its image is loaded through Picasso. The chosen cell is
 * stored as a 1-based position in MainApplication, which also holds the select and start flags
 * that the click handler reads and writes.
 */
package app.game;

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
import com.squareup.picasso.MemoryPolicy;
import com.lorletec.tictactoeemoji.Activity_Flag;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import locale.LocaleHelper;

public class ImageGridAdapter extends BaseAdapter {

    final String[] labels;
    final int[] imageIds;
    final Context context;
    final Context localizedContext;
    private final Resources resources;
    /**
     * Static, so every adapter shares one inflater and each constructor replaces it.
     */
    private static LayoutInflater inflater;

    public static class ViewHolder {
        ImageView image;
        ImageView overlay;
        TextView label;
    }

    public ImageGridAdapter(Activity_Flag mainActivity, String[] texts, int[] imageIds) {
        labels = texts;
        context = mainActivity;
        this.imageIds = imageIds;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Toast text is read from resources of a context set to the language LocaleHelper returns,
        // with "en" passed as its second argument.
        localizedContext = LocaleHelper.setLocale(context, LocaleHelper.getLanguage(context, "en"));
        resources = localizedContext.getResources();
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

    @Override
    public View getView(final int position, View cell, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();

        // A fresh cell and holder are built on every call, and the recycled cell argument is
        // overwritten.
        cell = inflater.inflate(R.layout.grid_cell, null);
        holder.label = cell.findViewById(R.id.grid_text);
        holder.image = cell.findViewById(R.id.grid_image);
        holder.overlay = cell.findViewById(R.id.grid_surround);

        holder.label.setText(labels[position]);

        // NO_CACHE makes Picasso neither read the bitmap from its memory cache nor store it there.
        Picasso.get()
                .load(imageIds[position])
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(holder.image);

        // Stored positions are 1-based: tapping position 2 saves 3, and on redraw 3 - 1 == 2
        // outlines that cell again.
        if (MainApplication.getPos() - 1== position) {
            holder.overlay.setVisibility(View.VISIBLE);
            holder.overlay.setBackgroundResource(R.drawable.draw_outlinebox);
        }

        cell.setOnClickListener((event) -> {
            // The previous select value is read before both flags are forced to 1, so a tap is
            // accepted only when select was not already 1. Later taps show the notyetstarted
            // message until other code changes select.
            int select = MainApplication.getSelect();
            MainApplication.setSelect(1);
            MainApplication.setStart(1);
            if (select == 1) {
                holder.overlay.setClickable(false);
                Toast toast = Toast.makeText(context, resources.getString(R.string.notyetstarted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
                toast.show();
            } else {
                SoundPlayer.playMoveSound();
                holder.overlay.setVisibility(View.VISIBLE);
                holder.overlay.setBackgroundResource(R.drawable.draw_outlinebox);
                MainApplication.setPos(position + 1);
            }
        });

        return cell;
    }
}
