package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One round avatar per bid, loaded from the bidding member's picture.
 */
public class AllBidsRecycleAdapter extends RecyclerView.Adapter<AllBidsRecycleAdapter.ItemViewHolder> {

    /**
     * The caller's list is stored by reference. Later changes to it show up once the adapter is
     * notified.
     */
    private ArrayList<AuctionBidObject> dataSource;
    private Context mContext;

    public AllBidsRecycleAdapter(Context context, ArrayList<AuctionBidObject> inDatasource) {
        dataSource = inDatasource;
        mContext = context;

    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView circularImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AllBidsRecycleAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.bids_image_layout, parent, false);

        // Return a new holder instance
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Get the data model based on position
String nameFirstLetter = dataSource.get(position).getMember().getFirstNameFirstLetter();
        // Initials join the first letters of first and last name, e.g. "A" + "B" gives "AB".
        String lastNameFirstLetter = dataSource.get(position).getMember().getLastNameFirstLetter();

        TextDrawable drawable = TextDrawable.builder().buildRound(nameFirstLetter + lastNameFirstLetter, Color.GRAY);

        ImageTrans_CircleTransform circleTransform = new ImageTrans_CircleTransform();

        // fit() waits until the ImageView is measured, then scales to it. The circle transform
        // crops the result round.
        Picasso.with(mContext).load(dataSource.get(position).getMember().getPicture()).transform(circleTransform).fit().into(holder.circularImage);


    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        // The count always follows the shared list's current size.
        return dataSource.size();
    }
}
