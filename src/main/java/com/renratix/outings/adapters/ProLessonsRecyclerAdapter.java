/*
 * Shows pro lessons in a RecyclerView, one swipeable row per lesson with its date, its time and a
 * line holding the length and the player name. Holders are inflated once and refilled in
 * onBindViewHolder from the caller's list, which the adapter keeps by reference and does not copy.
 * Every row's delete button shares the one caller-supplied click listener and carries its row
 * position as a tag, so that listener decides which lesson is meant.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.util.Date;
import java.util.List;

public class ProLessonsRecyclerAdapter extends RecyclerView.Adapter<ProLessonsRecyclerAdapter.ViewHolder> {

    private List<ProLessonResponseObject> mData;
    private Context mContext;
    private SettingObject settingObject;
    private View.OnClickListener deleteOnClickListener;

    public ProLessonsRecyclerAdapter(Context context, List<ProLessonResponseObject> data, View.OnClickListener deleteOnClickListener) {
        mContext = context;
        mData = data;
        this.deleteOnClickListener = deleteOnClickListener;
        // Settings are read once here, so every row uses the same server time zone for as long as
        // this adapter lives.
        settingObject = Utils.getSettings(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ProLessonsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.prolesson_list_row, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ProLessonsRecyclerAdapter.ViewHolder holder, int position) {

        ProLessonResponseObject proLesson = mData.get(position);
        // The schedule value is treated as seconds since the epoch and multiplied by 1000L into
        // the milliseconds Date expects; the L makes the product a long, e.g. 1500000000 becomes
        // 1500000000000.
        holder.dateTextView.setText(DateHelper.getOutingDateFormat(new Date(proLesson.getProPlayersScheduleObject().getScheduleDatetime() * 1000L)));
        holder.timeTextView.setText(proLesson.getProPlayersScheduleObject().getGMTFormattedTime(settingObject.getGMTServerTimeZone()));
        // Produces text like "30 mins. Name"; getFormattedText styles it by fixed character
        // offsets, so this prefix and those offsets must change together.
        holder.timeNameTv.setText(getFormattedText(proLesson.getLength() + " mins. " + proLesson.getProPlayer().getName()));

        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The shared listener has no other way to tell which row was tapped, so it reads this
        // position back from the tag.
        holder.deleteButton.setTag(position);
    }

    private SpannableString getFormattedText(String text) {
        String price = text;
        SpannableString styledPrice = new SpannableString(price);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.GRAY);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        // For "30 mins. Pro" the bold gray span covers indices 0 to 6 ("30 mins"), the period at 7
        // stays plain, and the light gray span runs from the space at 8 to the end.
        styledPrice.setSpan(fcs, 0, 7, 0);
        styledPrice.setSpan(bss, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledPrice.setSpan(new ForegroundColorSpan(Color.LTGRAY), 8, text.length(), 0);
        return styledPrice;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.date_tv) TextView dateTextView;
        @BindView(R.id.time) TextView timeTextView;
        @BindView(R.id.time_name_tv) TextView timeNameTv;
        @BindView(R.id.swipeLayout) SwipeLayout swipeLayout;
        @BindView(R.id.deleteButton) AppCompatButton deleteButton;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition(); // gets item position
        }
    }

}
