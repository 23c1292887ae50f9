/*
 * Shows a two-row list of billing providers. The first row asks the server for a URL and opens it.
 * The second collects input through BillingRequestDialog, then fetches billing by month and passes
 * the response to QuickBooksActivity. Both requests go through the ServerCom singleton with
 * Retrofit callbacks held in fields. Each request shows progress before the call, and both
 * onResponse and onFailure hide it first. requestObject is shared: showBillingRequestDialog
 * creates it and hands it to the dialog, and fetchBillingByMonth sends it when the dialog reports
 * a click.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.BillingListAdapter;
import com.renratix.outings.dialogs.BillingRequestDialog;
import com.renratix.outings.interfaces.OnBillingDateEntered;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.JonasURLRequestObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingListActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    ListView listView;

    private BillingListAdapter mAdapter;

    private ArrayList<String> billingItems = new ArrayList<String>();

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Positions follow the order of billingItems: 0 is "Jonas", 1 is "QuickBooks".
            switch (position) {
                case 0:
                    fetchJonasURl();
                    break;

                case 1:
                    showBillingRequestDialog();
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);

        ButterKnife.bind(this);

        initViews();
    }


    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_select_billing, -1, null);

        toolbar.setNavigationOnClickListener(navIconClick);

        // The order these are added sets the positions the click switch relies on.
        billingItems.add("Jonas");
        billingItems.add("QuickBooks");

        mAdapter = new BillingListAdapter(this, billingItems);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(itemClickListener);


    }

    private void fetchJonasURl() {
        showProgress();

        JonasURLRequestObject requestObject = new JonasURLRequestObject();

        // The request only needs the stored user's id as the member id.
        requestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());

        ServerCom.getInstance().getJonasUrl(requestObject, fetchJonasURLCallback);


    }

    /**
     * Opening the link is delegated to Utils.gotoURL.
     */
    private void openIntentUrl(String urlString) {

        Utils.gotoURL(this, urlString);


    }


    Callback<JonasURLResponseObject> fetchJonasURLCallback = new Callback<JonasURLResponseObject>() {
        @Override
        public void onResponse(Call<JonasURLResponseObject> call, Response<JonasURLResponseObject> response) {
            // Progress is hidden before anything else, so every outcome below clears it.
            hideProgress();
            try {

                Log.v("billing Callback", "Response:" + String.valueOf(response.body()));

                JonasURLResponseObject responseObject = response.body();
                // Retrofit's body() is null for an unsuccessful HTTP status. In that case the
                // alert shows the error text that Utils.getErrorResponse builds from the response.
                if(responseObject != null)
                {
                    openIntentUrl(responseObject.getUrl());
                }
                else {
                    AlertHelper.showAlertDialog(BillingListActivity.this, Utils.getErrorResponse(response));
                }
            } catch (Exception e) {
                // Any exception while handling the response, including from opening the URL, ends
                // in this generic toast.
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onFailure(Call<JonasURLResponseObject> call, Throwable t) {
            // Called when the request could not complete, for example on a network error. Progress
            // is cleared here as well.
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shared between the dialog step and the fetch step. It is replaced each time the dialog is
     * opened.
     */
    BillingByMonthRequestObject requestObject;

    private void showBillingRequestDialog() {

        // A fresh request holding only the member id is built on each opening, so values from an
        // earlier request are not reused.
        requestObject = new BillingByMonthRequestObject();

        requestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());

        BillingRequestDialog requestDialog = new BillingRequestDialog(this, requestObject, billingDateEnteredCallBack);
        requestDialog.show();


    }

    /**
     * Runs when the dialog reports its click, and sends requestObject as it stands at that point.
     */
    OnBillingDateEntered billingDateEnteredCallBack = new OnBillingDateEntered() {
        @Override
        public void onClick() {

            fetchBillingByMonth();

        }
    };


    private void fetchBillingByMonth() {
        showProgress();


        // The response arrives in fetchBillingByMonthCallback.
        ServerCom.getInstance().getBillingByMonth(requestObject, fetchBillingByMonthCallback);

    }

    Callback<BillingByMonthResponseObject> fetchBillingByMonthCallback = new Callback<BillingByMonthResponseObject>() {
        @Override
        public void onResponse(Call<BillingByMonthResponseObject> call, Response<BillingByMonthResponseObject> response) {
            hideProgress();
            try {

                Log.v("Billing Callback", "Response:" + String.valueOf(response.body()));

                BillingByMonthResponseObject responseObject = response.body();
                if(responseObject != null)
                {
                    // On a non-null body, the whole response object is passed to
                    // QuickBooksActivity as the extra extra_quick_books_billing_info.
                    Intent intent = new Intent(BillingListActivity.this, QuickBooksActivity.class);

                    intent.putExtra("extra_quick_books_billing_info", responseObject);

                    startActivity(intent);
                }
                else {
                    // As with the URL request, a null body shows the server's error in an alert.
                    AlertHelper.showAlertDialog(BillingListActivity.this, Utils.getErrorResponse(response));
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onFailure(Call<BillingByMonthResponseObject> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
        }
    };

    static final Type REVIEW_TYPE = new TypeToken<BillingByMonthResponseObject>() {
    }.getType();

}
