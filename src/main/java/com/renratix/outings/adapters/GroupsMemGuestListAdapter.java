/*
 * Shows a group's player slots as one label per row and lets the user fill or replace any slot. A
 * slot holds an empty string when free, a GroupGuestObject, or a GroupMemberObject. Tapping a row
 * records its position and opens a chooser. Choosing a member fetches all members from the server
 * and shows a sorted searchable picker. Choosing a guest opens a registration dialog on a blank
 * guest. Either path replaces the list entry at the recorded position and redraws.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the caller's list in place with set, so the slot count never changes here.
 */
public class GroupsMemGuestListAdapter extends BaseAdapter {
    private String selectedMemberName;
    private ArrayList<Object> mSource;
    private Activity mActivity;
    private SettingObject setting;
    private int rank = 0;
    /**
     * The slot index from the last tap. Both the member picker and the guest dialog write into
     * this index when they finish.
     */
    private int selectedMemberPosition,selectedGuestPosition;

    public ProgressDialog progressDialog;
    /**
     * Kept in a field so the choice listener can dismiss the dialog that contains it.
     */
    AlertDialog memberOrGuestDialog;



    /**
     * On success, sorts the members and shows a picker. Choosing one replaces the recorded slot
     * with a new GroupMemberObject built from the user's id and name.
     */
    Callback<List<UserObject>> searchUserCallback = new Callback<List<UserObject>>() {

        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {

            hideProgress();
            if (response != null) {
                List<UserObject> membersList = response.body();
                // A null or empty body shows nothing, and the slot stays as it was.
                if (membersList !=null && membersList.size() > 0) {
                    Collections.sort(membersList, new LastNameComparator());
                    SearchableDialog dialog = new SearchableDialog(mActivity, membersList, "Members");
                    dialog.setOnItemSelected(new OnSearchItemSelected() {
                        @Override
                        public void onClick(int index, final UserObject selectedItem) {

                            GroupMemberObject modifiedItem = new GroupMemberObject(selectedItem.getId(),selectedItem.getName());
                            // A new object is stored, so a guest or free slot can become a member.
                            mSource.set(selectedMemberPosition,modifiedItem);
                            notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            }

        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            hideProgress();
            Log.v("User Search Callback", "Failed");
            // Unlike a null body, a failed request also tells the user with a short toast.
            Toast.makeText(mActivity, "Could not load members. Please try again.", Toast.LENGTH_SHORT).show();
        }
    };


    public GroupsMemGuestListAdapter(Activity mActivity, ArrayList<Object> mSource) {
        super();
        this.mActivity = mActivity;
        this.mSource = mSource;
        setting = Utils.getSettings(GoClub.getAppContext());
        progressDialog = new ProgressDialog(this.mActivity);
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so one type is enough, and getView only handles type 1.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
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
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent)
    {
        int type = getItemViewType(position);
        switch (type){
            case 1:
                final ViewHolderMember viewHolderMember;
                if(view == null)
                {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_guest_item_view, parent, false);
                    viewHolderMember = new ViewHolderMember(view);
                    view.setTag(viewHolderMember);
                }
                else
                {
                    viewHolderMember = (ViewHolderMember) view.getTag();
                }

                // An empty string marks a free slot
                if("".equals(getItem(position)))
                {
                    viewHolderMember.memberNameTextView.setText("Add Player");
                }else if (getItem(position) instanceof GroupGuestObject){

                    GroupGuestObject item = (GroupGuestObject) getItem(position);
                    // The concatenation turns a null name into the text "null" instead of failing.
                    viewHolderMember.memberNameTextView.setText(""+item.getGuestName());
                }else {
                    GroupMemberObject item = (GroupMemberObject) getItem(position);
                    viewHolderMember.memberNameTextView.setText(""+item.getMemberName());

                }
                // Filled slots are clickable too, so an existing player can be replaced.
                viewHolderMember.memberNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedMemberPosition = position;
                        showGuestOrMemberSelectionDialog();
                    }
                });

                break;

            default:
                // Not reached while getItemViewType always returns 1.
                break;

        }

        return view;
    }
    private void fetchMembers() {
        // Blocks the screen until searchUserCallback hides the spinner.
        showProgress("Loading...");

        MembersRequestObject postObject = new MembersRequestObject();
        postObject.setGuest(false);
        postObject.setStaff(false);

        ServerCom.getInstance().getAllMembers(postObject, searchUserCallback);
    }
    /**
     * Sorts by last name and then by first name, ignoring case. For example, "Lee, Ann" comes
     * before "lee, Bob". Null names make the comparison throw.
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
     * The one label is filled by the generated binding during ButterKnife.bind.
     */
    public static class ViewHolderMember
    {
        public ViewHolderMember(View view)
        {
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.addMoreMember)
        TextView memberNameTextView;
    }
    /**
     * The user cannot cancel the spinner. Only hideProgress closes it.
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

    /**
     * Builds a single-choice chooser from the player_guest_array resource. The entries must be
     * ordered to match the handled indexes: 0 picks a member, 1 adds a guest, 2 closes the dialog.
     */
    public void showGuestOrMemberSelectionDialog()
    {

        List<String> scoreList = Arrays.asList(mActivity.getResources().getStringArray(R.array.player_guest_array));
        // The array is copied into CharSequence[] because setSingleChoiceItems needs that type.
        CharSequence[] cs = new CharSequence[scoreList.size()];

        int i=0;

        for (String item: scoreList) {
            cs[i] = item.toString();
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setTitle("Select:");
        // -1 leaves no entry preselected, so any tap counts as a fresh choice.
        builder.setSingleChoiceItems(cs, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        fetchMembers();
                        break;
                    case 1:

                        // A blank guest: empty text fields, a handicap of 0, and the false flag.
                        GroupGuestObject item = new GroupGuestObject("", "", 0.0F, "", "", false);
                        GuestRegisterDialog guestRegisterDialog = new GuestRegisterDialog(mActivity, item, new OnGuestDataEntered() {
                            @Override
                            public void onClick(GroupGuestObject guestObject) {

                                // Uses selectedMemberPosition as it is when the dialog reports
                                // back, not when it opened.
                                mSource.set(selectedMemberPosition,guestObject);
                                notifyDataSetChanged();
                            }
                        });
                        guestRegisterDialog.show();
                        break;

                    case 2:
                        memberOrGuestDialog.dismiss();
                        break;

                }
                // Closes the chooser right after any choice. The member fetch or the guest dialog
                // goes on by itself.
                memberOrGuestDialog.dismiss();
            }
        });

        // Assigned before show, so the listener above finds a non-null dialog when tapped.
        memberOrGuestDialog = builder.create();
        // Back and outside taps do nothing, so the user must choose an entry.
        memberOrGuestDialog.setCancelable(false);
        memberOrGuestDialog.show();
    }
}
