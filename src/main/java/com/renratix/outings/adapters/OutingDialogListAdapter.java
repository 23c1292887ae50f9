/*
 * Backs a dialog's list of OutingsResponseObject rows, each showing a name, a formatted start date
 * and a reservation button. getView reuses recycled rows through the ViewHolder kept in the view
 * tag. It also stores the row position in the button's tag, so that one shared click listener can
 * find the item. A click opens the booking list for the outing's booking permission, shows a call
 * dialog for a registered item, or opens the outing detail for a result. Only the last two of
 * these then pass the click on to the listener given to the constructor.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.BookingsByMemberListActivity;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class OutingDialogListAdapter
 * list adapter to fill the events dialogs view list
 */

public class OutingDialogListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private Activity mActivity;
    /**
     * The caller's list itself, not a copy: getCount reads its size live and every position
     * indexes straight into it.
     */
    private ArrayList<OutingsResponseObject> mData;

    public OutingDialogListAdapter(Activity context, ArrayList<OutingsResponseObject> data, View.OnClickListener listener) {
        mActivity = context;
        mInflater = LayoutInflater.from(context);
        this.mListener = listener;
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
        // The position doubles as the id, so an id follows the slot and not the outing when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OutingsResponseObject outingResponseObject = mData.get(position);
        ViewHolder viewHolder;
        // Inflates only when there is no recycled row; a recycled row brings its holder back
        // through getTag, which saves repeating the view lookups.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.event_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleTextView.setText(outingResponseObject.getName());
        viewHolder.eventTimeTv.setText(DateHelper.getOutingDateFormat(outingResponseObject.getStartDate()));
        viewHolder.loginOrSubscribe.setText(outingResponseObject.getReservationTitle());
        viewHolder.loginOrSubscribe.setTitleTextColor(Color.WHITE);
        // The tag must be reset on every bind, because a recycled button still carries the
        // position of the row it showed before.
        viewHolder.loginOrSubscribe.setTag(position);
        viewHolder.loginOrSubscribe.setOnClickListener(itemOnClickListener);

        return convertView;
    }

    /**
     * One listener serves every row; it learns which row was tapped only from the position Integer
     * stored in the button's tag.
     */
    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer)view.getTag();
            OutingsResponseObject item = mData.get(position);
            // Both conditions are needed for the booking route: an item flagged for booking but
            // with permission id 0 falls through to the register or detail path.
            if(item.isBookingModuleAssociated() && item.getBookingModulePermissionId() > 0){
                Intent intent = new Intent(mActivity, BookingsByMemberListActivity.class);
                intent.putExtra("permission_id", item.getBookingModulePermissionId());
                intent.putExtra("extra_toolbar_title", "Booking");
                mActivity.startActivity(intent);
                // booking outings skip the listener callback
                return;
            }else{
                if (mData.get(position).isRegister()) {
                    // A registered item leads to a dialog built from the phone number in the app
                    // settings, not to the detail screen.
                    AlertHelper.showReservationCallDialog(mActivity, Utils.getSettings(mActivity).getPhone());
                } else {
                    Intent intent = new Intent(mActivity, OutingsDetailActivity.class);
                    intent.putExtra("extra_outing_item", (Serializable)mData.get(position));
                    // Request code 1 is what the activity sees in onActivityResult when the detail
                    // screen returns.
                    mActivity.startActivityForResult(intent, 1);
                }
            }
            // Reached only from the call-dialog and detail branches, since the booking branch has
            // already returned.
            mListener.onClick(view);
        }
    };

    /**
     * Holds the row's views so that recycled rows skip the id lookups; ButterKnife.bind fills the
     * annotated fields.
     */
    public static class ViewHolder {
        @BindView(R.id.title)
        public TextView titleTextView;

        @BindView(R.id.event_desc_tv)
        public TextView eventDescription ;

        @BindView(R.id.event_time)
        public TextView eventTimeTv ;

        @BindView(R.id.login_or_subscribe)
        public GoClubRoundButton loginOrSubscribe;

        /**
         * Left package-private, unlike the other fields; the binding class sets it from inside the
         * same package.
         */
        @BindView(R.id.event_item_view)
        RelativeLayout mainFrameLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
