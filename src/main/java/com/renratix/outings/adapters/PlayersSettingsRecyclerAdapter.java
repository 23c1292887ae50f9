/*
 * Lists players in the settings dialog, each row showing the member's name, local and GHIN values.
 * Rows are inflated from item_settings_dialog_player and their views are bound by id in the
 * ViewHolder constructor, so onBindViewHolder only sets text. The adapter keeps the caller's list
 * rather than a copy, and the item count is that list's size.
 */
package com.renratix.outings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;

import java.util.ArrayList;

public class PlayersSettingsRecyclerAdapter extends RecyclerView.Adapter<com.renratix.outings.adapters.PlayersSettingsRecyclerAdapter.ViewHolder> {


    private ArrayList<PlayerObject> playersList;

    public PlayersSettingsRecyclerAdapter(ArrayList<PlayerObject> playersList) {
        this.playersList = playersList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainLinearLayout)
        RelativeLayout mainLinearLayout;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.ghinTextView)
        TextView ghinTextView;
        @BindView(R.id.localTextView)
        TextView localTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public PlayersSettingsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_dialog_player, parent, false);
        PlayersSettingsRecyclerAdapter.ViewHolder vh = new PlayersSettingsRecyclerAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PlayersSettingsRecyclerAdapter.ViewHolder holder, int position) {

        // Every player must have a member, since each field is read through getMember() with no
        // null check.
        holder.nameTextView.setText(playersList.get(position).getMember().getName());
        holder.localTextView.setText(playersList.get(position).getMember().getLocal());
        holder.ghinTextView.setText(playersList.get(position).getMember().getGhin());

    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

}
