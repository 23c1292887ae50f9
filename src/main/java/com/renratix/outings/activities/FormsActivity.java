/*
 * Lists the forms fetched from the server, sorted by sort value, and passes a successful result
 * back to its own caller. onCreate binds views, sets up the toolbar without a menu and starts the
 * fetch. formsCallback fills the list once the response arrives. When a child activity started
 * with request code 1 returns RESULT_OK, this activity also returns RESULT_OK and closes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.FormsListAdapter;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormsActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.formsList)
    ListView formsList;

    private FormsListAdapter mAdapter;
    /**
     * Replaced as a whole by the response list; it starts empty.
     */
    ArrayList<FormObject> forms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        ButterKnife.bind(this);
        initViews();
        fetchForms();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_select_form, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    /**
     * Fetch forms from server
     */
    private void fetchForms() {
        // The progress shown here is hidden in both onResponse and onFailure of formsCallback.
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllForms(formsCallback);
    }

    Callback<ArrayList<FormObject>> formsCallback = new Callback<ArrayList<FormObject>>() {
        @Override
        public void onResponse(Call<ArrayList<FormObject>> call, Response<ArrayList<FormObject>> response) {
            hideProgress();
            Log.v("Forms Callback", "Response:" + response.body());
            if (response.errorBody() == null) {
                // A null body is treated as an empty list. With no forms the adapter is never set,
                // so the list stays empty and no message is shown.
                forms = response.body() != null ? response.body() : new ArrayList<FormObject>();
                if (forms.size() > 0) {
                    Collections.sort(forms, new FormsActivity.SortComparator());
                    mAdapter = new FormsListAdapter(FormsActivity.this, forms, null);
                    formsList.setAdapter(mAdapter);
                }
            } else {
                Toast.makeText(FormsActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<ArrayList<FormObject>> call, Throwable t) {
            Log.v("Forms Callback", "Failed");
            hideProgress();
            Toast.makeText(FormsActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Ascending by sort value: 5 and 2 give 3, so the first form is placed after the second.
     */
    private class SortComparator implements Comparator<FormObject> {
        @Override
        public int compare(FormObject left, FormObject right) {
            return left.getSort() - right.getSort();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is acted on; this activity then returns RESULT_OK to
        // its own caller and closes.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
