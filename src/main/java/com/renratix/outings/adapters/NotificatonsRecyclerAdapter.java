/*
 * Shows at most ten notifications in a RecyclerView, each row holding the message, a formatted
 * time and a delete button inside a swipe layout. Every bind gives the delete button the listener
 * passed to the constructor. It also tags the button with the row's position, so that listener can
 * read the tag to tell which entry was pressed. The backing list is shared with the caller by
 * reference.
 */
package com.renratix.outings.adapters;

import android.content.Context;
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
import com.renratix.outings.objects.NotificationsResponseObject;

import java.util.ArrayList;

public class NotificatonsRecyclerAdapter extends
        RecyclerView.Adapter<NotificatonsRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<NotificationsResponseObject> mData;
    private View.OnClickListener deleteOnClickListener;


    public NotificatonsRecyclerAdapter(final Context context,
                                       ArrayList<NotificationsResponseObject> data,
                                       View.OnClickListener deleteOnClickListener) {
        this.mContext = context;
        this.mData = data;
        this.deleteOnClickListener = deleteOnClickListener;
    }

    @Override
    public int getItemCount() {
        // Rows past the tenth are never created. For example, 15 notifications give a count of 10
        // and 4 give 4, so onBindViewHolder only sees positions 0 to 9.
        if (mData.size() > 10) {
            return 10;
        } else {
            return mData.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        @BindView(R.id.messageTv)
        TextView messageTv;

        @BindView(R.id.readTv)
        TextView readTv;

        @BindView(R.id.timeTv)
        TextView timeTv;

        @BindView(R.id.deleteButton)
        AppCompatButton deleteButton;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

          int position =  getLayoutPosition();
        }
    }


    @Override
    public NotificatonsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's context rather than the parent's, so the row takes that
        // context's theme.
        View v = LayoutInflater.from(mContext).inflate(R.layout.notifications_list_row, parent, false);


        ViewHolder vh = new ViewHolder(v);

        return vh;
    }


    @Override
    public void onBindViewHolder(NotificatonsRecyclerAdapter.ViewHolder holder, int position) {

        final NotificationsResponseObject dataField = mData.get(position);

        holder.messageTv.setText(dataField.getMessage());

        holder.timeTv.setText(dataField.getFormattedDateTime());

        // One listener instance serves every row; the tag set next is what tells the rows apart.
        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The tag is the position at bind time and is reset on every bind, so a recycled button
        // does not keep the index of the row it showed before.
        holder.deleteButton.setTag(position);

    }


}
