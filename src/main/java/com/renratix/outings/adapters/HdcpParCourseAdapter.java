package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

/**
 * One row per tee box. Each row reads its values from currentHole, looked up by that tee box's id.
 */
public class HdcpParCourseAdapter extends RecyclerView.Adapter<HdcpParCourseAdapter.ViewHolder> {

    private ArrayList<TeeBoxObject> mData;
    private HoleObject currentHole;
    private Context context;

    // data is passed into the constructor
    public HdcpParCourseAdapter(Context context, ArrayList<TeeBoxObject> data, HoleObject currentHole) {
        this.context =context;
        this.mData = data;
        this.currentHole = currentHole;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hdcp_par_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Text from an earlier binding is cleared first. Any exception while filling a row is
        // caught, so the row stops at whatever text was set since and the list keeps drawing.
        holder.teeName.setText("");
        holder.parTv.setText("");
        holder.hdcpTv.setText("");
        holder.yardsTv.setText("");
        try {
            TeeBoxObject item = mData.get(position);
            holder.teeName.setText(item.getName());
            holder.parTv.setText(currentHole.parForTeeBox(item.getId())+"");
            holder.hdcpTv.setText(currentHole.hdcpForTeeBox(item.getId())+"");
            holder.yardsTv.setText(currentHole.yardsForTeeBox(item.getId())+"");
        }catch (Exception e){

        }
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tee_name)
        TextView teeName;
        @BindView(R.id.par_tv)
        TextView parTv;
        @BindView(R.id.hdcp_tv)
        TextView hdcpTv;
        @BindView(R.id.yards_tv)
        TextView yardsTv;
        ImageView img_android;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    // convenience method for getting data at click position
    public TeeBoxObject getItem(int id) {
        return mData.get(id);
    }

    /**
     * Every row depends on the hole, so all rows are redrawn when it changes.
     */
    public void setHole(HoleObject hole) {
        this.currentHole = hole;
        notifyDataSetChanged();
    }
}
