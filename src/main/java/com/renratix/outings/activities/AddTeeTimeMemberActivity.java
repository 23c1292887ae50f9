/*
 * Lets the user pick one tee-time member from a server-fed autocomplete list and returns that
 * member to the caller. onCreate wires the toolbar and starts the member fetch, and the response
 * builds the adapter and attaches it to the text field. Choosing a dropdown entry stores
 * selectedMember and shows its name. The add item returns it as "extra_selected_players" only once
 * a member has been chosen; typing alone never sets the selection.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTeeTimeMemberActivity extends SuperActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.labelTextView)
    TextView labelTextView;
    @BindView(R.id.username)
    public AutoCompleteTextView userName;
    /**
     * Null until the member list arrives, so anything calling it before then fails.
     */
    public AutocompleteCustomAdapter adapter;

    ArrayList<TeeTimesMemberObject> membersArrayList = new ArrayList<>();
    /**
     * Set only from a dropdown click, and it stays set even if the text is edited afterwards.
     */
    TeeTimesMemberObject selectedMember;
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Validation runs for every menu item. When no member is chosen, the toast is shown
            // and nothing else happens.
            if (validated()) {

                switch (item.getItemId()) {
                    case R.id.action_add: {
                        // The result carries the chosen member under "extra_selected_players".
                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        resultIntent.putExtra("extra_selected_players", selectedMember);
                        finish();
                    }
                    break;
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tee_time_member);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_teetime_member, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        fetchMembersList();

        userName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position);
                // The adapter resolves the clicked dropdown position to a member, whose name then
                // replaces the typed text.
                selectedMember = adapter.getSelectedItem(position);
                userName.setText(selectedMember.getName());
            }
        });

    }


    private boolean validated() {
        // Returns true only when a member was picked, and shows a toast otherwise.
        boolean validate = false;
        if (selectedMember != null) {
            validate = true;
        }
        if (!validate) {
            showToast("Please select the member");
        }

        return validate;
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void fetchMembersList() {
        ServerCom.getInstance().fetchTeeTimesMembersList(fetchMembersCallBack);
    }

    Callback<ArrayList<TeeTimesMemberObject>> fetchMembersCallBack = new Callback<ArrayList<TeeTimesMemberObject>>() {
        @Override
        public void onResponse(Call<ArrayList<TeeTimesMemberObject>> call, Response<ArrayList<TeeTimesMemberObject>> response) {
            // Only a null response is checked; a null body is passed straight to the adapter.
            if (response != null) {
                membersArrayList = response.body();
                adapter = new AutocompleteCustomAdapter(AddTeeTimeMemberActivity.this, R.layout.autocomplete_textview, membersArrayList);
                userName.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(Call<ArrayList<TeeTimesMemberObject>> call, Throwable t) {
            // A failed fetch leaves the adapter null and the field without suggestions.
            Log.v(" Callback", "create Failed");
            showToast("An error occured");
        }
    };

    /**
     * Filters the adapter by the trimmed text on every change, so it requires the adapter to
     * exist.
     */
    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            adapter.filter(userName.getText().toString()
                    .trim());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only shows a toast naming the clicked entry.
     */
    private AdapterView.OnItemClickListener onItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Toast.makeText(AddTeeTimeMemberActivity.this, "Clicked item from auto completion list " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
                }
            };

}
