/*
 * Shows a two-row billing menu: one row opens the statement screen, the other opens Stripe's
 * payment-methods screen. initViews fills the list, then sets up Stripe. It initialises
 * PaymentConfiguration with the key from the settings and a CustomerSession whose ephemeral keys
 * come from MyEphemeralKeyProvider. It then fetches the current customer, showing a toast only on
 * error. The payment-methods screen is started for a result, and onActivityResult parses the
 * source the user picked.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.BillingInfoAdapter;
import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.MyEphemeralKeyProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Customer;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.view.PaymentMethodsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BillingInfoActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    ListView listView;

    private   BillingInfoAdapter mAdapter;

    BillingByMonthRequestObject requestObject;

    private ArrayList<String> billingItems = new ArrayList<String>();
    /**
     * Tags the payment-methods launch so onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;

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
            // Positions follow the order of billingItems: 0 is "View Statement", 1 is "Manage
            // Payment Methods".
            switch (position) {
                case 0:
                    Intent intent = new Intent(BillingInfoActivity.this, BillingStatementActivity.class);
                    startActivity(intent);
                    break;

                case 1:

                    launchWithCustomer();
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_info);

        ButterKnife.bind(this);

        initViews();
    }


    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_select_billing, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The order these are added sets the positions the click switch relies on.
        billingItems.add("View Statement");
        billingItems.add("Manage Payment Methods");

        mAdapter = new BillingInfoAdapter(this, billingItems);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(itemClickListener);


        SettingObject settingObject = Utils.getSettings(getApplicationContext());

        // The publishable key is set first. initCustomerSession must run before
        // CustomerSession.getInstance is called below, or there is no session to fetch from.
        PaymentConfiguration.init(settingObject.getPaymentGatewayObject().getStripeKey());
        CustomerSession.initCustomerSession(new MyEphemeralKeyProvider(getApplicationContext(), new ProgressListener() {
            @Override
            public void onStringResponse(String string) {

            }
        }));


        // The customer is fetched when the screen opens. A successful result is not used, and an
        // error shows the returned message as a toast.
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {

            }

            @Override
            public void onError(int httpCode, @Nullable String errorMessage) {

                showToast(errorMessage);
            }
        });




    }



    /**
     * Launches Stripe's payment-methods screen. Its result comes back in onActivityResult under
     * REQUEST_CODE_SELECT_SOURCE.
     */
    private void launchWithCustomer() {
        startActivityForResult(
                PaymentMethodsActivity.newIntent(this),
                REQUEST_CODE_SELECT_SOURCE);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles this screen's request code with RESULT_OK. A cancelled selection falls
        // through and does nothing.
        if (requestCode == REQUEST_CODE_SELECT_SOURCE) {
            if (resultCode == Activity.RESULT_OK) {
                final String paymentMethod = data.getStringExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT);
                // Source.fromString parses the returned extra and yields null if it cannot. The
                // null and CARD checks guard the cast to SourceCardData.
                Source source = Source.fromString(paymentMethod);
                if (source != null && Source.CARD.equals(source.getType())) {
                    SourceCardData cardData = (SourceCardData) source.getSourceTypeModel();
                }

            }
        }
    }

    /**
     * Short toast used for the customer retrieval error.
     */
    public void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private String buildCardString(SourceCardData cardInfo) {
        return cardInfo.getBrand() +
                getString(R.string.ending_in) +
                cardInfo.getLast4();
    }


    static final Type REVIEW_TYPE = new TypeToken<BillingByMonthResponseObject>() {
    }.getType();

}
