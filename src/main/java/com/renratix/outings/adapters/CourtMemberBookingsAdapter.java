/*
 * Lists a member's court bookings, one row per booking. Each row shows the date, the time in the
 * server's time zone, and a bold gray line with the booking length and player name. Settings are
 * read once at construction and reused for every bind. All rows' delete buttons share one listener
 * supplied by the caller. The row position stored as each button's tag tells that listener which
 * booking was chosen.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Date;

public class CourtMemberBookingsAdapter extends RecyclerView.Adapter<CourtMemberBookingsAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<CourtMemberBookingsResponse> mData;
    private View.OnClickListener deleteOnClickListener;
    /**
     * Loaded once in the constructor; its server time-zone value converts every row's time.
     */
    private SettingObject settingObject;

    public CourtMemberBookingsAdapter(Context context,ArrayList<CourtMemberBookingsResponse> data, View.OnClickListener deleteOnClickListener) {
        this.mContext = context;
        this.mData = data;
        this.deleteOnClickListener = deleteOnClickListener;
        this.settingObject = Utils.getSettings(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public CourtMemberBookingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.court_members_list_row, parent, false);
        return new CourtMemberBookingsAdapter.ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(CourtMemberBookingsAdapter.ViewHolder holder, int position) {
        // Each booking must have a court schedule and a player, since both are read without
        // checks.
        CourtMemberBookingsResponse result = mData.get(position);

        // The schedule time is in seconds; multiplying by 1000L gives the milliseconds that Date
        // expects, in long arithmetic so large values do not wrap, e.g. 90 becomes 90,000.
        String outingDate = DateHelper.getOutingDateFormat(new Date(result.getCourtSchedule().getScheduleDatetime() * 1000L));
        holder.dateTextView.setText(outingDate);
        String outingTime = result.getCourtSchedule().getGMTFormattedTime(settingObject.getGMTServerTimeZone());
        holder.timeTextView.setText(outingTime);

        // A 30-minute booking gives "30 mins. " followed by the player's name.
        String formattedTimeName = result.getCourtsLengthMins() + " mins. " + result.getCourtPlayer().getName();
        holder.timeNameTv.setText(getFormattedText(formattedTimeName));

        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The tag is reset on every bind because holders are recycled, so it holds the position
        // this row currently shows.
        holder.deleteButton.setTag(position);

    }

    /**
     * Applies gray color and bold from index 0 to the text length, so the whole string is styled
     * and an empty string gets zero-width spans.
     */
    private SpannableString getFormattedText(String text) {
        SpannableString sb = new SpannableString(text);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.GRAY); // set color
        sb.setSpan(fcs2, 0, text.length(),0);

        StyleSpan bss2 = new StyleSpan(Typeface.BOLD); // Span to make text bold
        sb.setSpan(bss2, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // make the whole text Bold
        return sb;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.swipeLayout) SwipeLayout swipeLayout;
        @BindView(R.id.date_tv) TextView dateTextView;
        @BindView(R.id.time) TextView timeTextView;
        @BindView(R.id.time_name_tv) TextView timeNameTv;
        @BindView(R.id.deleteButton) AppCompatButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v){

            int pos = getLayoutPosition();
        }
    }


}
