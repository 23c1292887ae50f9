/*
 * Shows a member's billing table for one of the last six months and lets them pay a typed
 * whole-dollar amount, either with a card chosen through a Stripe payment session or through the
 * Google Pay sheet. Picking a month in the toolbar spinner sends that month's start and end
 * timestamps to the server. The response's headings and invoice rows become the table's column
 * headers and cell rows. A payment starts at the amount prompt, which stores the amount; a confirm
 * dialog then routes to Google Pay or to the Stripe method picker. Both results come back through
 * onActivityResult and end in paynow, which sends member id, amount and token, then resets the
 * amount. The amount string, the isGooglePay and isPaymentSelected flags and the customer fetched
 * at startup are state shared by these callbacks.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.MonthObjectForBilling;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.PayNowRequestObject;
import com.renratix.outings.objects.PayNowResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.MyEphemeralKeyProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.renratix.outings.tableview.BillingTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.Token;
import com.stripe.android.view.PaymentMethodsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingStatementActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tableView)
    TableView mTableView;
    @BindView(R.id.spinner_nav)
    AppCompatSpinner monthsSpinner;

    @BindView(R.id.paymentMethodTv)
    GoClubTextView paymentMethodTv;

    @BindView(R.id.amountTv)
    GoClubTextView amountTv;

    @BindView(R.id.pay_with_tv)
    TextView mPayWith;

    @BindView(R.id.pay_now_tv)
    TextView mPaynow;

    @BindView(R.id.btn_buy_pwg)
    LinearLayout mPayWithGoogleButton;


    /**
     * Table contents, rebuilt from scratch on every loadData call and handed to the adapter
     * together.
     */
    List<RowHeader> mRowHeaderList;
    List<ColumnHeader> mColumnHeaderList;
    List<List<Cell>> mCellList;
    AbstractTableAdapter mTableViewAdapter;
    /**
     * Replaced in initMonthsSpinner by the current month's bounds, so its initial empty list is
     * never sent.
     */
    ArrayList<Long> firstAndLastDateList=new ArrayList<>();
    /**
     * Filled in the same order as the spinner's labels, so a spinner position indexes straight
     * into this list: 0 is the current month, 1 to 5 are earlier months.
     */
    ArrayList<MonthObjectForBilling> monthsObj=new ArrayList<>();
    /**
     * Whole dollars as typed, for example "25"; set to "0" after a payment is sent or a Google Pay
     * attempt is cancelled or fails.
     */
    String amount = "";

    PaymentSession mPaymentSession;
    PaymentSessionData mPaymentSessionData;
    Customer mCustomer;
    PaymentsClient mPaymentsClient;
    /**
     * Set true only in onActivityResult when a result is handed to the payment session;
     * onPaymentSessionDataChanged charges only while it is true.
     */
    boolean isPaymentSelected = false;
    /**
     * Chooses the route in the confirm dialog; the Google Pay button sets it and every Google Pay
     * result clears it.
     */
    boolean isGooglePay = false;

    /**
     * Both request codes let onActivityResult tell a Stripe source pick from a Google Pay sheet
     * result.
     */
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;



    BroadcastReceiver mBroadcastReceiver;

    int count = 0;




    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BillingStatementActivity.this.finish();
        }
    };
    /**
     * Opens the amount prompt; whether it leads to Google Pay or Stripe depends on the current
     * isGooglePay value.
     */
    View.OnClickListener payNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            promptEnterAmount();
        }
    };
    /**
     * A result with REQUEST_CODE_SELECT_SOURCE only relabels the payment method; it does not
     * charge.
     */
    View.OnClickListener payingWithClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Intent paymentMethodsIntent = PaymentMethodsActivity.newIntent(BillingStatementActivity.this);
            startActivityForResult(paymentMethodsIntent, REQUEST_CODE_SELECT_SOURCE);
        }
    };
    AdapterView.OnItemSelectedListener spinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner reports its initial selection after the adapter is set, so the current
            // month at position 0 is loaded on start without a tap.
            fetchBillingData(monthsObj.get(position).getFirstAndLastDate());

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    Callback<BillingByMonthResponseObject> billingByMonthCallBack = new Callback<BillingByMonthResponseObject>() {
        @Override
        public void onResponse(Call<BillingByMonthResponseObject> call, Response<BillingByMonthResponseObject> response) {
            // Progress is hidden before the body check so the dialog also closes on responses
            // without a body.
            hideProgress();
            BillingByMonthResponseObject responseObject = response.body();
            if (responseObject!=null){
                // Clears any amount label left from an earlier prompt whenever a month's data
                // arrives.
                amountTv.setText("");
                loadData(responseObject);
            }
        }

        @Override
        public void onFailure(Call<BillingByMonthResponseObject> call, Throwable t) {

        }
    };
    Callback<PayNowResponseObject> billingPayNowCallBack = new Callback<PayNowResponseObject>() {
        @Override
        public void onResponse(Call<PayNowResponseObject> call, Response<PayNowResponseObject> response) {
            hideProgress();
            PayNowResponseObject payNowResponseObject = response.body();
            if (payNowResponseObject!=null){
                // A null body means Retrofit got an unsuccessful status, so the error text is
                // pulled from the raw response instead.
                AlertHelper.showsuccessAlert(BillingStatementActivity.this,payNowResponseObject.getMessage());
            }else {
                AlertHelper.showAlertDialog(BillingStatementActivity.this,Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<PayNowResponseObject> call, Throwable t) {
            hideProgress();
            // Reached on network or conversion failure, when there is no response to read.
            AlertHelper.showAlertDialog(BillingStatementActivity.this,"Something went wrong! ");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_statement);
        ButterKnife.bind(this);
        // Created before initViews because initViews calls isReadyToPay, which uses this client at
        // once.
        mPaymentsClient = Wallet.getPaymentsClient(this, new Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
                .build());
        initViews();
    }


    private void initViews()
    {
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_billing_statement,-1,null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The adapter is attached empty; loadData later fills it with setAllItems.
        mTableViewAdapter=new BillingTableViewAdapter(BillingStatementActivity.this);
        mTableView.setAdapter(mTableViewAdapter);

        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

        initMonthsSpinner();
        amountTv.setOnClickListener(payNowClickListener);
        paymentMethodTv.setOnClickListener(payingWithClickListener);
        // Hidden until isReadyToPay confirms Google Pay can be used.
        mPayWithGoogleButton.setVisibility(View.INVISIBLE);
        mPayWithGoogleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isGooglePay = true;
                promptEnterAmount();
            }
        });
        // The customer it retrieves is what later builds the payment session.
        setupCustomerSession();
        isReadyToPay();
    }

    /**
     * Collects the amount and opens the confirm dialog. An empty entry only shows a toast, and no
     * dialog appears. Typing 25 shows "$25.00" in the label and stores "25" in amount.
     */
    public void promptEnterAmount(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Enter Amount");


        final EditText input = new EditText(this);
        // Plain number class without decimal or sign flags, so the entry holds digits only and the
        // amount is whole dollars.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setView(input);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (input.getText().length()!=0) {
                    // The confirm dialog is only shown here; the next two lines still store the
                    // amount before the user can tap OK, so payWithGoogle reads the new value.
                    promptConfirmAmount(input.getText().toString());
                    amountTv.setText("$"+input.getText().toString()+".00");
                    amount = input.getText()+"";
                }else {
                    showToast("Please enter valid amount");
                }

            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.show();
    }

    /**
     * The positive button starts payment by the isGooglePay route. The Stripe route's result comes
     * back through onActivityResult and handlePaymentData. Cancel only dismisses, leaving the
     * stored amount and flags as they are.
     */
    public void promptConfirmAmount(String amount){

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        if (BillingStatementActivity.this.isGooglePay) {
                            payWithGoogle();
                        }else{
                            mPaymentSession.presentPaymentMethodSelection();
                        }
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle("Confirm Amount").setMessage("Amount: $"+amount+".00").setPositiveButton("ok", onClickListener)
                .setNegativeButton("Cancel", onClickListener).show();
    }

    /**
     * Builds six labels, the current month then the five before it, each paired with a
     * MonthObjectForBilling that holds its name, year and bounds from Utils.getFirstAndLastDate.
     * In March the labels read March, February, January, December, November, October. The last
     * three carry the previous year, which the labels do not show because the format is the month
     * name only.
     */
    private void initMonthsSpinner() {


        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MMMM");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        Date now = c.getTime();
        String currentMonth = mSimpleDateFormat.format(now);
        int currentYear= c.get(Calendar.YEAR);
        firstAndLastDateList=Utils.getFirstAndLastDate(c);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(mSimpleDateFormat.format(now));
        monthsObj.add(new MonthObjectForBilling(currentMonth,currentYear,firstAndLastDateList));
        // A separate calendar, stepped back from now one month per pass, while c stays on the
        // current month. On the 31st of March, one step gives the last day of February; later
        // steps keep the clamped day, and each month still comes out right.
        Calendar c1 = Calendar.getInstance();
        // Current month plus the five previous months
        for (int i = 1; i <=5; i++) {
            c1.add(Calendar.MONTH,-1);


            Date sndMonth = c1.getTime();
            arrayList.add(mSimpleDateFormat.format(sndMonth ));
            String sndMonthString = mSimpleDateFormat.format(sndMonth );
            // The year is read on every pass because stepping back past January changes it, as
            // in December of the previous year.
            int year =c1.get(Calendar.YEAR);
            ArrayList<Long> d=Utils.getFirstAndLastDate(c1);
            monthsObj.add(new MonthObjectForBilling(sndMonthString,year,d));

        }


        // Only the closed spinner's text is painted white; the drop-down rows use the layout set
        // just below.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, arrayList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTextColor(Color.WHITE);
                return v;
            }

        };
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        monthsSpinner.setAdapter(adapter);
        // The listener is attached after the adapter, and it relies on monthsObj being complete by
        // then.
        monthsSpinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);
    }
    /**
     * Index 0 of the list is sent as the start date and index 1 as the end date. The member id
     * comes from the stored user. Progress is hidden in billingByMonthCallBack.
     */
    private void fetchBillingData(ArrayList<Long> arrayList){
        showProgress(getString(R.string.progress_message_load));
        BillingByMonthRequestObject billingByMonthRequestObject = new BillingByMonthRequestObject();
        billingByMonthRequestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
        billingByMonthRequestObject.setStartDate(arrayList.get(0));
        billingByMonthRequestObject.setEndDate(arrayList.get(1));
        ServerCom.getInstance().getBillingInfoByMonth(billingByMonthRequestObject,billingByMonthCallBack);
    }
    /**
     * One empty cell list is made per invoice before getCellList's rows are appended by index.
     * Both loops run over the same invoice count, so row i of cells lands in list i. Row headers
     * come from getRowHeaderList, which returns an empty list, so the table shows columns and
     * cells only.
     */
    private void loadData(BillingByMonthResponseObject responseObject)
    {
        mTableView.setVisibility(View.VISIBLE);
        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();
        for (int i = 0; i <responseObject.getBillingInfo().getInvoicesPaymentInfo().size(); i++) {
            mCellList.add(new ArrayList<Cell>());
        }


        List<RowHeader> currentMonthsRowHeaderList = getRowHeaderList(responseObject);
        List<List<Cell>> currentMonthsCellList = getCellList(responseObject);
        List<ColumnHeader> currentMonthsColumnHeaderList = getColumnHeaderList(responseObject);

        mRowHeaderList.addAll(currentMonthsRowHeaderList);
        for (int i = 0; i < currentMonthsCellList.size(); i++) {
            mCellList.get(i).addAll(currentMonthsCellList.get(i));
        }
        mColumnHeaderList.addAll(currentMonthsColumnHeaderList);





        mTableViewAdapter.setAllItems(mColumnHeaderList,mRowHeaderList,mCellList);
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));
    }

    /**
     * Returns a new empty list for any response; the response is not read.
     */
    public static List<RowHeader> getRowHeaderList(BillingByMonthResponseObject responseObject) {


        List<RowHeader> list = new ArrayList<>();

        return list;
    }

    /**
     * Makes one cell row per invoice map, walking the headings in order and reading each invoice's
     * value under that heading. The "#" heading is skipped, as in getColumnHeaderList, so each row
     * has as many cells as there are column headers. A missing value or the text "null" becomes an
     * empty cell. Cell ids join a counter that runs across all rows with the row index, so every
     * id is distinct. With three headings besides "#" and two invoices, the ids are 0-0, 1-0, 2-0,
     * then 3-1, 4-1, 5-1.
     */
    private List<List<Cell>> getCellList(BillingByMonthResponseObject responseObject) {
        List<List<Cell>> list = new ArrayList<>();
        List<String> hashes = new ArrayList<>();
        ArrayList<HashMap<String,String>> arrayList = responseObject.getBillingInfo().getInvoicesPaymentInfo();
        hashes = responseObject.getBillingInfo().getHeadings();
        list = new ArrayList<>();
        String id;
        int id2 = 0;
        for (int i = 0;i<arrayList.size();i++) {
            List<Cell> cellList = new ArrayList<>();
            for (String hash : hashes) {
                if (hash.equalsIgnoreCase("#")) {

                } else {

                    String value = arrayList.get(i).get(hash);
                    id = id2 + "-" + i;
                    if (value==null || value.equals("null")){
                        value="";
                    }

                    cellList.add(new Cell(id, value));
                    id2++;
                }
            }
            list.add((cellList));
        }


        return list;
    }

    /**
     * Header ids are positions in the full headings list, including the skipped "#". With headings
     * "#", "Date", "Amount", the ids are "1" and "2".
     */
    private List<ColumnHeader> getColumnHeaderList(BillingByMonthResponseObject responseObject) {
        List<ColumnHeader> list = new ArrayList<>();
        for (int i = 0; i < responseObject.getBillingInfo().getHeadings().size(); i++) {
            String title = responseObject.getBillingInfo().getHeadings().get(i);
            if (title.equalsIgnoreCase("#")) {

            } else {
                ColumnHeader header = new ColumnHeader(String.valueOf(i), title);
                list.add(header);
            }
        }

        return list;
    }
    /**
     * Reads only the first map of getNet and reports whether it has a non-null "#" entry; an empty
     * list makes get(0) throw.
     */
    private boolean isHashPresent(NewLeaderBoardResponseObject responseObject){
        HashMap<String,String> hashMap = responseObject.getNet().get(0);
        return hashMap.get("#")!=null;
    }

    /**
     * Starts the Stripe CustomerSession with the ephemeral key provider, then loads the current
     * customer. On success the customer is stored before setupPaymentSession runs, so mCustomer is
     * set when payment session callbacks read it. On error the amount label is disabled, so the
     * prompt cannot be opened from it.
     */
    private void setupCustomerSession() {
        MyEphemeralKeyProvider mMyEphemeralKeyProvider = new MyEphemeralKeyProvider(getApplicationContext(), new ProgressListener() {
            @Override
            public void onStringResponse(String string) {

            }
        });
        CustomerSession.initCustomerSession(mMyEphemeralKeyProvider);
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {
                mCustomer = customer;

                hideProgress();
                setupPaymentSession();

            }

            @Override
            public void onError(int i, @NonNull String s) {
                mCustomer = null;
                amountTv.setEnabled(false);
                showToast(s);
                hideProgress();
            }
        });
    }

    /**
     * Builds the Stripe PaymentSession whose listener charges the selected source. The cart total
     * is set only when init reports success.
     */
    private void setupPaymentSession() {
        mPaymentSession = new PaymentSession(this);
        boolean initialized = mPaymentSession.init(new PaymentSession.PaymentSessionListener() {
            @Override
            public void onCommunicatingStateChanged(boolean b) {
                if (b) {
                    // update UI to indicate that we are communicating with the network.
                    showProgress();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onError(int i, @NonNull String s) {
                showToast(s);
            }

            @Override
            public void onPaymentSessionDataChanged(@NonNull PaymentSessionData paymentSessionData) {
                // Stores the new data and starts an asynchronous customer refresh. The source
                // lookup below still uses the customer held before that refresh returns. No charge
                // is made until isPaymentSelected has been set in onActivityResult, so session
                // data reported before the user picks a method does not trigger a payment.
                BillingStatementActivity.this.mPaymentSessionData = paymentSessionData;
                checkForCustomerUpdates();
                if (BillingStatementActivity.this.mPaymentSessionData !=null){
                    CustomerSource cs = mCustomer.getSourceById(paymentSessionData.getSelectedPaymentMethodId());


                    if (BillingStatementActivity.this.isPaymentSelected) {
                        paynow(cs.getId());
                    }

                }
            }
        }, new PaymentSessionConfig.Builder().build());
        if (initialized) {
            mPaymentSession.setCartTotal(2000L);
        }

    }

    /**
     * Re-fetches the customer and replaces mCustomer when it arrives; progress is shown until
     * either callback runs.
     */
    private void checkForCustomerUpdates() {
        showProgress();
        CustomerSession.getInstance()
                .retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
                    @Override
                    public void onCustomerRetrieved(@NonNull Customer customer) {
                        BillingStatementActivity.this.mCustomer = customer;
                        hideProgress();
                        PaymentSessionData paymentSessionData = BillingStatementActivity.this.mPaymentSessionData;
                    }

                    @Override
                    public void onError(int errorCode, @NonNull String errorMessage) {
                        hideProgress();
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Handles results in two stages. The switch deals only with the Google Pay sheet. The if below
     * it tells a successful Stripe source pick, which only relabels, from any other result with
     * data. That includes Google Pay results, which set isPaymentSelected and are passed to the
     * payment session.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        paymentData.getCardInfo();
                        paymentData.getShippingAddress();
                        // The token is requested through the payment gateway set in
                        // createTokenizationParameters, so its string parses as a Stripe Token. A
                        // payment is sent only when parsing yields a token.
                        Token stripeToken = Token.fromString(paymentData.getPaymentMethodToken().getToken());
                        if (stripeToken != null) {
                            this.isGooglePay = false;
                            paynow(stripeToken.getId());
                        }






                        break;
                    // Cancel and error both clear the flag so the next confirm uses the Stripe
                    // route, and both drop the entered amount.
                    case Activity.RESULT_CANCELED:
                        this.isGooglePay = false;
                        showToast("Canceled");
                        this.amount = "0";
                        amountTv.setText("");
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        this.isGooglePay = false;
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        showToast("Got error "+status.getStatusMessage());
                        this.amount = "0";
                        amountTv.setText("");
                        break;
                    default:
                }
        }

        if (requestCode == REQUEST_CODE_SELECT_SOURCE && resultCode == Activity.RESULT_OK) {
            Source selectedSource = Source.fromString(data.getStringExtra(com.stripe.android.view.PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT));
            // Only card sources change the label; a null or non-card source leaves the previous
            // text.
            if (selectedSource != null && Source.CARD.equals(selectedSource.getType())) {
                final SourceCardData cardData = (SourceCardData) selectedSource.getSourceTypeModel();
                paymentMethodTv.setText(buildCardString(cardData));
            }
        } else {
            if (mPaymentSession !=null) {
                if (data != null){
                    isPaymentSelected = true;
                    mPaymentSession.handlePaymentData(requestCode, resultCode, data);
                }
            }

        }

    }


    /**
     * The payment session exists only if customer retrieval succeeded, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPaymentSession != null) {
            mPaymentSession.onDestroy();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }
    /**
     * The amount is copied into the request before it is reset to "0", so the server gets the
     * typed value. The token is either a Stripe source id or a Google Pay Stripe token id.
     */
    private void paynow(String stripeToken){

        showProgress("In Progress...");
        PayNowRequestObject requestObject = new PayNowRequestObject();
        requestObject.setMemberId(Utils.getUser(BillingStatementActivity.this).getId());
        requestObject.setAmount(amount);
        requestObject.setStripeToken(stripeToken);
        this.amount = "0";
        amountTv.setText("");
        ServerCom.getInstance().paynow(requestObject,billingPayNowCallBack);

    }

    public void showToast(String string){
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Brand, the ending_in string resource, then the last four digits, for example "Visa" followed
     * by that resource text and "4242".
     */
    private String buildCardString(final SourceCardData sourceCard) {
        return sourceCard.getBrand() + getString(R.string.ending_in) + sourceCard.getLast4();
    }

    /**
     * resolveTask shows the Google Pay sheet; its outcome comes back to onActivityResult under
     * LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    private void payWithGoogle() {
        PaymentDataRequest request = createPaymentDataRequest();
        if (request != null) {
            AutoResolveHelper.resolveTask(
                    mPaymentsClient.loadPaymentData(request),
                    BillingStatementActivity.this,
                    LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }
    /**
     * Asks whether plain or tokenized cards can be used; a true result shows the Google Pay button
     * and false keeps it hidden with a toast.
     */
    private void isReadyToPay() {
        showProgress();
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();
        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean result =
                                    task.getResult(ApiException.class);
                            hideProgress();
                            if (result) {
                                //show PWG
                                mPayWithGoogleButton.setVisibility(View.VISIBLE);
                            } else {

                                //hide PWG
                                showToast("No PWG");
                                mPayWithGoogleButton.setVisibility(View.INVISIBLE);
                            }
                        } catch (ApiException exception) {
                            showToast("Exception: "+exception.getLocalizedMessage());
                        }
                    }
                });
    }
    /**
     * Gateway tokenization names Stripe and passes the publishable key from stored settings, so
     * Google Pay returns a token Stripe accepts.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "stripe")
                .addParameter("stripe:publishableKey", Utils.getSettings(getApplicationContext()).getPaymentGatewayObject().getStripeKey())
                .addParameter("stripe:version", "2018-11-08")

                .build();
    }
    /**
     * The stored amount string is the final USD total, for example "25". Amex, Discover, Visa and
     * Mastercard are allowed, as plain or tokenized cards.
     */
    private PaymentDataRequest createPaymentDataRequest() {
        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                        .setTotalPrice(amount)
                                        .setCurrencyCode("USD")
                                        .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(
                                                Arrays.asList(
                                                        WalletConstants.CARD_NETWORK_AMEX,
                                                        WalletConstants.CARD_NETWORK_DISCOVER,
                                                        WalletConstants.CARD_NETWORK_VISA,
                                                        WalletConstants.CARD_NETWORK_MASTERCARD))
                                        .build());

        PaymentMethodTokenizationParameters params = createTokenizationParameters();
        request.setPaymentMethodTokenizationParameters(params);
        return request.build();
    }


}
