/*
 * Collects a guest's name and hands it back to the calling screen as an activity result. onCreate
 * binds the views and wires the toolbar. Tapping the back icon finishes with no result. Any menu
 * tap first runs validated(), which hides the keyboard and rejects an empty name. When the tapped
 * item is the add action, a new GuestObject holding the typed name goes on the result intent along
 * with the name itself, and the activity finishes.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

public class KonnectAddaGuestActivity extends SuperActivity {

    ArrayList<GuestObject> guestsArrayList = new ArrayList<GuestObject>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.nameLabelTextView)
    LabelEditTextV2 nameLabelTextView;


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Validation runs before the item check, so any menu item hides the keyboard and can
            // show the empty-name toast, but only action_add builds a result.
            if (validated()) {
                if (menuItem.getItemId() == R.id.action_add) {
                    Intent i = new Intent();
                    // setResult stores this Intent, and the extras below are added to it before
                    // finish(), so the caller's onActivityResult receives them under these two
                    // keys.
                    setResult(RESULT_OK, i);

                    GuestObject guest = new GuestObject();
                    guest.setName(nameLabelTextView.getText().toString());

                    i.putExtra("extra_selected_guest", guest);
                    i.putExtra("extra_selected_guest_name", nameLabelTextView.getText());

                    finish();
                }
            }
            // Returning false tells the toolbar that this listener did not consume the click.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konnect_activity_adda_guest);
        ButterKnife.bind(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_guest_selection, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    private boolean validated() {
        hideKeyboard();
        boolean valid = false;
        // Only emptiness is checked: a name made only of spaces has a length above zero and
        // passes.
        if (nameLabelTextView.getText().length() > 0) {
            valid = true;
        } else {
            showToast("Please enter the name");
        }
        return valid;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    private void hideKeyboard() {
        InputMethodManager imm;
        View view;
        //Find the currently focused view, so we can grab the correct window token from it.
        view = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
