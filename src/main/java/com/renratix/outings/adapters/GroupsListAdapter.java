/*
 * Shows a group as a list mixing member rows and guest rows, and lets the user change either kind
 * of entry. getView picks a layout from the item's class and fills a cached holder. Tapping a
 * member row stores its position and starts a server fetch of all members. The callback then sorts
 * the members by name, shows a searchable picker and writes the chosen user's name and id into the
 * stored item. Tapping a guest row opens a guest dialog on that item and redraws the list when the
 * dialog reports back.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.dialogs.GuestRegisterDialog;
import com.renratix.outings.dialogs.SearchableDialog;
import com.renratix.outings.interfaces.OnGuestDataEntered;
import com.renratix.outings.interfaces.OnSearchItemSelected;
import com.renratix.outings.objects.GroupGuestObject;
import com.renratix.outings.objects.GroupMemberObject;
import com.renratix.outings.objects.MembersRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Item order and content come from the caller's list, which this adapter changes in place.
 */
public class GroupsListAdapter extends BaseAdapter {
    /**
     * Must hold only GroupMemberObject and GroupGuestObject entries. Any other class is reported
     * as type 1 and then cast to GroupGuestObject in getView.
     */
    private ArrayList<Object> mSource;
    private Activity mActivity;
    private SettingObject setting;
    private int rank = 0;
    /**
     * Written by a member row click before the server request. It is read later, in the
     * asynchronous callback, to find which item to update.
     */
    private int selectedMemberPosition,selectedGuestPosition;

    public ProgressDialog progressDialog;


    /**
     * Runs when the member request finishes. It edits the item at selectedMemberPosition, so that
     * field must still point at a member row when the user picks a name.
     */
    Callback<List<UserObject>> searchUserCallback = new Callback<List<UserObject>>() {

        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {

            // Hidden first, so the spinner closes on every response, including an empty one.
            hideProgress();
            if (response != null) {
                List<UserObject> membersList = response.body();
                // With a null or empty body no picker appears, and the list is left as it was.
                if (membersList !=null && membersList.size() > 0) {
                    Collections.sort(membersList, new LastNameComparator());
                    SearchableDialog dialog = new SearchableDialog(mActivity, membersList, "Members");
                    dialog.setOnItemSelected(new OnSearchItemSelected() {
                        @Override
                        public void onClick(int index, final UserObject selectedItem) {

                            // Mutates the existing list object rather than replacing it, so the
                            // caller's list sees the new name and id.
                            GroupMemberObject modifiedItem = (GroupMemberObject) mSource.get(selectedMemberPosition);
                            modifiedItem.setMemberName(selectedItem.getName());
                            modifiedItem.setId(selectedItem.getId());
                            notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            }

        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            // On failure the user gets no visible message; only a verbose log entry is written.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };

    /**
     * Stores the caller's list by reference, so later changes to either side show up in both.
     */
    public GroupsListAdapter(Activity mActivity, ArrayList<Object> mSource) {
        super();
        this.mActivity = mActivity;
        this.mSource = mSource;
        setting = Utils.getSettings(GoClub.getAppContext());
        // One dialog per adapter, reused for every fetch. It is tied to the activity, so it must
        // not be shown after that activity is gone.
        progressDialog = new ProgressDialog(this.mActivity);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1. The ListView recycles views
        // separately for each value.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a member counts as a guest.
        if(mSource.get(position) instanceof GroupMemberObject ){
            return 0;
        }
        else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        return mSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent)
    {
        int type = getItemViewType(position);
        switch (type){
            case 0:
                final ViewHolderMember viewHolderMember;
                // Because view types are reported, a recycled view always comes from a row of the
                // same type, and its tag cast matches.
                if(view == null)
                {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_group_item_view, parent, false);
                    viewHolderMember = new ViewHolderMember(view);
                    view.setTag(viewHolderMember);
                }
                else
                {
                    viewHolderMember = (ViewHolderMember) view.getTag();
                }
                GroupMemberObject item = (GroupMemberObject) getItem(position);
                // For an item whose object number is 3, this shows "Member 3".
                viewHolderMember.memberNumberCount.setText("Member "+item.getObjectNumber());
                viewHolderMember.memberNameTextView.setText(item.getMemberName());
                // A row showing the signed-in user's own name gets no click handler, so the user
                // cannot swap themselves out. The handler is cleared explicitly because a recycled
                // row may still carry one from another position.
                if(viewHolderMember.memberNameTextView.getText().equals(Utils.getUser(mActivity).getName())){
                    viewHolderMember.mainLayout.setOnClickListener(null);
                }else {
                    viewHolderMember.mainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Saved before the fetch because the result arrives later through
                            // searchUserCallback.
                            selectedMemberPosition = position;
                            fetchMembers();
                        }
                    });
                }

                break;

            case 1:
                final ViewHolderGuest viewHolderGuest;
                if(view == null)
                {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_group_item_view, parent, false);
                    viewHolderGuest = new ViewHolderGuest(view);
                    view.setTag(viewHolderGuest);
                }
                else
                {
                    viewHolderGuest = (ViewHolderGuest) view.getTag();
                }
                final GroupGuestObject guestItem = (GroupGuestObject) getItem(position);

                viewHolderGuest.guestNumberCount.setText("Guest "+guestItem.getObjectNumber());
                viewHolderGuest.guestNameTextView.setText(guestItem.getGuestDisplayName());
                viewHolderGuest.emailTextView.setText(guestItem.getEmailDisplayName());
                viewHolderGuest.genderTextView.setText(guestItem.getGenderDisplayName());
                viewHolderGuest.ghinTextView.setText(guestItem.getGhinDisplayName(mActivity));
                viewHolderGuest.hdcpTextView.setText(guestItem.getHdcpDisplayName());

                // Exactly one of the handicap and GHIN labels is visible, decided by isHdcp.
                viewHolderGuest.hdcpTextView.setVisibility((guestItem.isHdcp())?View.VISIBLE:View.GONE);
                viewHolderGuest.ghinTextView.setVisibility((guestItem.isHdcp())?View.GONE:View.VISIBLE);

                NameEditTextListener guestNameListner = new NameEditTextListener();
                EmailEditTextListener emailNameListner = new EmailEditTextListener();
                guestNameListner.updatePosition(position);
                emailNameListner.updatePosition(position);
                viewHolderGuest.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedGuestPosition = position;
                        GroupGuestObject item = (GroupGuestObject) getItem(position);

                        // The dialog receives the list's own item. The callback ignores its
                        // argument and only redraws, so the row shows whatever state that item now
                        // has.
                        GuestRegisterDialog guestRegisterDialog = new GuestRegisterDialog(mActivity,item,  new OnGuestDataEntered() {
                            @Override
                            public void onClick(GroupGuestObject guestObject) {

                                notifyDataSetChanged();
                            }
                        });
                        guestRegisterDialog.show();
                    }
                });
                break;

