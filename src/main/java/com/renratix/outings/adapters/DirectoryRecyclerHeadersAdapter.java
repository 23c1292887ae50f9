/*
 * Rows and headers are both bound by position through getItem from the parent adapter. The header
 * library draws a header wherever the header id changes from one row to the next. Members with the
 * same letter must therefore stay next to each other, or a letter's header repeats. The activity
 * passed in inflates every view and also starts the detail screen.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.activities.DirectoryDetailActivity;
import com.renratix.outings.objects.UserObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * The club directory: the members in the order given (DirectoryActivity sorts them by last name)
 * under sticky headers, one per first letter of the last name. A tap opens the member's detail.
 * Adding and filtering come from DirectoryRecyclerAdapter.
 */
public class DirectoryRecyclerHeadersAdapter extends DirectoryRecyclerAdapter<DirectoryRecyclerHeadersAdapter.MemberViewHolder>
        implements StickyRecyclerHeadersAdapter<DirectoryRecyclerHeadersAdapter.HeaderViewHolder> {

    /**
     * Inflates the rows and headers, and starts the detail screen on a tap.
     */
    private final Activity mActivity;

    public DirectoryRecyclerHeadersAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, because the RecyclerView adds the row itself.
        return new MemberViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.directory_member_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // Captured by the click listener, so a tap opens the member this row showed when it was
        // last bound. A later bind replaces the listener.
        final UserObject member = getItem(position);
        holder.name.setText(member.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DirectoryDetailActivity.class);
                // The member travels under the key "extra_member". putExtra only accepts it if
                // UserObject is Serializable or Parcelable.
                intent.putExtra("extra_member", member);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * The first letter of the last name, upper case; members without one share one header.
     */
    @Override
    public long getHeaderId(int position) {
        // Equal letters give equal ids. For example, "smith" and "Stone" both give "S", whose
        // hashCode is 83, so they fall under one header.
        return getItem(position).getLastNameFirstLetter().toUpperCase().hashCode();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.header_select_member, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Computed exactly like getHeaderId, so each header's label matches the group it heads.
        holder.letter.setText(getItem(position).getLastNameFirstLetter().toUpperCase());
    }

    /**
     * Looks up the name view once per row view, and recycled rows reuse it.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        MemberViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.memberName);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView letter;

        HeaderViewHolder(View view) {
            super(view);
            letter = (TextView) view.findViewById(R.id.headerLetter);
        }
    }
}
