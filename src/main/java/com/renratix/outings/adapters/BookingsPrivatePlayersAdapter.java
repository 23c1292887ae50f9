/*
 * Lists private players in a RecyclerView, one row per PrivatePlayerObject. Each row shows the
 * first name followed by the last name in bold. A "+N" label shows when the player's capacity is
 * above zero.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.PrivatePlayerObject;

import java.util.ArrayList;

public class BookingsPrivatePlayersAdapter extends RecyclerView.Adapter<BookingsPrivatePlayersAdapter.ViewHolder> {


    private ArrayList<PrivatePlayerObject> mData;
    private Context mContext;

    /**
     * courtsList is kept as given, not copied, so later changes to it show up after the adapter is
     * notified.
     */
    public BookingsPrivatePlayersAdapter(Context context, ArrayList<PrivatePlayerObject> courtsList) {
        this.mContext = context;
        this.mData = courtsList;

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_private_player_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrivatePlayerObject playerObject = mData.get(position);
        // For first name A and last name B the markup is "A <b>B</b> ", which renders B in bold.
        // The names go into the HTML unescaped.
        String name = playerObject.getFirstName() + " " + "<b>" + playerObject.getLastName() + "</b> ";
        holder.memberTv.setText(Html.fromHtml(name));
        // A capacity of 2 shows "+2". Zero or below hides the label with INVISIBLE, so it still
        // takes up its space in the row. Both branches set visibility, so recycled rows stay
        // correct.
        if (playerObject.getCapacity() > 0) {
            holder.additionalPlayers.setVisibility(View.VISIBLE);
            holder.additionalPlayers.setText("+"+playerObject.getCapacity());
        }else{
            holder.additionalPlayers.setVisibility(View.INVISIBLE);
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.memberNameTv)
        TextView memberTv;
        @BindView(R.id.additionalPeople)
        TextView additionalPlayers;

        public ViewHolder(View rowview) {
            super(rowview);
            ButterKnife.bind(this, rowview);
        }

    }
}
