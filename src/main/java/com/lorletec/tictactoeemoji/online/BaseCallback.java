/*
 * Binds a list of lobby players to cards in a RecyclerView. Each card is inflated from item_player
 * and shows the player's name and an avatar that Picasso loads from the profile URL. Both of its
 * buttons report to one listener. The adapter holds the caller's list itself rather than a copy,
 * so changes to that list appear only after the caller notifies the adapter.
 */
package com.lorletec.tictactoeemoji.online;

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
 * Player cards of the lobby: avatar and name, with an invite button (tv_invite) and a button that
 * marks the player offline (en_offline). Taps on either are handed to the listener.
 */
public class BaseCallback extends RecyclerView.Adapter<BaseCallback.CardHolder> {

    /**
     * Both card buttons call this. The view argument is the button that was tapped, and it is the
     * only way to tell an invite from an offline tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PlayerInfo info, View view);
    }

    private final Context context;
    private final List<PlayerInfo> players;
    private final OnItemClickListener listener;

    public BaseCallback(Context context, List<PlayerInfo> players, OnItemClickListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }

    /**
     * Looks up the card's four views once, when the card is inflated, so binding a recycled card
     * needs no further findViewById calls.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name, invite, offline;

        CardHolder(View card) {
            super(card);
            avatar = card.findViewById(R.id.player_avatar);
            name = card.findViewById(R.id.player_name);
            invite = card.findViewById(R.id.tv_invite);
            offline = card.findViewById(R.id.en_offline);
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_player, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        PlayerInfo info = players.get(position);
        holder.name.setText(info.getName());
        Picasso.get().load(info.getProfile()).into(holder.avatar);
        holder.invite.setOnClickListener(v -> listener.onItemClick(position, info, v));
        holder.offline.setOnClickListener(v -> listener.onItemClick(position, info, v));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
