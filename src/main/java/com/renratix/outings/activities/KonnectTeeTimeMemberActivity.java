/*
 * Lets the user pick a tee-time member from a server-supplied autocomplete list and hands that
 * member back to the calling screen. onCreate binds the views, sets up the toolbar and starts the
 * member fetch; the fetch callback builds the adapter and attaches it to the username field.
 * Tapping a suggestion stores the member in selectedMember, which is shared by the item click,
 * validated() and the extra-info callback. The toolbar add action needs a selected member; it
 * requests that member's extra info, copies the returned Konnect user id onto the member, and
 * finishes with RESULT_OK.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.AutocompleteCustomAdapter;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.UserExtraInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonnectTeeTimeMemberActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.labelTextView)
    TextView labelTextView;

    @BindView(R.id.username)
    public AutoCompleteTextView userName;

    /**
     * Starts empty and is replaced by the fetched body, so it only holds server data after
     * fetchMembersCallBack has run.
     */
    ArrayList<TeeTimesMemberObject> membersArrayList = new ArrayList<>();

    /**
     * Stays null until the member fetch succeeds, so the field offers no suggestions before then.
     */
    public AutocompleteCustomAdapter adapter;
    /**
     * Null until a suggestion is tapped; editing the text afterwards does not reset it, so the
     * last tapped member stays selected.
     */
    TeeTimesMemberObject selectedMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tee_time_member);
        // Must follow setContentView, because binding looks up the toolbar, label and username
        // views in the layout that was just set.
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_teetime_member, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The fetch is asynchronous; onCreate goes on to register the click listener without
        // waiting for the list.
        fetchMembersList();

        userName.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        parent.getItemAtPosition(position);
                        // The member is taken from the adapter by the clicked position, not from
                        // the AdapterView's own item.
                        selectedMember = adapter.getSelectedItem(position);
                        userName.setText(selectedMember.getName());
                    }
                });
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Validation runs before the item id is checked, so any toolbar item shows the toast
            // when no member has been picked.
            if (validated()) {
                int id = item.getItemId();
                if (id == R.id.action_add) {
                    hideKeyboard();
                    getExtraFields(selectedMember.getId());
                }
            }
            // Returning false reports the menu click as not consumed.
            return false;
        }
    };

    /**
     * Returns true only when a member has been picked; otherwise it shows a toast and returns
     * false.
     */
    private boolean validated() {
        boolean validated = true;
        if (selectedMember == null) {
            validated = false;
            showToast("Please select the member");

        }
        return validated;
    }

    private void showToast(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void fetchMembersList() {

        ServerCom.getInstance().fetchTeeTimesMembersList(fetchMembersCallBack);
    }

    Callback<ArrayList<TeeTimesMemberObject>> fetchMembersCallBack = new Callback<ArrayList<TeeTimesMemberObject>>() {
        @Override
        public void onResponse(Call<ArrayList<TeeTimesMemberObject>> call, Response<ArrayList<TeeTimesMemberObject>> response) {

            if (response != null) {

                membersArrayList = response.body();
                // Each successful response builds a new adapter over the received list, using
                // autocomplete_textview as the row layout.
                adapter = new AutocompleteCustomAdapter(KonnectTeeTimeMemberActivity.this, R.layout.autocomplete_textview, membersArrayList);
                userName.setAdapter(adapter);

            }
        }

        @Override
        public void onFailure(Call<ArrayList<TeeTimesMemberObject>> call, Throwable t) {
            // On a network failure no adapter is set, so the field keeps offering no suggestions.
            Log.v(" Callback", "create Failed");
            showToast("An error occured");
        }
    };

    /**
     * Wraps the member id in a request object. The progress dialog shown here is hidden in both
     * onResponse and onFailure of GetUserExtraFields.
     */
    private void getExtraFields(int id) {

        showProgress("Please wait...");
        UserExtraInfoRequestObject userExtraInfoRequestObject = new UserExtraInfoRequestObject();
        userExtraInfoRequestObject.setId(id);
        ServerCom.getInstance().getMemberExtraInfoByMemberId(userExtraInfoRequestObject, new GetUserExtraFields());

    }

    /**
     * Api Request
     */

    private class GetUserExtraFields implements Callback<UserObject> {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {

            hideProgress();

            if (response != null) {

                UserObject responseObject = response.body();

                if (responseObject != null) {

                    // The Konnect user id from the server is copied onto the selected member
                    // before it is returned to the caller.
                    selectedMember.setKonnectId(responseObject.getKonnectUserId());
                    Intent resultIntent = new Intent();
                    // The extra is added after setResult, and it still reaches the caller because
                    // the same Intent object is held and only read once the activity finishes.
                    setResult(Activity.RESULT_OK, resultIntent);
                    resultIntent.putExtra("extra_selected_players", selectedMember);
                    finish();

                } else {
                    // A response with no body shows an alert and leaves the screen open, so the
                    // user can try again.
                    AlertHelper.showAlertDialog(KonnectTeeTimeMemberActivity.this, "An error occured");
                    Log.v("Login Callback", "Login Failed");
                }

            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            hideProgress();
            // A network failure also hides the progress dialog, so it does not stay on screen.
            AlertHelper.showAlertDialog(KonnectTeeTimeMemberActivity.this, "An error occured");
        }
    }

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters the adapter by the trimmed field text; this needs adapter to be non-null.
            adapter.filter(userName.getText().toString().trim());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Toast.makeText(
                    KonnectTeeTimeMemberActivity.this,
                    "Clicked item from auto completion list "
                            + parent.getItemAtPosition(position),
                    Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Hiding the keyboard needs the window token of the view that has focus, so nothing is done
     * when no view has focus.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