            default:
                // Not reached, since getItemViewType returns only 0 or 1.
                return null;

        }

        return view;
    }

    /**
     * Orders users by last name and then by first name, ignoring case. For example, "smith, Ann"
     * and "Smith, bob" tie on last name, and Ann sorts first. Both names must be non-null, or the
     * comparison throws.
     */
    public class LastNameComparator implements Comparator<UserObject> {
        @Override
        public int compare(UserObject o1, UserObject o2) {
            int l = o1.getLastName().compareToIgnoreCase(o2.getLastName());
            if (l == 0) {

                return o1.getFirstName().compareToIgnoreCase(o2.getFirstName());
            } else {
                return l;
            }
        }
    }
    /**
     * Keeps a row position, but its three text callbacks do nothing.
     */
    private class EmailEditTextListener implements TextWatcher
    {
        private int position;

        public void updatePosition(int position)
        {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int before, final int after)
        {
            // Don't need to do anything here
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count)
        {
            // Don't need to do anything here
        }

        @Override
        public void afterTextChanged(final Editable editable)
        {
        }
    }

    private class NameEditTextListener implements TextWatcher
    {
        private int position;

        public void updatePosition(int position)
        {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int before, final int after)
        {
            // Don't need to do anything here
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count)
        {
            // Don't need to do anything here
        }

        @Override
        public void afterTextChanged(final Editable editable)
        {
        }
    }

    /**
     * Shows the blocking spinner, then asks the server for every user who is neither guest nor
     * staff. searchUserCallback later hides the spinner and shows the picker.
     */
    private void fetchMembers() {
        showProgress("Loading...");

        MembersRequestObject postObject = new MembersRequestObject();
        postObject.setGuest(false);
        postObject.setStaff(false);

        ServerCom.getInstance().getAllMembers(postObject, searchUserCallback);
    }

    /**
     * The fields are package-visible so the generated binding class in this package can assign
     * them during ButterKnife.bind.
     */
    public static class ViewHolderMember
    {
        public ViewHolderMember(View view)
        {
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        @BindView(R.id.memberNumberCount)
        TextView memberNumberCount;

        @BindView(R.id.memberNameTextView)
        TextView memberNameTextView;
    }

    /**
     * Holds the seven views of a guest row. They are filled by the generated binding when
     * ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolderGuest
    {
        public ViewHolderGuest(View view)
        {
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        @BindView(R.id.guestNumberCount)
        TextView guestNumberCount;

        @BindView(R.id.guestNameTextView)
        TextView guestNameTextView;

        @BindView(R.id.emailTextView)
        TextView emailTextView;

        @BindView(R.id.hdcpTextView)
        TextView hdcpTextView;

        @BindView(R.id.ghinTextView)
        TextView ghinTextView;

        @BindView(R.id.genderTextView)
        TextView genderTextView;
    }
    /**
     * Not cancelable, so the user cannot dismiss it while a request is pending. Only hideProgress
     * closes it.
     */
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        // cancel also dismisses the dialog. It is called from both callback paths.
        if (progressDialog != null)
            progressDialog.cancel();
    }
}
