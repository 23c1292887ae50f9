/*
 * A stepper step that builds the outing's player slots, which are members, guests or ""
 * placeholders, and shows them in a ListView. Each time the step becomes visible, initViews
 * rebuilds the slots if the shared registration object held by the GoClub application is marked
 * dirty. It picks GroupsListAdapter when the outing forces member and guest counts, and
 * GroupsMemGuestListAdapter otherwise. It then fetches the user's existing invites unless invites
 * were already edited, and populateData merges them into the slots. setData and setNewUIData hand
 * the slot list back to the registration object, and verifyStep marks invites edited so later
 * visits skip the fetch.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GroupsListAdapter;
import com.renratix.outings.adapters.GroupsMemGuestListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.GroupGuestObject;
import com.renratix.outings.objects.GroupMemberObject;
import com.renratix.outings.objects.OutingMemberObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupFragment extends SuperRegistrationFragment implements Step {

    private static final String ARG_POSITION = "position";
    private static final String ARG_OUTING = "outing_object";

    private int position;
    /**
     * Set only when the host activity implements StepperListener.
     */
    private StepperLayout.StepperListener mListener;
    @BindView(R.id.group_list_view)
    ListView groupsList;
    LayoutInflater layoutInflater;
    private GroupsListAdapter mAdapter;
    private GroupsMemGuestListAdapter adapter;
    /**
     * Each entry is a GroupMemberObject, a GroupGuestObject, or "" for an open slot in the
     * unforced layout; the list is passed both to the adapter and to the registration object.
     */
    ArrayList<Object> groupObjectsArray = new ArrayList<>();
    ArrayList<PackageObject> packagesObsArray = new ArrayList<>();
    ArrayList<String> memberOrGuestObsArray = new ArrayList<>();
    OutingsResponseObject outingsObject;
    private OutingRegistrationObject outingRegistrationObject;
    boolean isInvitesEdited = false;
    List<OutingMemberObject> responseObject;
    TextView addMorePlayers;

    public static GroupFragment newInstance(int position, OutingsResponseObject outing) {
        GroupFragment f = new GroupFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        // The outing is stored in the arguments as a Serializable, so onCreate can read it back
        // whenever the fragment is created from them.
        b.putSerializable(ARG_OUTING, outing);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StepperLayout.StepperListener)
            mListener = (StepperLayout.StepperListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            outingsObject = (OutingsResponseObject) getArguments().getSerializable(ARG_OUTING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = layoutInflater;
        View view = layoutInflater.inflate(R.layout.group_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on every visible transition. Slots are rebuilt only when isDataDirty reports a change,
     * but the invite fetch depends only on the invites-edited flag.
     */
    private void initViews() {
        UserObject currentUser = Utils.getUser(getContext());
        outingRegistrationObject = ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject();
        if (isDataDirty()) {
            // On the first dirty visit no packages are loaded yet, so both lists are taken from
            // the registration object; later dirty visits keep the packages already loaded and
            // reuse the slot list that isDataDirty just cleared.
            if (packagesObsArray == null || packagesObsArray.size() == 0) {
                groupObjectsArray = ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject().getGroupMemberGuestObject();
                packagesObsArray = ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject().getPackageObjects();
            }

            int players = getTotalPlayerCount();
            if (outingsObject.isForceMemberGuests()) {
                // Members and guests are interleaved by index. For example, with 2 members and 1
                // guest, players is 3: i=0 adds Member 1 and Guest 1, i=1 adds Member 2, and i=2
                // adds nothing, giving [M1, G1, M2].
                for (int i = 0; i < players; i++) {
                    if(i < outingRegistrationObject.getOutingObject().isNumberOfMembers()) {
                        GroupMemberObject m;
                        // The first member slot is always the current user; the other member slots
                        // start blank with id 0.
                        if (i == 0) {
                            m = new GroupMemberObject(currentUser.getId(), currentUser.getName());
                        } else {
                            m = new GroupMemberObject(0, "");
                        }
                        m.setObjectNumber(i + 1);
                        groupObjectsArray.add(m);
                    }
                    if(i < outingRegistrationObject.getOutingObject().isNumberOfGuests()) {
                        GroupGuestObject g = new GroupGuestObject("", "", 0f, "", "",outingRegistrationObject.getOutingObject().isHandicap());
                        g.setObjectNumber(i + 1);
                        groupObjectsArray.add(g);
                    }
                }
                // Fallback for outings with no member or guest counts whose count came from
                // packages: every slot becomes a guest, numbered 1 to players.
                if(players > 0 && groupObjectsArray.size() == 0) {
                    if (outingRegistrationObject.isCountTypeFromPackages()) {
                        for (int i = 0; i < players; i++) {
                            GroupGuestObject g = new GroupGuestObject("", "", 0f, "", "",outingRegistrationObject.getOutingObject().isHandicap());
                            g.setObjectNumber(i + 1);
                            groupObjectsArray.add(g);
                        }
                    }
                }

                setData();
            } else {
                // Unforced layout: slot 0 is the current user and the rest are "" placeholders.
                // For example, a count of 4 gives [user, "", "", ""].
                for (int i = 0; i < outingsObject.getNoOfMembersGuests(); i++) {
                    if(i == 0) {
                        GroupMemberObject m = new GroupMemberObject(currentUser.getId(), currentUser.getName());
                        groupObjectsArray.add(m);
                    } else {
                        groupObjectsArray.add("");
                    }
                }
                setNewUIData();
            }
        }
        if (!outingRegistrationObject.isInvitesEdited()) {
            fetchAllInvites();
        }
    }

    /**
     * Uses the outing's member plus guest counts. If those are 0, it sums count times golfers over
     * the loaded packages and subtracts one from a positive sum. For example, packages of 2×4 and
     * 1×2 give 10, so the result is 9. With no registration object it finishes the activity and
     * still returns the package-based count.
     */
    private int getTotalPlayerCount() {
        int count = 0;

        if (outingRegistrationObject != null) {
            count = outingRegistrationObject.getOutingObject().isNumberOfGuests() + outingRegistrationObject.getOutingObject().isNumberOfMembers();
        } else {
            if (getActivity() != null)
                getActivity().finish();
        }

        if (count == 0) {
            for (PackageObject packageObject : packagesObsArray) {
                count += (packageObject.getCount() * packageObject.getNoOfGolfers());
            }
            if (count > 0) {
                count -= 1;
            }
        }
        return count;
    }

    /**
     * Builds a fresh GroupsListAdapter over the current slots and stores the same list on the
     * registration object.
     */
    public void setData() {
        groupsList.setVisibility(View.VISIBLE);
        mAdapter = new GroupsListAdapter(getActivity(), groupObjectsArray);
        groupsList.setAdapter(mAdapter);
        ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject().setGroupMemberGuestObject(groupObjectsArray);
    }

    public void setNewUIData() {
        groupsList.setVisibility(View.VISIBLE);
        adapter = new GroupsMemGuestListAdapter(getActivity(), groupObjectsArray);
        groupsList.setAdapter(adapter);
        ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject().setGroupMemberGuestObject(groupObjectsArray);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initViews();
        }
    }

    @Override
    public VerificationError verifyStep() {
        outingRegistrationObject.setInvitesEdited(true);
        return null;
    }

    @Override
    public void onSelected() {
        // Reports this step as index 1 to the host.
        mListener.onStepSelected(1);
    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {
    }

    /**
     * Resets the shared dirty flag on every call, so only the first call after it was set returns
     * true; on that call it empties the slot list and drops mAdapter so initViews starts from
     * scratch.
     */
    private boolean isDataDirty() {
        boolean isDataDirty = ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject().isDirty();
        if (isDataDirty) {
            if (groupObjectsArray != null)
                groupObjectsArray.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                mAdapter = null;
            }
        }
        ((GoClub) (getContext().getApplicationContext())).getOutingRegistrationObject().setDirty(false);
        return isDataDirty;
    }

    /**
     * Checks slots in order and stops at the first member or guest without data, naming it by type
     * and number in a toast. "" placeholders leave valid unchanged.
     */
    private boolean checkForRequiredValues() {
        String errorTypeName = "";
        boolean valid = true;
        for (Object obj : groupObjectsArray) {
            if (obj instanceof GroupGuestObject) {
                valid = ((GroupGuestObject) obj).isDataEntered();
                errorTypeName = "Guest " + ((GroupGuestObject) obj).getObjectNumber();
            }
            if (obj instanceof GroupMemberObject) {
                valid = ((GroupMemberObject) obj).isDataEntered();
                errorTypeName = "Member " + ((GroupMemberObject) obj).getObjectNumber();
            }
            if (!valid) {
                Toast.makeText(getActivity(), "Please enter " + errorTypeName + " required data.", Toast.LENGTH_SHORT).show();
                break;
            }
        }

        return valid;
    }

    /**
     * Asks for the invites of this outing made by the current user; a null or empty reply leaves
     * the slots as initViews built them.
     */
    private void fetchAllInvites() {
        showProgress("Loading...");
        RegistrationInfoRequestObject requestObject = new RegistrationInfoRequestObject();
        requestObject.setOutingId(outingsObject.getId());
        requestObject.setMemberId(Utils.getUser(getContext()).getId());

        ServerCom.getInstance().getRegAllInvites(requestObject, new Callback<List<OutingMemberObject>>() {
            @Override
            public void onResponse(Call<List<OutingMemberObject>> call, Response<List<OutingMemberObject>> response) {
                hideProgress();
                // The request can finish after the fragment has detached; with no context the
                // reply is dropped before any view is touched.
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    responseObject = response.body();
                    if (responseObject != null && responseObject.size() > 0) {
                        populateData(responseObject);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<OutingMemberObject>> call, Throwable t) {
                hideProgress();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * With a known player count, each invitee fills the first slot of its own type, or free ("")
     * slot, that no earlier invitee filled; an invitee with no such slot left, or past the list
     * size, is dropped. Without a count, the list is rebuilt from the invitees in order. In both
     * cases invitee 0, when it is a member, is the current user.
     */
    private void populateData(List<OutingMemberObject> inviteresList) {
        UserObject currentUser = Utils.getUser(getContext());
        int players = getTotalPlayerCount();
        if (players > 0) {
            // Trace: slots [M1, G1, M2] and invitees [member A, guest B, member C]. A fills slot 0
            // as the current user, B fills slot 1, and C fills slot 2. Each new slot gets its
            // invitee's index + 1 as its number, so the numbers are 1, 2 and 3, not the slot's own
            // number.
            boolean[] filled = new boolean[groupObjectsArray.size()];
            for (int i = 0; i < inviteresList.size(); i++) {
                if(i < groupObjectsArray.size()) {
                    for (int j = 0; j < groupObjectsArray.size(); j++) {
                        Object obj = groupObjectsArray.get(j);
                        UserObject user = inviteresList.get(i).getMemberObject();
                        // Player types are matched exactly against "member" and "guest"; an
                        // invitee with any other type fills no slot.
                        if (!filled[j] && (obj instanceof GroupMemberObject || "".equals(obj)) && user.getPlayerType().equals("member")) {
                            GroupMemberObject member;
                            if (i == 0) {
                                member = new GroupMemberObject(currentUser.getId(), currentUser.getName());
                            } else {
                                member = new GroupMemberObject(user.getId(), user.getName());
                            }
                            member.setObjectNumber(i + 1);
                            groupObjectsArray.set(j, member);
                            filled[j] = true;
                            break;
                        } else if (!filled[j] && (obj instanceof GroupGuestObject || "".equals(obj)) && user.getPlayerType().equals("guest")) {
                            GroupGuestObject guest = new GroupGuestObject(user.getName(), user.getEmail(), user.getHdcp(), user.getGhin(), user.getGender(),outingRegistrationObject.getOutingObject().isHandicap());
                            guest.setObjectNumber(i + 1);
                            groupObjectsArray.set(j, guest);
                            filled[j] = true;
                            break;
                        }
                    }
                }
            }
            // The same flag as in initViews picks the adapter, so the merged slots keep the layout
            // they were built with.
            if (outingsObject.isForceMemberGuests()) {
                setData();
            } else {
                setNewUIData();
            }
        } else {
            // No count to fit into: invitees replace the slots one-to-one, and this path always
            // uses GroupsListAdapter.
            groupObjectsArray.clear();
            for (int i = 0; i < inviteresList.size(); i++) {
                UserObject user = inviteresList.get(i).getMemberObject();
                if (inviteresList.get(i).getMemberObject().getPlayerType().equals("guest")) {
                    GroupGuestObject g = new GroupGuestObject(user.getName(), user.getEmail(), user.getHdcp(), user.getGhin(), user.getGender(), outingRegistrationObject.getOutingObject().isHandicap());
                    g.setObjectNumber(i + 1);
                    groupObjectsArray.add(g);
                } else {
                    GroupMemberObject m;
                    if (i == 0) {
                        m = new GroupMemberObject(currentUser.getId(), currentUser.getName());
                    } else {
                        m = new GroupMemberObject(user.getId(), user.getName());
                    }
                    m.setObjectNumber(i + 1);
                    groupObjectsArray.add(m);
                }
            }

            setData();
        }
    }
}
