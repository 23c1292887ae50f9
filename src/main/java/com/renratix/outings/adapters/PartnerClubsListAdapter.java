/*
 * Lists partner clubs in a ListView-style BaseAdapter that shows each club's name and list
 * address, and opens the club's detail screen on a tap. The constructor copies the given clubs
 * into the adapter's own list, so later additions or removals in the caller's list are not shown.
 * getView reuses the recycled row and the holder stored in its tag, and rebinds the texts. On a
 * tap it hands the club to PartnerClubsDetailActivity as a Serializable extra.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.PartnerClubsDetailActivity;
import com.renratix.outings.objects.PartnerClubObject;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerClubsListAdapter extends BaseAdapter {

    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            mListener.onClick(v);
        }
    };
    /**
     * The adapter's own copy of the club list; nothing in this adapter changes it after
     * construction.
     */
    private ArrayList<PartnerClubObject> mData = new ArrayList<PartnerClubObject>();
    private Activity mActivity;
    private View.OnClickListener mListener;
    private final LayoutInflater mInflater;

    public PartnerClubsListAdapter(Activity mActivity, ArrayList<PartnerClubObject> clubsObjects) {
        this.mActivity = mActivity;
        mInflater = LayoutInflater.from(mActivity);

        mData.addAll(clubsObjects);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PartnerClubsListAdapter.ViewHolder holder;
        final PartnerClubObject item = mData.get(position);

        // A new row is inflated only when no recycled view is passed in; the holder is kept in the
        // view's tag so that reuse skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_partner_club, parent, false);
            holder = new PartnerClubsListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (PartnerClubsListAdapter.ViewHolder) convertView.getTag();

        }
        holder.titleTextView.setText(item.getClubName());
        holder.address.setText(item.getListAddress());
        // Hides the address line when its text is empty, so clubs without an address show only
        // their name.
        holder.address.setVisibility(item.getListAddress().length() == 0 ? View.GONE : View.VISIBLE);

        holder.mainClubsFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PartnerClubsDetailActivity.class);
                // PartnerClubObject must be Serializable, or this cast fails when the row is
                // tapped.
                intent.putExtra("extra_partner_club_object", (Serializable) mData.get(position));
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }

    static public class ViewHolder {
        @BindView(R.id.mainOutingsFrameLayout) public FrameLayout mainClubsFrameLayout;

        @BindView(R.id.titleTextView) public TextView titleTextView;
        @BindView(R.id.address_text) public TextView address;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);

        }
    }

}
