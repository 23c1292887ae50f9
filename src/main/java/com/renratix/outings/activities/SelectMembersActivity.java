/*
 * Shows the member directory fetched from the server as a vertical list with sticky section
 * headers, a fast scroller and a search box, and returns the members the user picked to the
 * calling screen. onCreate wires the toolbar, list layout, scroller and search listeners, then
 * starts the fetch. fetchMembersCallback sorts the reply with LastNameComparator and builds the
 * adapter. The adapter field stays null until a non-empty list arrives, so the search watcher and
 * the add action both check it before use. Pressing add puts the adapter's selected members under
 * "extra_selected_players" and closes the screen.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.renratix.outings.adapters.DirectoryRecyclerHeadersAdapter2;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.CustomScrollerViewProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen that lists the members, sorted by last name, so that some of them can be selected.
 */
public class SelectMembersActivity extends SuperActivity {

    /**
     * Text typed here filters the loaded list through onSearchTextWatcher.
     */
    @BindView(R.id.searchEditText)
    AppCompatEditText searchEditText;
    @BindView(R.id.fastscroll)
    FastScroller fastScroller;
    @BindView(R.id.recyclerView)
    RecyclerView actionButtonsRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until the first non-empty server reply; each such reply replaces it with a new adapter.
     */
    DirectoryRecyclerHeadersAdapter2 directoryRecyclerHeadersAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_directory);

        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        // Sets up the back icon and the add menu; menu clicks go to menuItemClickListener.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_member_selection, R.menu.menu_add_members, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        actionButtonsRecyclerView.setLayoutManager(layoutManager);

        // The scroller is attached here and again once the adapter exists, so it also follows the
        // filled list.
        fastScroller.setRecyclerView(actionButtonsRecyclerView);
        fastScroller.setViewProvider(new CustomScrollerViewProvider());

        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);

        // Runs last, so the views and listeners the callback uses are ready before a reply can
        // arrive.
        fetchMembersList();
    }

    /**
     * navigation bar icon click listener.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            SelectMembersActivity.this.finish(); //finish the activity. Navigate back to main page.
        }
    };

    /**
     * Menu item click listener. Mostly add button item click from the Top Navigation bar.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            int itemId = item.getItemId();

            // Only the add item is handled; any other item just falls through to return false.
            if(itemId == R.id.action_add){

                // return the selected members to the calling screen.
                Intent addMembersIntent = new Intent();
                // With no list loaded nothing is set, so the caller receives the default
                // RESULT_CANCELED without the extra.
                if (directoryRecyclerHeadersAdapter != null) {
                    SelectMembersActivity.this.setResult(Activity.RESULT_OK, addMembersIntent);
                    addMembersIntent.putExtra("extra_selected_players", directoryRecyclerHeadersAdapter.getSelectedMembers());
                }
                SelectMembersActivity.this.finish();
            }


            // Returns false for every item, the add item included.
            return false;
        }
    };

    Callback<ArrayList<TeeTimesMemberObject>> fetchMembersCallback = new Callback<ArrayList<TeeTimesMemberObject>>() {
        @Override
        public void onResponse(Call<ArrayList<TeeTimesMemberObject>> call, Response<ArrayList<TeeTimesMemberObject>> response) {

        // Progress is hidden first, whatever the reply holds.
        hideProgress();

        if(response != null) {

            ArrayList<TeeTimesMemberObject> membersList = new ArrayList<>();
            // The empty list made above is replaced by the body, which is null for an error reply
            // and then leaves the screen empty.
            membersList = response.body();

            // populate the members list
            if(membersList != null && membersList.size() > 0) {

                // sort the members list
                Collections.sort(membersList, new LastNameComparator());
                // The list is sorted before being handed over, so the adapter receives it in
                // last-name order. Each non-empty reply creates a fresh adapter and adds another
                // header decoration.
                directoryRecyclerHeadersAdapter = new DirectoryRecyclerHeadersAdapter2(SelectMembersActivity.this);
                directoryRecyclerHeadersAdapter.addAll(membersList);
                StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(directoryRecyclerHeadersAdapter);
                actionButtonsRecyclerView.addItemDecoration(headersDecor);
                actionButtonsRecyclerView.setAdapter(directoryRecyclerHeadersAdapter);
                // The scroller is attached again now that the list has an adapter and items.
                fastScroller.setRecyclerView(actionButtonsRecyclerView);
                fastScroller.setViewProvider(new CustomScrollerViewProvider());
                directoryRecyclerHeadersAdapter.notifyDataSetChanged();
            }
        }
        }

        @Override
        public void onFailure(Call<ArrayList<TeeTimesMemberObject>> call, Throwable t) {

            // A failed request is only logged; the list stays empty and the add action sets no
            // result.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };

    /**
     * Search functionality
     */
    private TextWatcher onSearchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // the adapter only exists once the members list has been loaded
            if (directoryRecyclerHeadersAdapter != null) {
                // Filters on the box's whole trimmed text rather than on s; for example "  Sm "
                // filters with "Sm".
                directoryRecyclerHeadersAdapter.filter(searchEditText.getText().toString().trim());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Search button click event hides the keyboard
     */
    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
            // Only the keyboard's search action is consumed. Any other action returns false so the
            // widget handles it normally.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {

                // hide the keyboard
                Utils.hideOnScreenKeyBoard(getApplicationContext(), v);

                return true;
            }

            return false;
        }
    };

    /**
     * Destroy the activity
     */
    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass.
        super.onDestroy();
    }

    /**
     * Orders members by last name ignoring case, then by first name when last names match. For
     * example, "smith, Anna" and "Smith, bob" tie on last name, and "Anna" vs "bob" is negative,
     * so Anna comes first. Both names must be non-null.
     */
    public class LastNameComparator implements Comparator<TeeTimesMemberObject> {

        @Override
        public int compare(TeeTimesMemberObject fact1, TeeTimesMemberObject fact2) {

            int comp = fact1.getLastName().compareToIgnoreCase(fact2.getLastName());

            if(comp == 0) {

                comp = fact1.getFirstName().compareToIgnoreCase(fact2.getFirstName());
            }

            return comp;
        }
    }

    /**
     * The request is asynchronous; its reply arrives in fetchMembersCallback.
     */
    private void fetchMembersList() {

        ServerCom.getInstance().fetchTeeTimesMembersList(fetchMembersCallback);
    }


}
