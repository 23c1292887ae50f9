/*
 * Shows the stored user's notifications in a list, newest first, and lets the user delete one
 * after confirming. Creating the view binds the views, sets up the toolbar and list, then sends
 * two requests for the user: one to read notifications, whose callback only logs, and one to fetch
 * them all. The fetch callback sorts the result and builds the adapter with a shared delete
 * listener, or shows the empty text. A delete tap stores the row position, and a confirmed dialog
 * sends the delete request; its callback removes the item at that position. One progress dialog
 * covers the fetch and delete calls.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.adapters.NotificatonsRecyclerAdapter;
import com.renratix.outings.objects.DeleteNotificationReqObject;
import com.renratix.outings.objects.NotificationsRequestObject;
import com.renratix.outings.objects.NotificationsResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends Fragment {

    @BindView(R.id.notificationsList)
    RecyclerView notificationsList;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    /**
     * Created in initViews, so showProgress works only after the view has been created;
     * hideProgress checks for null instead.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    /**
     * Loaded once in initViews; while it is null, neither readNotifications nor fetchNotifications
     * sends anything.
     */
    private UserObject userObject;
    private NotificatonsRecyclerAdapter mAdapter;
    /**
     * Stays null until the first fetch response arrives, so deleteNotification can index into it
     * only after a successful load.
     */
    private ArrayList<NotificationsResponseObject> notificationsArray;
    /**
     * Written on each delete tap and read twice afterwards: when the request is built and when the
     * delete response arrives. Both reads use whichever position was stored last.
     */
    Integer deletedIndex;

    public NotificationsFragment() {

    }

    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Must run before initToolBar and initViews, because both use the bound fields topLayout,
        // toolbar and notificationsList.
        ButterKnife.bind(this, rootView);
        initToolBar();
        // initViews sets userObject and progressDialog, which both request methods below depend
        // on.
        initViews();
        readNotifications();
        // Nothing here waits for the read request to finish before this fetch is sent; each has
        // its own callback.
        fetchNotifications();
        return rootView;
    }

    private void initToolBar() {
        // The top padding equals the status bar height, so the toolbar is drawn below the status
        // bar.
        topLayout.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        ViewUtils.setStatusBar(getActivity(), Color.parseColor(Utils.getSettings(getContext()).getColors().getAColor1()));
        ViewUtils.initToolbar(getActivity(), toolbar, R.drawable.ic_menu, R.string.title_notifications, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    /**
     * The cast requires the host activity to be a MainActivity; any other host throws
     * ClassCastException on tap.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((MainActivity)getActivity()).openDrawer();
        }
    };

    private void initViews() {
        progressDialog = new ProgressDialog(getActivity());
        userObject = Utils.getUser(getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        notificationsList.setLayoutManager(llm);
    }

    private void readNotifications() {
        if (userObject != null) {
            NotificationsRequestObject requestObject = new NotificationsRequestObject();
            requestObject.setId(userObject.getId());
            ServerCom.getInstance().readNotifications(requestObject, new ReadNotificationsCallBack());
        }
    }

    private void fetchNotifications() {
        if (userObject != null) {
            showProgress("Fetching notifications...");
            NotificationsRequestObject requestObject = new NotificationsRequestObject();
            requestObject.setId(userObject.getId());
            ServerCom.getInstance().getAllMemberNotifications(requestObject, new NotificationsCallBack());
        }
    }

    /**
     * All rows share this listener, so the adapter must tag each delete view with its Integer
     * position in notificationsArray.
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            deletedIndex = (Integer) view.getTag();
            showDeleteConfirmationDialog();
        }
    };

    public void showDeleteConfirmationDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder1.setTitle(getString(R.string.title_delete_notifications_dialog));
        builder1.setMessage(getString(R.string.description_delete_notifications_dialog));
        builder1.setPositiveButton(getString(R.string.btn_yes), dialogClickListener);
        builder1.setNegativeButton(getString(R.string.btn_no), dialogClickListener);
        builder1.show();
    }

    /**
     * Only the positive button starts a delete; the negative button just lets the dialog close.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    deleteNotification();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    private void deleteNotification() {
        showProgress("Deleting notification...");
        // The position tagged by the adapter selects the item here, and only that item's id is
        // sent to the server.
        Integer id = notificationsArray.get(deletedIndex).getId();
        DeleteNotificationReqObject requestObject = new DeleteNotificationReqObject();
        requestObject.setNotificationId(id);
        ServerCom.getInstance().deleteNotification(requestObject, new DeleteNotificationCallBack());
    }

    private class NotificationsCallBack implements Callback<ArrayList<NotificationsResponseObject>> {

        @Override
        public void onResponse(Call<ArrayList<NotificationsResponseObject>> call, Response<ArrayList<NotificationsResponseObject>> response) {
            // The dialog is hidden before the context check, so it closes even if the fragment has
            // been detached meanwhile.
            hideProgress();
            // getContext() is null once the fragment is detached; returning here avoids touching
            // views that no longer belong to a screen.
            if (getContext() == null) {
                return;
            }
            // Starts as an empty list, so a response without a body still leaves a non-null list
            // for later delete lookups.
            notificationsArray = new ArrayList<>();
            if (response != null && response.body() != null) {
                notificationsArray = response.body();
                // A successful but empty list changes no visibility, so the list and empty text
                // keep the state they had.
                if (notificationsArray != null && notificationsArray.size() > 0) {
                    // Descending by date: a later date sorts before an earlier one. Notifications
                    // without a date go after all dated ones.
                    Collections.sort(notificationsArray, new Comparator<NotificationsResponseObject>() {
                        @Override
                        public int compare(NotificationsResponseObject notificationOne, NotificationsResponseObject notificationTwo) {
                            if (notificationOne.getDateFromTimeInterval() != null && notificationTwo.getDateFromTimeInterval() != null) {
                                return notificationTwo.getDateFromTimeInterval().compareTo(notificationOne.getDateFromTimeInterval());
                            } else {
                                // This branch is reached when at least one date is null. Example:
                                // one dated and one undated gives Boolean.compare(false, true) =
                                // -1, so the dated one comes first. Two undated give 0, so their
                                // relative order is kept.
                                return Boolean.compare(notificationOne.getDateFromTimeInterval() == null, notificationTwo.getDateFromTimeInterval() == null);
                            }
                        }
                    });

                    // A new adapter is built on every successful fetch, each holding the same
                    // deleteOnClickListener.
                    mAdapter = new NotificatonsRecyclerAdapter(getContext(), notificationsArray, deleteOnClickListener);
                    notificationsList.setAdapter(mAdapter);
                    notificationsList.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.GONE);
                }
            } else {
                // With Retrofit, a non-success HTTP status leaves body() null and fills
                // errorBody(), whose message Utils.getErrorResponse turns into the toast. A
                // success with no body falls to the generic message.
                if (response.errorBody() != null) {
                    notificationsList.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), Utils.getErrorResponse(response), Toast.LENGTH_SHORT).show();
                } else {
                    notificationsList.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFailure(Call<ArrayList<NotificationsResponseObject>> call, Throwable t) {
            hideProgress();
            if (getContext() == null) {
                return;
            }
            // Reached on network or conversion errors, where no HTTP response exists, so only a
            // generic message can be shown.
            Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
            notificationsList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for the read request; both outcomes only write an empty debug log line and leave the UI
     * unchanged.
     */
    private class ReadNotificationsCallBack implements Callback<ArrayList<NotificationsResponseObject>> {

        @Override
        public void onResponse(Call<ArrayList<NotificationsResponseObject>> call, Response<ArrayList<NotificationsResponseObject>> response) {
            Log.d("notification", "");
        }

        @Override
        public void onFailure(Call<ArrayList<NotificationsResponseObject>> call, Throwable t) {
            Log.d("notification", "");
        }
    }

    private class DeleteNotificationCallBack implements Callback<NotificationsResponseObject> {

        @Override
        public void onResponse(Call<NotificationsResponseObject> call, Response<NotificationsResponseObject> response) {
            hideProgress();
            if (getContext() == null) {
                return;
            }
            // Any response without an error body counts as a successful delete, even one whose
            // body is null.
            if (response.errorBody() == null) {
                // The item is looked up at the stored position and removed from the list, then the
                // adapter is told to redraw.
                notificationsArray.remove(notificationsArray.get(deletedIndex));
                mAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<NotificationsResponseObject> call, Throwable t) {
            hideProgress();
            if (getContext() == null) {
                return;
            }
            // The list is left unchanged on failure, so the notification stays visible.
            Toast.makeText(getActivity(), "An error occured.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it by hand; only the matching callback's
     * hideProgress closes it.
     */
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
