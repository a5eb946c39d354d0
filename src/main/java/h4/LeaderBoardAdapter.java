/*
 * Binds ranked players to leaderboard rows in a RecyclerView. Each row shows the rank and the
 * score as text, the player's name, and an avatar that Picasso loads from the profile URL. The
 * share icon is shown only on the row whose firebaseId equals myId. A tap on that icon reaches the
 * listener with the row's position and player. The list is untyped, and each element is cast to
 * PlayerInfo when its row is bound.
 */
package h4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorletec.tictactoeemoji.R;

import java.util.List;

import model.PlayerInfo;

/**
 * Leaderboard rows: rank, avatar, name and score. Only the signed-in player's own row shows the
 * share icon; a tap on it is handed to the listener.
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.RowHolder> {

    public interface OnItemClickListener {
        void onItemClick(int pos, PlayerInfo item, View v);
    }

    private final Context context;
    private final List players;
    private final String myId;
    private final OnItemClickListener listener;

    public LeaderBoardAdapter(Context context, List players, String myId, OnItemClickListener listener) {
        this.context = context;
        this.players = players;
        this.myId = myId;
        this.listener = listener;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView rank, name, score;
        final ImageView avatar, shareIcon;

        RowHolder(View row) {
            super(row);
            rank = row.findViewById(R.id.rank);
            avatar = row.findViewById(R.id.avatar);
            name = row.findViewById(R.id.name);
            score = row.findViewById(R.id.score);
            shareIcon = row.findViewById(R.id.shareIcon);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_leader_board, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // An element that is not a PlayerInfo fails here with a ClassCastException, and only when
        // its row is bound.
        PlayerInfo item = (PlayerInfo) players.get(position);
        holder.rank.setText(String.valueOf(item.getRank()));
        holder.name.setText(item.getName());
        holder.score.setText(String.valueOf(item.getScore()));
        Picasso.get().load(item.getProfile()).into(holder.avatar);
        // equals is called on the item's id, so every listed player needs a non-null firebaseId,
        // while a null myId only hides every icon. Visibility is set on every bind because
        // recycled rows keep their old state.
        holder.shareIcon.setVisibility(item.getFirebaseId().equals(myId) ? View.VISIBLE : View.GONE);
        holder.shareIcon.setOnClickListener(v -> listener.onItemClick(position, item, v));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
