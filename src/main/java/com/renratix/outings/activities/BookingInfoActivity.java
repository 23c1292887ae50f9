/*
 * Shows the registration info for one outing as a list of keys and values. onCreate binds the
 * views and reads the outing passed under "extra_outing_item". It then sets up the toolbar and
 * asks ServerCom for registration info for the current member and that outing. The callback hides
 * the progress indicator. On a response with a body it fills the ListView from the response's key
 * and value lists; on an empty response it shows a toast, and on a failed call it shows an alert.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.BookingInfoAdapter;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.RegistrationInfoResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingInfoActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bookingList)
    ListView bookingList;

    BookingInfoAdapter mAdapter;

    private OutingsResponseObject outingsObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_info);
        // ButterKnife.bind must come after setContentView because it looks up the @BindView ids in
        // the layout that was just inflated.
        ButterKnife.bind(this);

        // initViews must run before fetchData so that outingsObject is already set when the
        // request is built.
        initViews();
        fetchData();
    }

    private void initViews() {
        Bundle extras = getIntent().getExtras();
        // Without this extra, outingsObject stays null and the request is sent with no outing id.
        if (extras != null && extras.containsKey("extra_outing_item")) {
            outingsObject = (OutingsResponseObject) extras
                    .getSerializable("extra_outing_item");
        }

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.booking_info_title, -1, null);

        toolbar.setNavigationOnClickListener(navIconClick);
    }

    private void fetchData() {
        // Both callback paths call hideProgress, so the indicator shown here is always removed
        // when the request ends.
        showProgress("Loading data...");
        RegistrationInfoRequestObject requestObject = new RegistrationInfoRequestObject();
        // The result of Utils.getUser is used directly, so a stored user must exist when this
        // screen opens.
        requestObject.setMemberId(Utils.getUser(this).getId());
        if (outingsObject != null) {
            requestObject.setOutingId(outingsObject.getId());
        }
        ServerCom.getInstance().getRegistrationInfo(requestObject, new
                RegistrationInfoCallBack());
    }

    private void populateListView(ArrayList<String> listKeys, ArrayList<String> listValues) {
        // Each response builds a new adapter, replacing any earlier one rather than adding to it.
        mAdapter = new BookingInfoAdapter(this, listKeys, listValues);
        bookingList.setAdapter(mAdapter);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * This is an inner class so it can use the activity as the Toast and dialog context and call
     * its progress and list methods.
     */
    class RegistrationInfoCallBack implements Callback<RegistrationInfoResponseObject> {

        @Override
        public void onResponse(Call<RegistrationInfoResponseObject> call,
                               Response<RegistrationInfoResponseObject> response) {
            hideProgress();
            // Retrofit gives a null body for non-2xx responses, so an HTTP error ends here with
            // "No info found." and not in onFailure.
            if (response != null && response.body() != null) {
                RegistrationInfoResponseObject resObj = response.body();
                populateListView(resObj.getKeys(), resObj.getValues());

            } else {
                Toast.makeText(BookingInfoActivity.this, "No info found.", Toast
                        .LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegistrationInfoResponseObject> call, Throwable t) {
            // onFailure covers calls that never produce an HTTP response, such as network or
            // conversion errors.
            hideProgress();
            AlertHelper.showAlertDialog(BookingInfoActivity.this,
                    "An error occured");
        }
    }
}
