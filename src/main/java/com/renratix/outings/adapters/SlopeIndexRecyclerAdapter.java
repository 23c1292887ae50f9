/*
 * Shows one row per tee box: its two colors as left and right semicircles, a number computed from
 * the tee box and a handicap value, and the tee box name below. onCreateViewHolder inflates every
 * row from a single layout. onBindViewHolder reads the tee box at that position and fills the
 * holder each time it is called. The handicap is fixed at construction and shared by every row.
 */
package com.renratix.outings.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.support.LeftSemiCircle;
import com.renratix.outings.support.LeftSemiCircleAnimation;
import com.renratix.outings.support.RightSemiCircle;
import com.renratix.outings.support.RightSemiCircleAnimation;

import java.util.ArrayList;

public class SlopeIndexRecyclerAdapter extends RecyclerView.Adapter<SlopeIndexRecyclerAdapter.ViewHolder> {

    private ArrayList<TeeBoxObject> teeBoxList;
    private Float handicapValue;

    public SlopeIndexRecyclerAdapter(ArrayList<TeeBoxObject> teeBox, Float handicap) {
        teeBoxList = teeBox;
        handicapValue = handicap;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.slopeIndexTextView)
        TextView slopeIndexTextView;

        @BindView(R.id.leftCircle)
        LeftSemiCircle leftSemiCircle;

        @BindView(R.id.rightCircle)
        RightSemiCircle rightSemiCircle;

        @BindView(R.id.slopeIndexBottomTextView)
        TextView slopeIndexBottomTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slope_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // tee box needs two valid color strings such as "#FF0000".
        int leftcolor = Color.parseColor(teeBoxList.get(position).getColor());
        int rightcolor = Color.parseColor(teeBoxList.get(position).getColor2());

        holder.leftSemiCircle.setColor(leftcolor);
        LeftSemiCircleAnimation leftSemiCircleAnimation = new LeftSemiCircleAnimation(holder.leftSemiCircle, 180);
        // With a zero duration the animation ends as soon as it starts, so the semicircle appears
        // in its final state without visible motion.
        leftSemiCircleAnimation.setDuration(0);
        holder.leftSemiCircle.startAnimation(leftSemiCircleAnimation);

        holder.rightSemiCircle.setColor(rightcolor);
        RightSemiCircleAnimation rightSemiCircleAnimation = new RightSemiCircleAnimation(holder.rightSemiCircle, 180);
        rightSemiCircleAnimation.setDuration(0);
        holder.rightSemiCircle.startAnimation(rightSemiCircleAnimation);

         holder.slopeIndexTextView.setText(getFormattedHCValue(teeBoxList.get(position), handicapValue));
         holder.slopeIndexTextView.setTextColor(Color.BLACK);
         holder.slopeIndexBottomTextView.setText(teeBoxList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return teeBoxList.size();
    }


    private String getFormattedHCValue(TeeBoxObject teeBoxObject, Float hc) {
        // The value is printed as a plain integer, so positive numbers carry no sign. For example,
        // 12 shows as "12" while -3 becomes "+3".
        String hcString = String.format("%d", teeBoxObject.userSlopValue(hc));
        // Negative values are shown with a plus sign
        return hcString.replace("-", "+");
    }
}
