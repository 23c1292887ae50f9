/*
 * Lists the current outing's auctions in a RecyclerView, or an empty-state text when there are
 * none, and opens AuctionDetailActivity for a tapped item. onCreateView loads the full list behind
 * a progress dialog, and allAuctionsCallBack sorts it by id and builds a new adapter through
 * setAuctionsList. Later, onResume quietly refetches into the existing adapter. PusherCallBacks
 * events add, remove or update single entries, or, for a finished auction, clear the list and
 * repeat the full load. mData and auctionsListAdapter are the shared state these paths touch.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.AuctionDetailActivity;
import com.renratix.outings.adapters.AuctionsRecycleListAdapter;
import com.renratix.outings.interfaces.AuctionItemEventListener;
import com.renratix.outings.interfaces.PusherCallBacks;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.AuctionRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Global;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAuctionsFragment extends Fragment implements AuctionItemEventListener, PusherCallBacks {

    LayoutInflater layoutInflater;

    @BindView(R.id.auctionsListView)
    RecyclerView auctionsListView;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    private AuctionsRecycleListAdapter auctionsListAdapter;

    /**
     * Kept from onAttach so the event callbacks can post their changes to the UI thread.
     */
    private Activity mActivity;

    /**
     * Holds the list from the last full load, sorted by id. It is the list passed to the adapter
     * in setAuctionsList.
     */
    private ArrayList<AuctionObject> mData;

    private boolean isVisible = false;

    /**
     * Created once in onCreateView. showProgress and hideProgress reuse it for every full load.
     */
    public ProgressDialog progressDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.all_auctions_fragment, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity());
        // Starts the first load. onResume refetches only after this load has produced an adapter
        // with items.
        fetchItems();
        return view;
    }

    /**
     * Shows a non-cancelable progress dialog. Both the response path and the failure path of
     * allAuctionsCallBack hide it.
     */
    private void fetchItems() {
        showProgress(getString(R.string.progress_message_load));
        AuctionRequestObject auctionRequestObject = new AuctionRequestObject();
        // The request carries only the id of the outing that Utils.getOuting returns for this
        // activity.
        auctionRequestObject.setOutingId(Utils.getOuting(getActivity()).getId());
        ServerCom.getInstance().getAllAuctions(auctionRequestObject, allAuctionsCallBack);
    }

    public void showProgress(String msg) {
        progressDialog.setMessage(msg);
        // With setCancelable(false), back presses and outside taps do not close it, so it stays up
        // until hideProgress cancels it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * An empty list shows the empty text instead. A non-empty one gets a new layout manager and a
     * new adapter on each call, so calling this again replaces the previous adapter rather than
     * updating it.
     */
    public void setAuctionsList(ArrayList<AuctionObject> resultObjects) {
        if(resultObjects.isEmpty()) {
            auctionsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            auctionsListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            auctionsListView.setLayoutManager(linearLayoutManager);
            // This fragment is the adapter's AuctionItemEventListener, so taps reach
            // AuctionItemClicked.
            auctionsListAdapter = new AuctionsRecycleListAdapter(getActivity(), resultObjects, this);
            auctionsListView.setAdapter(auctionsListAdapter);
        }
    }

    Callback<List<AuctionObject>> allAuctionsCallBack = new Callback<List<AuctionObject>>() {
        @Override
        public void onResponse(Call<List<AuctionObject>> call, Response<List<AuctionObject>> response) {
            hideProgress();
            List<AuctionObject> auctionObjectList = response.body();
            Log.v("Auctions Callback", "Response:" + response.body());
            if (auctionObjectList != null && auctionObjectList.size() > 0) {
                Log.v("Auctions Callback", "Auctions List:" + auctionObjectList.size());
                // The response body itself becomes mData, so the list sorted here is the one
                // passed to setAuctionsList.
                mData = (ArrayList<AuctionObject>) auctionObjectList;
                Collections.sort(mData, comparator);
                setAuctionsList(mData);
            } else {
                // A null body, as on an error status, or an empty list falls back to the
                // empty-state text without touching mData.
                auctionsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<AuctionObject>> call, Throwable t) {
            hideProgress();
            auctionsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Orders auctions by id as integers, ascending: ids 12, 3 and 7 come out as 3, 7, 12.
     */
    Comparator<AuctionObject> comparator = new Comparator<AuctionObject>() {
        @Override
        public int compare(AuctionObject s1, AuctionObject s2) {
            return Integer.valueOf(s1.getId()).compareTo(Integer.valueOf(s2.getId()));
        }
    };

    /**
     * Used only by fetchItemsInBackGround. No progress dialog is shown for this request, and
     * results go into the existing adapter instead of a new one.
     */
    Callback<List<AuctionObject>> fetchItemsInBgCallBack = new Callback<List<AuctionObject>>() {
        @Override
        public void onResponse(Call<List<AuctionObject>> call, Response<List<AuctionObject>> response) {
            hideProgress();
            List<AuctionObject> auctionObjectList = response.body();
            Log.v("Auctions Callback", "Response:" + response.body());
            // An empty or null result leaves the current list unchanged, unlike the full load,
            // which switches to the empty text.
            if (auctionObjectList != null && auctionObjectList.size() > 0) {
                Log.v("Auctions Callback", "Auctions List:" + auctionObjectList.size());
                final ArrayList<AuctionObject> mList = (ArrayList<AuctionObject>) auctionObjectList;
                Activity activity = getActivity();
                // The fragment may have been detached by the time the response arrives, in which
                // case the update is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // auctionsListAdapter is set here, since onResume starts this request only
                        // when the adapter exists.
                        auctionsListAdapter.updateAuctionsList(mList);
                    }
                });
            }
        }

        @Override
        public void onFailure(Call<List<AuctionObject>> call, Throwable t) {
            hideProgress();
        }
    };

    public void updateListView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until the first load has filled an adapter with at least one item. The
        // initial load comes from onCreateView.
        if (auctionsListAdapter != null && auctionsListAdapter.getItemCount() > 0) {
            fetchItemsInBackGround();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void AuctionItemClicked(AuctionObject auctionObject) {
        Intent intent=new Intent(getActivity(),AuctionDetailActivity.class);
        // The detail screen receives both the auction id and the whole auction object.
        intent.putExtra("extra_auction_id",auctionObject.getId());
        intent.putExtra("extra_auction_item", auctionObject);
        startActivity(intent);
    }

    @Override
    public void itemAdded(final AuctionObject itemAdded) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mData is still null if no full load has returned items, so it is created before
                // appending.
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                mData.add(itemAdded);
                if (auctionsListAdapter != null) {
                    auctionsListAdapter.itemAdded(itemAdded);
                }
            }
        });
    }

    @Override
    public void itemDeleted(final AuctionObject itemDeleted) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter shares mData and removes the one entry from it.
                if (itemDeleted != null) {
                    if (auctionsListAdapter != null) {
                        auctionsListAdapter.itemDeleted(itemDeleted);
                    }
                }
            }
        });
    }

    @Override
    public void itemUpdated(final AuctionBidObject itemUpdated) {
         // Bid updates go through Global.runOnUiThread in runUIThread rather than through
         // mActivity.
         runUIThread(itemUpdated);
    }
    @Override
    public void itemFinished(final AuctionObject auctionObject) {
        // A null auction is ignored. Otherwise the list is cleared and shown empty, then
        // fetchItems reloads everything behind the progress dialog and setAuctionsList builds a
        // fresh adapter.
        if (auctionObject != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mData != null) {
                        mData.clear();
                    }
                    if (auctionsListAdapter != null) {
                        auctionsListAdapter.notifyDataSetChanged();
                    }

                    fetchItems();
                }
            });
        }
    }

    private void runUIThread(final AuctionBidObject itemUpdated) {
        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (auctionsListAdapter != null) {
                    auctionsListAdapter.itemUpdated(itemUpdated);
                }
            }
        });
    }

    /**
     * Sends the same request as fetchItems but without the progress dialog, and
     * fetchItemsInBgCallBack handles the answer.
     */
    private void fetchItemsInBackGround() {
        AuctionRequestObject auctionRequestObject = new AuctionRequestObject();
        auctionRequestObject.setOutingId(Utils.getOuting(getActivity()).getId());
        ServerCom.getInstance().getAllAuctions(auctionRequestObject, fetchItemsInBgCallBack);
    }

}
