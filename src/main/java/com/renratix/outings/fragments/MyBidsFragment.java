/*
 * Lists the auctions the current member has bid on in the current outing, earliest final date
 * first. fetchItems shows a progress dialog and sends the outing and member ids to the server.
 * myBidsCallBack then stores the sorted result in mData and builds a new adapter, or shows the
 * empty label. Live events come through the listener methods: an added item is inserted and
 * re-sorted, a deleted or finished item triggers a full reload, and a bid update changes the
 * matching row in place. Loads start when the page becomes visible and on resume when the
 * application holds a pending bid object.
 */
package com.renratix.outings.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.AuctionDetailActivity;
import com.renratix.outings.adapters.AuctionsListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.AuctionItemEventListener;
import com.renratix.outings.interfaces.PusherCallBacks;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.AuctionRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBidsFragment extends Fragment implements AuctionItemEventListener, PusherCallBacks {


    LayoutInflater layoutInflater;

    public ProgressDialog progressDialog;

    @BindView(R.id.myBidsListView)
    ListView myBidsListView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    private ArrayList<AuctionObject> mData;
    private AuctionsListAdapter auctionsListAdapter;

    /**
     * Saved in onAttach and used by most event handlers to post list changes to the UI thread.
     */
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        final View root = inflater.inflate(R.layout.my_bids_fragment, container, false);
        ButterKnife.bind(this, root);
        // showProgress uses this dialog, so fetchItems depends on onCreateView having run first.
        progressDialog = new ProgressDialog(getActivity());

        return root;
    }

    private void fetchItems() {
        showProgress(getString(R.string.progress_message_load));

        AuctionRequestObject filterRequestObject = new AuctionRequestObject();
        // Both ids come from stored session data; the member id is sent as text, so user id 42
        // becomes "42".
        filterRequestObject.setOutingId(Utils.getOuting(getActivity()).getId());
        filterRequestObject.setMemberId(Utils.getUser(getActivity()).getId() + "");
        ServerCom.getInstance().getAllBids(filterRequestObject, myBidsCallBack);
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user cannot dismiss it; only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }


    Callback<List<AuctionObject>> myBidsCallBack = new Callback<List<AuctionObject>>() {
        @Override
        public void onResponse(Call<List<AuctionObject>> call, Response<List<AuctionObject>> response) {
            hideProgress();
            // The dialog is closed first, and a fragment with no context then skips all view work.
            if (getContext() == null) {
                return;
            }
            List<AuctionObject> auctionObjectList = response.body();
            Log.v("Auctions Callback", "Response:" + String.valueOf(response.body()));
            if ((auctionObjectList != null) && (auctionObjectList.size() > 0)) {
                Log.v("Auctions Callback", "Auctions List:" + auctionObjectList.size());
                // The response body is used directly as mData (cast to ArrayList) and sorted in
                // place before being shown.
                mData = (ArrayList<AuctionObject>) auctionObjectList;
                Collections.sort(mData, comparator);
                setAuctionsList(mData);
            } else {
                myBidsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(Call<List<AuctionObject>> call, Throwable t) {
            hideProgress();
            myBidsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Orders by final date, ascending; for example, final dates 200, 100 and 300 sort to 100, 200,
     * 300.
     */
    Comparator<AuctionObject> comparator = new Comparator<AuctionObject>() {
        @Override
        public int compare(AuctionObject o1, AuctionObject o2) {
            return Long.valueOf(o1.getFinalDate()).compareTo(o2.getFinalDate());
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

    }

    public void setAuctionsList(ArrayList<AuctionObject> list) {
        // An empty list swaps in the empty label. Otherwise a fresh adapter replaces any earlier
        // one, with this fragment receiving item clicks.
        if (list.isEmpty()) {
            myBidsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            myBidsListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            auctionsListAdapter = new AuctionsListAdapter(getActivity(), list, this);
            myBidsListView.setAdapter(auctionsListAdapter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser == true) {
            fetchItems();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null bid object on the application works as a one-shot signal: it triggers a
        // reload and is then cleared, so the next resume does not reload again.
        if ((((GoClub) getActivity().getApplicationContext()).getAuctionBidObject()) != null) {
            fetchItems();
            ((GoClub) getActivity().getApplicationContext()).setAuctionBidObject(null);
        }

    }

    @Override
    public void AuctionItemClicked(AuctionObject auctionObject) {
        Intent i = new Intent(getActivity(), AuctionDetailActivity.class);
        // The whole auction object travels as an extra alongside its id, so its type must be one
        // that putExtra accepts (Serializable or Parcelable).
        i.putExtra("extra_auction_id", auctionObject.getId());
        i.putExtra("extra_auction_item", auctionObject);
        startActivity(i);
    }

    @Override
    public void itemAdded(final AuctionObject itemAdded) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // With an adapter present, the new item is appended, the list is re-sorted and the
               // rows are redrawn. With no adapter, the just-added data is cleared and fetchItems
               // loads the full list from the server instead.
               if (mData==null)  mData = new ArrayList<>();
                mData.add(itemAdded);
                Collections.sort(mData, comparator);

                if (auctionsListAdapter != null) {
                    auctionsListAdapter.notifyDataSetChanged();
                    myBidsListView.invalidateViews();
                } else {
                    mData.clear();
                    fetchItems();
                }

            }
        });


    }

    @Override
    public void itemDeleted(final AuctionObject itemDeleted) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A deleted item is not removed locally; mData is emptied and the adapter
                // notified, then the whole list is fetched again.
                if (itemDeleted != null) {
                    if (mData != null) {
                        mData.clear();
                    }

                    if (auctionsListAdapter != null) {
                        auctionsListAdapter.notifyDataSetChanged();
                    }
                    fetchItems();
                }
            }
        });
    }

    @Override
    public void itemUpdated(AuctionBidObject bidAdded) {
        // Finds the first auction whose id equals the bid's item id. It records the bid as that
        // auction's last bid, adds one to its bid count and redraws on the UI thread. An exception
        // on any row is ignored, and the scan moves on.
        for (int i = 0; i < mData.size(); i++) {
            try {
                if (mData.get(i).getId() == bidAdded.getItemId()) {
                    mData.get(i).setLastBid(bidAdded);
                    mData.get(i).incrementBid(1);

                    runUIThread();
                    break;
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void itemFinished(AuctionObject itemFinished) {
        // A null finished item is ignored; otherwise the same clear-and-reload path as a delete
        // runs, posted through getActivity() instead of the saved activity.
        if (itemFinished != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mData != null) {
                        mData.clear();
                    }

                    if (auctionsListAdapter != null) {
                        auctionsListAdapter.notifyDataSetChanged();
                        myBidsListView.invalidateViews();
                    }
                    fetchItems();
                }
            });


        }
    }

    /**
     * Redraws the current rows without fetching anything from the server.
     */
    public void updateListView() {
        runUIThread();
    }

    private void runUIThread() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is redrawn until a first non-empty load has built the adapter.
                if ((auctionsListAdapter != null) && (myBidsListView != null)) {
                    auctionsListAdapter.notifyDataSetChanged();
                    myBidsListView.invalidate();
                }
            }
        });
    }
}
