/*
 * Feeds a list of players to a classic list view, one row per player showing the name, a cleared
 * number field and an options button. getView reuses recycled rows through a ViewHolder stored in
 * the row's tag, so inflation and view lookup happen once per row view. Every row shares the
 * single click listener passed in, and the button's tag carries the row position so that listener
 * can tell rows apart. The adapter keeps the caller's list itself rather than a copy.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;

import java.util.ArrayList;

public class PlayersListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<PlayerObject> mData;

    View.OnClickListener optionsOnClickListener;

    public PlayersListAdapter(Context context, ArrayList<PlayerObject> playerArray, View.OnClickListener onClickListener) {

        mContext = context;
        this.optionsOnClickListener = onClickListener;
        mInflater = LayoutInflater.from(mContext);
        mData = playerArray;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PlayerObject playerObject = mData.get(position);

        ViewHolder holder;

        if (convertView == null) {
            // attachToRoot is false because the list attaches the row itself; parent is passed so
            // the row root's layout params are applied.
            convertView = mInflater.inflate(R.layout.item_new_round_dialog_player, parent, false);
            holder = new PlayersListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = ((PlayersListAdapter.ViewHolder) convertView.getTag());
        }

        holder.nameTextView.setText(playerObject.getName());

        // Cleared on every bind so a reused row never shows a value left over from another player.
        holder.numberTextView.setText("");

        // The options button carries its row position for the click listener
        holder.optionsButton.setTag(position);
        holder.optionsButton.setOnClickListener(optionsOnClickListener);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.numberTextView)
        TextView numberTextView;
        @BindView(R.id.optionsButton)
        ImageButton optionsButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
