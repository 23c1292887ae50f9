/*
 * Collects payment for an outing as one step of a stepper-based registration flow, and hands the
 * result to the host activity through SendRegistrationToServer. While its view is built, it loads
 * the settings and the application-wide OutingRegistrationObject, makes a Stripe client from the
 * outing's gateway key, and fetches what the member has already paid. If the stored settings carry
 * a Stripe key, it also starts a customer session, and that session then builds a PaymentSession.
 * Pressing pay now opens a confirm dialog that launches payment-method selection; the result comes
 * back through onActivityResult and the PaymentSession listener into paynow, which writes the
 * token and the amount due into the registration object before asking the activity to send it. The
 * check-or-credit option sends the registration with no token and a zero amount instead.
 */
package com.renratix.outings.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardInfo;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentsClient;
import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.interfaces.SendRegistrationToServer;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PaymentObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.MyEphemeralKeyProvider;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.PaymentMethodsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment Page of the App
 */
public class PaymentFragment extends SuperRegistrationFragment implements Step, View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_POSITION = "position";
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the position and outing
     * survive when the fragment is recreated.
     */
    private static final String ARG_OUTING = "outing_object";
    /**
     * The Layout view
     */
    @BindView(R.id.card_input_widget)
    CardInputWidget cardInputWidget;
    @BindView(R.id.pay_by_card)
    Button payByCard;
    @BindView(R.id.payment_by_stripe_label)
    TextView paymentStripeLabel;
    @BindView(R.id.bottom_info_layout)
    LinearLayout bottomInfoLayout;
    @BindView(R.id.pay_by_check)
    Button payByCheck;

    /**
     * verifyStep branches on this flag: true starts card selection, false sends the registration
     * without payment; onClick keeps it in step with the highlighted button.
     */
    boolean payByCardChecked = true;
    /**
     * The button that setFocus last styled as selected; onClick passes it back as the one to
     * restyle as unselected.
     */
    private Button btn_unfocus;

    SettingObject settingObject;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.amount_pay)
    EditText amountPay;
    @BindView(R.id.amountTv)
    GoClubTextView amountTv;
    private SendRegistrationToServer sendRegistrationListener;
    /**
     * Set just before a returned result is handed to the PaymentSession, and cleared in
     * onPaymentSessionDataChanged, so paynow runs once per result rather than on every session
     * data change.
     */
    boolean isPaymentSelected = false;
    @BindView(R.id.pay_now_tv)
    TextView mPaynow;
    public ProgressDialog progressDialog;
    @BindView(R.id.tapPayLayout)
    LinearLayout tapToPayLayout;
    @BindView(R.id.pay_with_tv)
    TextView mPayWith;
    @BindView(R.id.btnCheckOrCredit)
    LinearLayout mPayWithCheckCredit;
    @BindView(R.id.paymentMethodTv)
    GoClubTextView paymentMethodTv;
    @BindView(R.id.orLabelTextView)
    TextView orLabelTextView;

    LayoutInflater layoutInflater;
    TextView addMorePlayers;
    /**
     * Request codes that onActivityResult matches to tell a Google Pay result apart from the
     * payment-methods picker that payingWithClickListener starts.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    PaymentSessionData mPaymentSessionData;
    PaymentSession mPaymentSession;
    BroadcastReceiver mBroadcastReceiver;
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;
    OutingsResponseObject outingsObject;
    /**
     * The member's earlier payment record from fetchRegPayment; getPayableAmount subtracts its
     * total paid and counts it as zero until the response arrives.
     */
    private PaymentObject responseObject;

    /**
     * Amount currently being paid
     */
    String amount = "";
    /**
     * Stripe Object to get payment with card
     */
    private Stripe stripe;

    // Google Pay
    PaymentsClient mPaymentsClient;
    /**
     * Customer from the Stripe CustomerSession, used to resolve the selected payment source; it is
     * set to null when retrieval fails.
     */
    Customer mCustomer;

    private int position;
    private StepperLayout.StepperListener mListener;
    /**
     * Shared through the application object, so values written here are what sendRegistrationCall
     * in the activity sends.
     */
    private OutingRegistrationObject outingRegistrationObject;

    public PaymentFragment() {
        // Required empty public constructor
    }

    /**
     * @param position serial number of the Fragment
     * @return A new instance of fragment PaymentFragment.
     */
    public static PaymentFragment newInstance(int position, OutingsResponseObject object) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        // The outing goes in as a Serializable, so OutingsResponseObject must stay serializable
        // for this to work.
        args.putSerializable(ARG_OUTING, object);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each listener is set only when the host activity implements that interface; otherwise
        // the field stays null.
        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
        }
        if (context instanceof SendRegistrationToServer) {
            sendRegistrationListener = (SendRegistrationToServer) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            outingsObject = (OutingsResponseObject) getArguments().getSerializable(ARG_OUTING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        layoutInflater = inflater;
        View layoutView = inflater.inflate(R.layout.payment_fragment, container, false);
        ButterKnife.bind(this, layoutView);
        initViews();
        return layoutView;
    }

    private void initViews() {
        settingObject = Utils.getSettings(getContext());
        outingRegistrationObject = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject();
        // An exact string match: any other registration type keeps the card widget visible.
        // getRegistrationType must not return null here.
        if (outingsObject.getRegistrationType().equals("Non Paid Registration")) {
            cardInputWidget.setVisibility(View.GONE);
        }

        paymentStripeLabel.setText(Html.fromHtml(getString(R.string.stripe_label)));
        // Starting from an empty key means a missing gateway object leaves stripe null, and
        // createToken then reports that no key was found.
        String key = "";
        if (outingsObject.getPaymentGatewayObject() != null) {
            key = outingsObject.getPaymentGatewayObject().getStripeKey();
        }
        if (key != null && key.length() > 0) {
            stripe = new Stripe(getActivity(), key);
        }
        progressDialog = new ProgressDialog(getActivity());
        payByCard.setOnClickListener(this);
        payByCheck.setOnClickListener(this);
        // Styles check as unselected and card as selected, which matches payByCardChecked starting
        // true, and records payByCard as the current selection.
        setFocus(payByCheck, payByCard);
        orLabelTextView.setTextColor(Utils.getPrimaryColor(getContext()));
        totalAmount.setTextColor(Utils.getPrimaryColor(getContext()));

        // Runs on each view creation; responseObject fills in asynchronously.
        fetchRegPayment();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Loading Stripe and customer session

        if (null != Utils.getSettings(requireContext()).getPaymentGatewayObject() && null != Utils.getSettings(requireContext()).getPaymentGatewayObject().getStripeKey()) {
            PaymentConfiguration.init(Utils.getSettings(requireContext()).getPaymentGatewayObject().getStripeKey());
            setupCustomerSession();
        }
        mPaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmAlert();
            }
        });
        amountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmAlert();
            }
        });

        // Paying by check or credit skips Stripe: the token is cleared and the amount due is zero.
        mPayWithCheckCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outingRegistrationObject.setStripeToken(null);
                outingRegistrationObject.setPayableamount(0.0);
                sendRegistrationListener.sendRegistrationCall();
            }
        });
        paymentMethodTv.setOnClickListener(payingWithClickListener);

    }

    /**
     * Shows the current text of amountTv and paymentMethodTv, for example "$60.0" and a card
     * string from buildCardString. On confirm, the progress dialog stays up while the picker is
     * open, and onActivityResult closes it. If there is no PaymentSession yet, confirming only
     * dismisses the dialog.
     */
    private void showConfirmAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        if (mPaymentSession != null) {
                            showProgress();
                            mPaymentSession.presentPaymentMethodSelection();
                        }
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };
        builder.setTitle("").setMessage("Press confirm to send payment of " + amountTv.getText() + " using " + paymentMethodTv.getText()).setPositiveButton("ok", dialogClickListener)
                .setNegativeButton("Cancel", dialogClickListener).show();
    }

    /**
     * Initialises the global CustomerSession with an ephemeral key provider, then fetches the
     * customer. Only a successful fetch goes on to setupPaymentSession, so a failure here leaves
     * mPaymentSession null.
     */
    private void setupCustomerSession() {
        CustomerSession.initCustomerSession(new MyEphemeralKeyProvider(requireContext(), new ProgressListener() {
            @Override
            public void onStringResponse(String response) {

            }
        }));
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {
                mCustomer = customer;
                hideProgress();
                setupPaymentSession();
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                mCustomer = null;
                showToast(errorMessage);
                hideProgress();
            }
        });
    }


    /**
     * Always returns null, so the stepper never blocks the step. The payment itself starts here as
     * a side effect, either through card selection or through a registration sent with no payment.
     */
    @Override
    public VerificationError verifyStep() {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        if (payByCardChecked) {
            if (mPaymentSession != null) {
                mPaymentSession.presentPaymentMethodSelection();
            }
        } else {
            outingRegistrationObject.setStripeToken(null);
            outingRegistrationObject.setPayableamount(0d);
            sendRegistrationListener.sendRegistrationCall();
        }
        return null;
    }

    @Override
    public void onSelected() {
        // Reports step index 3 to the host, whatever position was passed in the arguments.
        mListener.onStepSelected(3);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Made non-cancelable so the user cannot dismiss it while a request or payment is still
        // running.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgress() {
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * hides the progress
     */
    @Override
    public void hideProgress() {
        // cancel does nothing harmful when the dialog is not showing, so callbacks can call this
        // more than once, as paynow does.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Update message of the progress
     *
     * @param message message to be updated
     */
    public void updateProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    /**
     * Creates a Stripe Token
     *
     * @param card Card object with complete info
     */
    private void createToken(final Card card) {
        showProgress("Processing...");
        if (stripe != null) {
            stripe.createToken(
                    card,
                    new TokenCallback() {
                        @Override
                        public void onSuccess(Token token) {
                            outingRegistrationObject.setStripeToken(token.getId());
                            outingRegistrationObject.setPayableamount(getPayableAmount());
                            sendRegistrationListener.sendRegistrationCall();
                            hideProgress();
                        }

                        @Override
                        public void onError(Exception error) {
                            hideProgress();
                            Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
            );
        } else {
            Toast.makeText(getActivity(), "Stripe key not found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        // The previously selected button (btn_unfocus) is restyled as unselected and the tapped
        // one as selected. INVISIBLE hides the card views but keeps their layout space.
        switch (v.getId()) {
            case R.id.pay_by_check:
                setFocus(btn_unfocus, payByCheck);
                bottomInfoLayout.setVisibility(View.INVISIBLE);
                cardInputWidget.setVisibility(View.INVISIBLE);
                payByCardChecked = false;
                break;
            case R.id.pay_by_card:
                setFocus(btn_unfocus, payByCard);
                bottomInfoLayout.setVisibility(View.VISIBLE);
                cardInputWidget.setVisibility(View.VISIBLE);
                payByCardChecked = true;
                break;
            default:
                break;
        }

    }

    /**
     * Changes the payment button UI
     *
     * @param check_btn  Check payment button
     * @param credit_btn Credit Card button
     */
    private void setFocus(Button check_btn, Button credit_btn) {
        check_btn.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        check_btn.setBackgroundColor(Color.rgb(255, 255, 255));
        credit_btn.setTextColor(Color.rgb(255, 255, 255));
        credit_btn.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        btn_unfocus = credit_btn;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the amounts each time the page becomes visible; the null checks skip calls
        // made before the views are bound. A total of 45.5 gives "$45.5" in totalAmount and
        // amountTv, and "45.5" in amountPay.
        if (isVisibleToUser && totalAmount != null && outingRegistrationObject != null) {
            totalAmount.setText("$" + outingRegistrationObject.getTotalPrice());
            amount = "" + outingRegistrationObject.getTotalPrice();
            amountTv.setText(totalAmount.getText());
            amountPay.setText("" + outingRegistrationObject.getTotalPrice());
        }
    }

    /**
     * @return returns the payable amount
     */
    private Double getPayableAmount() {
        if (amountPay.getText().length() == 0) {
            amount = "0";
            amountTv.setText("$0.00");
            return 0d;
        }
        Double enteredAmount = Double.valueOf(amountPay.getText().toString());
        double totalPaid = responseObject != null ? responseObject.getTotalPaid() : 0d;
        if (enteredAmount > totalPaid) {
            Double currentPaying = enteredAmount - totalPaid;
            amount = "" + currentPaying;
            amountTv.setText("$" + currentPaying);
            return currentPaying;

        }
        return 0d;
    }

    /**
     * Fetches the payment details of the current member for this outing
     */
    private void fetchRegPayment() {
        RegistrationInfoRequestObject regObject = new RegistrationInfoRequestObject();
        regObject.setOutingId(outingsObject.getId());
        if (Utils.getUser(getContext()) != null) {
            regObject.setMemberId(Utils.getUser(getContext()).getId());
            ServerCom.getInstance().fetchRegPayment(regObject, new Callback<PaymentObject>() {
                @Override
                public void onResponse(Call<PaymentObject> call, Response<PaymentObject> response) {
                    hideProgress();
                    // An empty body keeps whatever responseObject already held.
                    if (response != null && response.body() != null) {
                        responseObject = response.body();
                    }
                }

                @Override
                public void onFailure(Call<PaymentObject> call, Throwable t) {
                    hideProgress();
                    Toast.makeText(getContext(), "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the PaymentSession whose listener drives the card path. Communicating-state changes
     * show or hide the progress dialog, and a data change triggers paynow when a picker result has
     * just been handed over.
     */
    private void setupPaymentSession() {
        mPaymentSession = new PaymentSession(requireActivity());
        boolean paymentSessionInitialized = mPaymentSession.init(new PaymentSession.PaymentSessionListener() {
            @Override
            public void onCommunicatingStateChanged(boolean isCommunicating) {
                if (isCommunicating) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMessage) {
                showToast(errorMessage);

            }

            @Override
            public void onPaymentSessionDataChanged(@NonNull PaymentSessionData data) {
                mPaymentSessionData = data;
                checkForCustomerUpdates();
                if (mPaymentSessionData != null) {
                    // Tries to resolve the selected id through the customer's sources; with no
                    // customer or no match, the raw selected id from the session data is used. The
                    // lookup uses the customer held before the refresh started just above, because
                    // that retrieval runs asynchronously.
                    final CustomerSource paymentMethod = mCustomer != null ? mCustomer.getSourceById(mPaymentSessionData.getSelectedPaymentMethodId()) : null;
                    final String paymentId = paymentMethod != null ? paymentMethod.getId() : mPaymentSessionData.getSelectedPaymentMethodId();
                    if (isPaymentSelected && paymentId != null) {
                        isPaymentSelected = false;
                        paynow(paymentId);
                    }
                }
            }
        }, new PaymentSessionConfig.Builder()
                .build());
        if (paymentSessionInitialized) {
            // The cart total is set only when init reports success.
            mPaymentSession.setCartTotal(2000L);
        }

    }

    /**
     * Fetches the customer again and replaces mCustomer on success, so later lookups see sources
     * added in the picker.
     */
    private void checkForCustomerUpdates() {
        showProgress();
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {
                mCustomer = customer;
                hideProgress();
                final PaymentSessionData paymentSessionData = mPaymentSessionData;
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                hideProgress();
                showToast(errorMessage);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress that showConfirmAlert showed ends with the picker, also when none is picked.
        hideProgress();

        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                // Google Pay result: the payment method token string is parsed as a Stripe Token,
                // and its id is what gets charged through paynow. Cancel or error resets amount to
                // "0" and clears amountTv.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        CardInfo info = paymentData.getCardInfo();
                        UserAddress billingAddress = paymentData.getShippingAddress();
                        PaymentMethodToken token = paymentData.getPaymentMethodToken();
                        Token mToken = Token.fromString(token.getToken());
                        if (null != mToken) {
                            paynow(mToken.getId());
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        showToast("Canceled");
                        amount = "0";
                        amountTv.setText("");
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        showToast("Got error " + AutoResolveHelper
                                .getStatusFromIntent(data).getStatusMessage());
                        amount = "0";
                        amountTv.setText("");
                        break;
                }
                break;
        }
        // A picker result shows the chosen card, for example brand, then the ending_in text, then
        // last4. Sources that are not cards leave the label as it was.
        if (requestCode == REQUEST_CODE_SELECT_SOURCE && resultCode == Activity.RESULT_OK) {
            final String sourceString = data.getStringExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT);
            final Source source = Source.fromString(sourceString);

            if (source != null && Source.CARD.equals(source.getType())) {
                SourceCardData card = (SourceCardData) source.getSourceTypeModel();
                paymentMethodTv.setText(buildCardString(card));
            }
        } else if (this.mPaymentSession != null && data != null) {
            isPaymentSelected = true;
            this.mPaymentSession.handlePaymentData(requestCode, resultCode, data);
        }
    }

    private String buildCardString(SourceCardData card) {
        return card.getBrand() + getString(R.string.ending_in) + card.getLast4();
    }

    View.OnClickListener payingWithClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Started from the activity, so the result goes to the activity's onActivityResult and
            // reaches this fragment only if the activity forwards it.
            final Intent paymentMethodsIntent =
                    PaymentMethodsActivity.newIntent(requireContext());
            getActivity().startActivityForResult(paymentMethodsIntent, REQUEST_CODE_SELECT_SOURCE);
        }
    };

    /**
     * Attaches the outing and uses the payment id as the Stripe token. getPayableAmount also
     * updates amountTv, and the registration is then sent by the host activity.
     */
    public void paynow(String paymentId) {
        hideProgress();
        outingRegistrationObject.setOutingObject(outingsObject);
        outingRegistrationObject.setStripeToken(paymentId);
        outingRegistrationObject.setPayableamount(getPayableAmount());
        sendRegistrationListener.sendRegistrationCall();
        hideProgress();
    }
}
