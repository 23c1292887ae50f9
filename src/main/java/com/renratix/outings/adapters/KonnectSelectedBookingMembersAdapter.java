/*
 * Lists selected booking players by name and ends the list with one footer row whose tap asks the
 * listener to add more players. The data list mixes TeeTimesMemberObject and GuestObject entries;
 * positions 0 to size-1 show them and position size is the footer, so three players give four
 * rows. getItemViewType marks that last position, so onCreateViewHolder inflates the footer layout
 * for it and the normal row layout otherwise.
 */
package com.renratix.outings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.AddMorePlayersOnClickListener;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.TeeTimesMemberObject;

import java.util.ArrayList;

public class KonnectSelectedBookingMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Normal rows get the base adapter's default type 0, so this value only has to differ from 0.
     */
    private final static int FOOTER_VIEW = 1;
    ArrayList<Object> data = new ArrayList<Object>();
    AddMorePlayersOnClickListener mListener;

    public KonnectSelectedBookingMembersAdapter(ArrayList<Object> data, AddMorePlayersOnClickListener mListener) {
        this.data = data;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_footer, parent, false);
            return new FooterViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_normal, parent, false);
        NormalViewHolder vh = new NormalViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            // handle normal view
            if (holder instanceof NormalViewHolder) {
                NormalViewHolder vh = (NormalViewHolder) holder;
                // Anything that is not a TeeTimesMemberObject is cast to GuestObject; if that cast
                // or any other step throws, the catch below prints it and the row keeps its
                // earlier text.
                if (data.get(position) instanceof TeeTimesMemberObject) {
                    TeeTimesMemberObject mMemberObject = (TeeTimesMemberObject) data.get(position);
                    vh.playerNames.setText(mMemberObject.getName());
                } else {
                    GuestObject mMemberObject = (GuestObject) data.get(position);
                    vh.playerNames.setText(mMemberObject.getName());
                }
            }

            // handle footer view
            else if (holder instanceof FooterViewHolder) {
                FooterViewHolder vh = (FooterViewHolder) holder;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer.
        if (data == null) {
            return 0;
        }
        // Add extra view to show the footer view
        else if (data.size() == 0) {
            // An empty list still shows the footer by itself, the same count the general formula
            // below would give.
            return 1;
        }
        return data.size() + 1; // plus 1 for the footer view
    }

    @Override
    public int getItemViewType(int position) {
        if (position == data.size()) {
            return FOOTER_VIEW;
        }

        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerNames)
        TextView playerNames;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.addMorePlayers)
        TextView addMorePlayers;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is read from the adapter at tap time, and a tap anywhere on the footer
            // row counts, not only a tap on the text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.addMorePlayers();
                }
            });
        }
    }
}
