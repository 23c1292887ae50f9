/*
 * Shows promotional banners in a RecyclerView, one row per PromoBannersResponseObject, with a
 * title, a short description and a background image loaded by Picasso. Each ViewHolder registers
 * itself as its row's click listener. On a tap it routes by the banner's objectType string to an
 * outing detail, the today screen, a promotion detail or an external URL.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.activities.PromotionDetailActivity;
import com.renratix.outings.activities.TodayActivity;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class BannersListAdapter extends RecyclerView.Adapter<BannersListAdapter.ViewHolder> {

    private ArrayList<PromoBannersResponseObject> mData;
    private Context mContext;


    public BannersListAdapter(Context mContext, ArrayList<PromoBannersResponseObject> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Every row uses the same item_promotion_view layout, so viewType is not consulted.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_promotion_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        PromoBannersResponseObject object = mData.get(position);

        viewHolder.title.setText(object.getTitle());

        viewHolder.desc.setText(object.getShortDescription());


        Picasso.with(mContext).load(object.getImage())
                .into(viewHolder.bgImage);


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_tv)
        TextView title;

        @BindView(R.id.desc_tv)
        TextView desc;

        @BindView(R.id.background_iv)
        ImageView bgImage;

        /**
         * The click listener is set once here rather than in onBindViewHolder, so the handler has
         * to look up its banner by position at click time.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's position in the latest layout and selects the
            // banner in mData.
            int position = getLayoutPosition();
            String objectType = mData.get(position).getObjectType();
            Intent intent = null;

            // Outing and Promotion pass the banner itself as a Serializable extra under
            // "extra_banner_obj", and Today opens with no extras. External Url opens the url only
            // when it is non-null, and any other type does nothing.
            switch (objectType) {
                case "Outing":
                    intent = new Intent(mContext, OutingsDetailActivity.class);

                    intent.putExtra("extra_banner_obj", (Serializable) mData.get(position));
                    mContext.startActivity(intent);
                    break;

                case "Today":
                    intent = new Intent(mContext, TodayActivity.class);

                    mContext.startActivity(intent);
                    break;

                case "Promotion":
                    intent = new Intent(mContext, PromotionDetailActivity.class);

                    intent.putExtra("extra_banner_obj", (Serializable) mData.get(position));
                    mContext.startActivity(intent);
                    break;

                case "External Url":
                    if (mData.get(position).getUrl() != null) {
                        Utils.gotoURL(mContext, mData.get(position).getUrl());
                    }
                    break;
            }
        }
    }

}
