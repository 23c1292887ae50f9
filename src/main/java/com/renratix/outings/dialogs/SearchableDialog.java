/*
 * Builds its UI in code: a search EditText over a ListView whose ArrayAdapter holds only names.
 * Two lists are kept in step. The shown list holds the members that match the current query, in
 * the order of items, and the adapter holds their names at the same positions. Each text change
 * refilters both lists. A click maps the row through shown back to the member, then to that
 * member's index in items.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renratix.outings.interfaces.OnSearchItemSelected;
import com.renratix.outings.objects.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A titled dialog that lists the given members by name, with a search box that narrows the list
 * to the names containing the typed text. A tap hands the member and its index in the given list
 * to the listener and closes the dialog.
 */
public class SearchableDialog extends Dialog {
    private final List<UserObject> items;
    /**
     * Row i of the ListView is shown.get(i), because filter clears and refills this list and the
     * adapter together in the same order.
     */
    private final List<UserObject> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnSearchItemSelected onItemSelected;

    public SearchableDialog(Activity activity, List<UserObject> items, String title) {
        super(activity);
        this.items = items;
        setTitle(title);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(activity);
        search.setHint("Search");
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        layout.addView(search);
        layout.addView(list);
        setContentView(layout);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserObject user = shown.get(position);
                if (onItemSelected != null) {
                    // indexOf compares by equals and returns the first match, so duplicate entries
                    // in items report the index of the first one.
                    onItemSelected.onClick(SearchableDialog.this.items.indexOf(user), user);
                }
                dismiss();
            }
        });
        // Every name contains the empty query, so this fills the list with all members before the
        // dialog is first shown.
        filter("");
    }

    public void setOnItemSelected(OnSearchItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    private void filter(String text) {
        // The query is lower-cased and trimmed, and names are lower-cased before the contains
        // check, so typing " ann" matches "Hannah".
        String query = text.toLowerCase(Locale.getDefault()).trim();
        shown.clear();
        adapter.clear();
        for (UserObject user : items) {
            if (user.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(user);
                adapter.add(user.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
