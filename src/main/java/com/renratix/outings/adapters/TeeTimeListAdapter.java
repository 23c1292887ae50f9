/*
 * Lists booked tee times in a RecyclerView, one swipeable row per slot plus a footer row after
 * them. The row count is the list size plus one, so position mData.size() is the footer.
 * getItemViewType marks that position, onCreateViewHolder picks the layout by type, and
 * onBindViewHolder fills only slot rows. Time text takes the accent color from settings, with
 * spans over fixed character ranges. Delete and edit buttons hand control back to callbacks passed
 * to the constructor.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.TeeTimesListItemClickCallBack;
import com.renratix.outings.interfaces.TimeSlotItemClickCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class TeeTimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves both as the footer's view type and as the number of footer rows added in
     * getItemCount, so changing it alters both.
     */
    private static final int FOOTER_VIEW = 1;

    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<TeeTimeSlotsObject> mData;
    private TeeTimesListItemClickCallBack mListener;
    private View.OnClickListener deleteOnClickListener;
    private TimeSlotItemClickCallBack editOnClick;
    private int color;
    private SettingObject settingObject;

    public TeeTimeListAdapter(Activity context, ArrayList<TeeTimeSlotsObject> data, TeeTimesListItemClickCallBack listener, View.OnClickListener deleteClick, TimeSlotItemClickCallBack editOnClick) {
        mInflater = LayoutInflater.from(context);
        // Only the application context is kept, and onCreateViewHolder inflates with it rather
        // than with mInflater.
        mContext = context.getApplicationContext();
        this.mData = data;
        this.mListener = listener;
        this.deleteOnClickListener = deleteClick;
        this.editOnClick = editOnClick;
        String colorcode = Utils.getSettings(context).getColors().getAColor1();
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so the
        // settings color must be a valid color string or the adapter cannot be built.
        this.color = Color.parseColor(colorcode);
        settingObject = Utils.getSettings(mContext);

    }

    @Override
    public int getItemCount() {

        if (mData == null) {
            return 0;
        }
        // An empty list yields one row, the footer, while a null list yields no rows at all. For
        // example, three slots give 4 rows: positions 0 to 2 are slots and 3 is the footer.
        if (mData.size() == 0) {
            return FOOTER_VIEW;
        } else {
            return FOOTER_VIEW + mData.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return FOOTER_VIEW;
        }
        // Slot rows fall back to the default type 0, which differs from FOOTER_VIEW's 1.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        if (viewType == FOOTER_VIEW) {
            View view = layoutInflater.inflate(R.layout.tee_time_list_footer, parent, false);
            return new TeeTimeListAdapter.FooterViewHolder(view);
        }
        View view = layoutInflater.inflate(R.layout.item_teetimes, parent, false);
        return new TeeTimeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception from a slot's data is printed and swallowed, so one bad slot does not stop
        // the list. That row may keep whatever was set before the failure.
        try {
            if (holder instanceof ViewHolder) {

                final ViewHolder holderView = (ViewHolder) holder;
                final TeeTimeSlotsObject item = mData.get(position);
                holderView.slotTime.setText(getFormattedText(item.getGMTFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);
                holderView.slotDate.setText(item.getFormattedDate());
                holderView.slotDate.setTextColor(color);
                String name = item.getBookingMemberNames();

                holderView.slotMembers.setText(Html.fromHtml(name));
                holderView.notes.setText(item.getNotes() != null ? "Notes: " + item.getNotes() : "");
                holderView.notes.setVisibility(item.getNotes() != null && item.getNotes().length() > 0 ? View.VISIBLE : View.GONE);
                // All delete buttons share one listener, and the position tag set next is how that
                // listener can tell the rows apart.
                holderView.deleteButton.setOnClickListener(deleteOnClickListener);
                holderView.deleteButton.setTag(position);

                // The edit handler captures the slot object itself, not the position, so the
                // callback gets the item this row was bound to.
                holderView.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editOnClick.itemClicked(item);
                    }
                });
                holderView.editButton.setTag(position);

            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The spans assume at least 8 characters. For a text such as "07:30 AM", the accent color and
     * 1.5× size cover 0–5 ("07:30") and gray covers 6–8 ("AM"). Shorter text makes setSpan throw,
     * and the catch in onBindViewHolder absorbs it.
     */
    private SpannableString getFormattedText(String text) {
        SpannableString ss1 = new SpannableString(text);
        ss1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        ss1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return ss1;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Footer rows get a click listener that does nothing, so taps on them are handled without any
     * action.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View v) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * ButterKnife.bind fills these fields from the row's ids, and they stay package-visible so the
     * binding class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.slotDate)
        TextView slotDate;
        @BindView(R.id.slotTime)
        TextView slotTime;
        @BindView(R.id.slotMembers)
        TextView slotMembers;
        @BindView(R.id.notes)
        TextView notes;
        @BindView(R.id.deleteButton)
        AppCompatButton deleteButton;
        @BindView(R.id.editButton)
        AppCompatButton editButton;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
