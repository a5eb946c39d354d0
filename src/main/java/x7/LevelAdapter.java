/*
 * Adapts a list of level labels to a grid. Each cell is an item_level view whose level_number text
 * is the label at its position, and getItem returns that label.
 */
package x7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletec.tictactoeemoji.R;

import java.util.ArrayList;

/** One cell per level label in the level grid. */
public class LevelAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> labels;

    public LevelAdapter(Context context, ArrayList<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View cell, ViewGroup parent) {
        // Reuses a recycled cell when one is given and inflates only otherwise. The text is set in
        // both cases, so a reused cell never keeps its old label.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        }
        ((TextView) cell.findViewById(R.id.level_number)).setText(labels.get(position));
        return cell;
    }
}
