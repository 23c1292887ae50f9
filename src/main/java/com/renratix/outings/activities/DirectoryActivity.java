/*
 * Shows a searchable member directory. On creation it sets up the toolbar, list, fast scroller and
 * search box, then requests all members with staff and guests excluded. searchUserCallback sorts a
 * non-empty result by last name and then first name, wraps it in a new
 * DirectoryRecyclerHeadersAdapter with sticky section headers and attaches it to the list. Typing
 * in the search box filters that adapter, and the keyboard's search action only hides the
 * keyboard.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;
import com.renratix.outings.adapters.DirectoryRecyclerHeadersAdapter;
import com.renratix.outings.objects.MembersRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.CustomScrollerViewProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectoryActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.searchEditText)
    AppCompatEditText searchEditText;

    @BindView(R.id.recyclerView)
    RecyclerView actionButtonsRecyclerView;

    /**
     * Stays null until a non-empty member list arrives, so search input typed before then is
     * ignored.
     */
    DirectoryRecyclerHeadersAdapter directoryRecyclerHeadersAdapter;

    @BindView(R.id.fastscroll)
    FastScroller fastScroller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_directory);

        // Bind the views to Butter Knife
        ButterKnife.bind(this);

        // Create Toolbar
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_directory, -1, null);

        toolbar.setNavigationOnClickListener(navIconClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // ToDo: Set dividers
        actionButtonsRecyclerView.setLayoutManager(linearLayoutManager);

        // The scroller is attached here while the list has no adapter yet, and it is attached
        // again in the callback once the adapter is set.
        fastScroller.setRecyclerView(actionButtonsRecyclerView);
        fastScroller.setViewProvider(new CustomScrollerViewProvider());

        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);

        showProgress();

        // Exclude staff and guests
        MembersRequestObject membersRequestObject = new MembersRequestObject();
        membersRequestObject.setStaff(false);
        membersRequestObject.setGuest(false);

        ServerCom.getInstance().getAllMembers(membersRequestObject, searchUserCallback);

    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DirectoryActivity.this.finish();
        }
    };

    /**
     * Callback associated with the server "getAllMembers"
     */
    Callback<List<UserObject>> searchUserCallback = new Callback<List<UserObject>>() {
        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {
            hideProgress();

            if (response != null) {

                List<UserObject> userArrayList = response.body();

                // An empty or missing body leaves the list with no adapter, so the screen stays
                // blank and the search box has nothing to filter.
                if (userArrayList != null && userArrayList.size() > 0) {
                    // Sort the Array
                    Collections.sort(userArrayList, new LastNameComparator());
                    // Sorting happens before addAll, so the adapter receives the members already
                    // in last-name order.
                    directoryRecyclerHeadersAdapter = new DirectoryRecyclerHeadersAdapter(DirectoryActivity.this);
                    directoryRecyclerHeadersAdapter.addAll(userArrayList);
                    // The sticky header decoration takes its headers from the same adapter
                    // instance that is then set on the list.
                    StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(directoryRecyclerHeadersAdapter);
                    actionButtonsRecyclerView.addItemDecoration(headersDecoration);
                    actionButtonsRecyclerView.setAdapter(directoryRecyclerHeadersAdapter);

                    fastScroller.setRecyclerView(actionButtonsRecyclerView);
                    fastScroller.setViewProvider(new CustomScrollerViewProvider());

                    directoryRecyclerHeadersAdapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            hideProgress();

            // A failed request is only logged: the progress is hidden, and the list stays empty
            // with no message to the user.
            Log.v("User Search Callback", "Failed");
        }
    };

    private TextWatcher onSearchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Filters on every keystroke using the whole trimmed text of searchEditText, so
            // surrounding spaces do not matter; for example, " Sm " filters on "Sm".
            if (directoryRecyclerHeadersAdapter != null)
                directoryRecyclerHeadersAdapter.filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener (){
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true for the search action consumes it after hiding the keyboard; any
            // other action returns false and is left to default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                Utils.hideOnScreenKeyBoard(getApplicationContext(), v);
                return true;
            }
            return false;
        }
    };

    /**
     * Orders members case-insensitively by last name and compares first names only on a tie. For
     * example, "smith, Ann" sorts before "Smith, bob": the last names compare as 0, and "Ann"
     * comes before "bob". Both names must be non-null.
     */
    public class LastNameComparator implements Comparator<UserObject> {

        @Override
        public int compare(UserObject a, UserObject b) {

            // Compare last name
            int lastNameMatch = a.getLastName().compareToIgnoreCase(b.getLastName());

            // If the Last Names were same then check for the first name
            if (lastNameMatch == 0) {
                // Compare first name
                int firstNameMatch = a.getFirstName().compareToIgnoreCase(b.getFirstName());

                // Send out the result
                return firstNameMatch;

            } else {
                // return the Last name
                return lastNameMatch;
            }
        }

    }

    /**
     * Only defers to the superclass; nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
