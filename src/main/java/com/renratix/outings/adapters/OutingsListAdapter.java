/*
 * Binds outings to item_outing rows: an optional image, a title, a date, an attend button and a
 * mark checked when the user is registered. How a row looks comes from the app settings, read
 * through Utils.getSettings on every bind. The settings decide whether images appear, the title
 * and button colour, and an optional button label. Tapping the image, the whole row or the attend
 * button opens OutingsDetailActivity for a result with that row's item. Recycled rows reuse the
 * ViewHolder from the view tag, so fonts are loaded only when a row is first inflated.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.customviews.CheckableImageView;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class OutingsListAdapter
 * list adapter to fill the events view list
 */

public class OutingsListAdapter extends BaseAdapter {
    /**
     * Launches the detail screen and serves as Picasso's context; public, unlike the other fields.
     */
    public Activity mActivity;
    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private ArrayList<OutingsResponseObject> mData;
    /**
     * The same object as mActivity, held as a Context for the settings lookups.
     */
    private Context mContext;

    /**
     * Unlike the other list adapters, it takes no click listener.
     */
    public OutingsListAdapter(Activity context, ArrayList<OutingsResponseObject> data) {
        mActivity = context;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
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
        // The position stands in as the item id, so it is tied to the slot, not the outing.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OutingsResponseObject outingResponseObject = mData.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_outing, parent, false);
            viewHolder = new ViewHolder(convertView, mActivity);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // When images are off the view is set to GONE so it takes no space; both branches run
        // because a recycled row may still show an image.
        if (Utils.getSettings(mContext.getApplicationContext()).showEventImages()) {
            // Picasso loads the medium image URL in the background and puts it into the view when
            // it arrives.
            Picasso.with(mActivity).load(outingResponseObject.getMediumMainOutingImage()).into(viewHolder.iconImageView);
            viewHolder.iconImageView.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.iconImageView.setVisibility(View.GONE);
        }

        viewHolder.outingTitle.setText(outingResponseObject.getName());
        // parseColor accepts strings such as "#3366CC" and throws IllegalArgumentException for any
        // text it cannot read as a colour.
        viewHolder.outingTitle.setTextColor(Color.parseColor(Utils.getSettings(mActivity).getColors().getAColor1()));
        viewHolder.dateTextView.setText(DateHelper.getOutingDateFormat(outingResponseObject.getStartDate()));
        viewHolder.attendBtn.setTextColor(Color.parseColor(Utils.getSettings(mActivity).getColors().getAColor1()));

        // The image, the row and the attend button each get a listener doing the same thing, each
        // capturing this bind's position.
        viewHolder.iconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OutingsDetailActivity.class);
                intent.putExtra("extra_outing_item", (Serializable)mData.get(position));
                mActivity.startActivityForResult(intent, 1);
            }
        });

        viewHolder.mainOutingsFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OutingsDetailActivity.class);
                intent.putExtra("extra_outing_item", (Serializable)mData.get(position));
                mActivity.startActivityForResult(intent, 1);
            }
        });

        // The configured label replaces the layout's button text only when the setting flag is on.
        if(Utils.getSettings(mContext).isRegisterBtnText()){
            viewHolder.attendBtn.setText(Utils.getSettings(mContext).getRegisterBtnText());
        }

        viewHolder.attendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OutingsDetailActivity.class);
                intent.putExtra("extra_outing_item", (Serializable)mData.get(position));
                mActivity.startActivityForResult(intent, 1);
            }
        });

        // Both states are set explicitly, so a recycled row never keeps the previous outing's
        // registration mark.
        if(outingResponseObject.isRegister()){
            viewHolder.eventMarkIc.setChecked(true);
        } else {
            viewHolder.eventMarkIc.setChecked(false);
        }

        // The rounded background is rebuilt and set on every bind, not once per inflated row.
        viewHolder.attendBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(mActivity, 0));
        return convertView;
    }

    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            mListener.onClick(view);
        }
    };

    /**
     * Created once per inflated row; the constructor also applies the row's fonts, so later binds
     * do not reload them.
     */
    public static class ViewHolder {

        @BindView(R.id.iconImageView)
        public ImageView iconImageView;
        @BindView(R.id.outing_title)
        public TextView outingTitle;
        @BindView(R.id.dateTextView)
        public TextView dateTextView;
        @BindView(R.id.event_mark_ic)
        public CheckableImageView eventMarkIc;
        @BindView(R.id.attend_btn)
        public TextView attendBtn;
        @BindView(R.id.mainOutingsFrameLayout)
        public RelativeLayout mainOutingsFrameLayout;

        public ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);

            // Both fonts are read from the app's assets each time a holder is created; the regular
            // one serves the date and button, the bold one the title.
            Typeface opensQuareRegulerFornt = Typeface.createFromAsset(context.getAssets(), "fonts/JosefinSans_Regular.ttf");
            Typeface opensQuareSemiBoldFornt = Typeface.createFromAsset(context.getAssets(), "fonts/JosefinSans_Bold.ttf");

            dateTextView.setTypeface(opensQuareRegulerFornt);
            outingTitle.setTypeface(opensQuareSemiBoldFornt);
            attendBtn.setTypeface(opensQuareRegulerFornt);
        }
    }

}
