/*
 * Lists courses under a header row. Position 0 shows the name and handicap value from the lookup
 * response, and each later position shows one course card holding a horizontal list of its tee
 * boxes. getItemViewType picks header or item, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it, shifting positions down by one to index the course list. Holders
 * fill their fields through ButterKnife's generated binding classes. A footer holder with a seek
 * bar writes its progress into the shared slopeValue field.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.support.Utils;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;

public class HdcpCourseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<CourseObject> mData;
    private GhinLookupResponseObject ghinResponse;
    /**
     * Written by any footer holder's seek bar as its progress changes; starts at 120.
     */
    private float slopeValue=120;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * The list is stored by reference, not copied, so callers that change it must notify the
     * adapter.
     */
    public HdcpCourseRecyclerAdapter(Context context, ArrayList<CourseObject> listCourse,GhinLookupResponseObject ghinResponse) {
        this.context = context;
        this.mData = listCourse;
        this.ghinResponse = ghinResponse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_handicap, viewGroup, false);
            return new ItemViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_handicap_header_item, viewGroup, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_handicap_footer_item, viewGroup, false);
            return new FooterViewHolder(v);
        } else return null;
    }

    /**
     * Replaced on every item bind, so it refers only to the adapter of the most recently bound
     * course card.
     */
    SlopeIndexRecyclerAdapter slopeIndexRecyclerAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.nameTextView.setText(ghinResponse.getName());
            // One decimal, then any minus sign becomes a plus. For example, -2.34 gives "+2.3" and
            // 12.46 gives "12.5". The default locale can make the separator a comma.
            String hdcp =String.format("%.1f", ghinResponse.getHandicapValue()).replace("-","+");
            headerViewHolder.hdcpIndexValueTv.setText(hdcp);
            // The colour string comes from settings, and Color.parseColor throws
            // IllegalArgumentException if it is not a recognised colour.
            headerViewHolder.hdcpIndexValueTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        } else if (holder instanceof ItemViewHolder) {
            // A new manager is made on each bind because a LayoutManager cannot be attached to two
            // RecyclerViews, and recycled cards get a fresh one.
            LinearLayoutManager horizontalManager = new LinearLayoutManager(context);
            horizontalManager.setOrientation(RecyclerView.HORIZONTAL);
            // position 0 is the header, so items are shifted by one
            final CourseObject item = mData.get(position - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.courseTitle.setText(item.getName());
            itemViewHolder.slopesRecyclerView.setLayoutManager(horizontalManager);
            // Each card gets its own adapter over that course's tee boxes and the same handicap
            // value.
            slopeIndexRecyclerAdapter = new SlopeIndexRecyclerAdapter(item.getTeeBoxes(), ghinResponse.getHandicapValue());
            itemViewHolder.slopesRecyclerView.setAdapter(slopeIndexRecyclerAdapter);
            // More than four tee boxes shows the scroll arrows, so 5 shows them and 4 hides them.
            // Both branches set visibility so a recycled card never keeps the previous course's
            // state.
            if (item.getTeeBoxes().size()>4){
                itemViewHolder.arrowLeft.setVisibility(View.VISIBLE);
                itemViewHolder.arrowRight.setVisibility(View.VISIBLE);
            }else{
                itemViewHolder.arrowLeft.setVisibility(View.GONE);
                itemViewHolder.arrowRight.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty course list still yields a count of 1.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header. Every other position maps to an item, so TYPE_FOOTER is
        // never returned here.
        if (position == 0) return TYPE_HEADER;
        else return TYPE_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_title)
        TextView courseTitle;
        @BindView(R.id.arrowLeft)
        ImageView arrowLeft;
        @BindView(R.id.arrowRight)
        ImageView arrowRight;
        @BindView(R.id.slopesRecyclerView)
        RecyclerView slopesRecyclerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder implements IndicatorSeekBar.OnSeekBarChangeListener {

        IndicatorSeekBar seekBar;
        @BindView(R.id.courseHdcpTv)
        TextView courseHdcpTv;
        @BindView(R.id.slopeTv)
        TextView slopeTv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            seekBar = (IndicatorSeekBar) itemView.findViewById(R.id.seekBar);
            seekBar.setOnSeekChangeListener(this);

        }

        @Override
        public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
           // Writes into the outer adapter's field, so the last footer moved sets slopeValue.
           // Progress 134 shows "Slope: 134".
           slopeValue = progress;
           slopeTv.setText("Slope: "+progress);
        }

        /**
         * This and the two callbacks after it are required by the listener interface and do
         * nothing.
         */
        @Override
        public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowSection, boolean fromUserTouch) {

        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.handicapIndexValueTextView)
        TextView hdcpIndexValueTv;
        @BindView(R.id.handicapIndexLabelTextView)
        TextView hdcpIndexLable;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
