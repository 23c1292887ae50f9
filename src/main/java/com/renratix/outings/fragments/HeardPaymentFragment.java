/*
 * Runs the payment step of an outing registration stepper. It shows the amount due and lets the
 * user pay by card through Stripe's customer and payment sessions, or register without paying,
 * then hands the result to the host through SendRegistrationToServer. Setup runs from onCreateView
 * to onViewCreated, which opens a Stripe customer session; the PaymentSession is created only
 * after the customer is retrieved. Card choices come back through onActivityResult, which passes
 * them to the session. The session's data-changed callback then calls paynow, which fills the
 * shared OutingRegistrationObject held by the GoClub application object and asks the host to send
 * it.
 */
package com.renratix.outings.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardInfo;
import com.google.android.gms.wallet.PaymentData;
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
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.PaymentMethodsActivity;

import io.card.payment.CardIOActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as a stepper step and as the click listener for the card and check buttons; later
 * calls assume the host context implements StepperLayout.StepperListener and
 * SendRegistrationToServer.
 */
public class HeardPaymentFragment extends SuperRegistrationFragment implements Step, View.OnClickListener {
    private static final String ARG_POSITION = "position";
    private static final String ARG_OUTING = "outing_object";

    private int position;
    private SendRegistrationToServer sendRegistrationListener;

    @BindView(R.id.card_input_widget)
    CardInputWidget cardInputWidget;
    @BindView(R.id.pay_by_card)
    Button payByCard;
    @BindView(R.id.pay_by_check)
    Button payByCheck;
    private Button btn_unfocus;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.amount_pay)
    EditText amountPay;
    public ProgressDialog progressDialog;
    /**
     * Read from the arguments in onCreate; initViews dereferences it, so the fragment must be
     * created through newInstance.
     */
    OutingsResponseObject outingsObject;
    SettingObject settingObject;
    /**
     * True while the card option is chosen; verifyStep uses it to pick between opening card
     * selection and registering with no payment.
     */
    boolean payByCardChecked = true;
    @BindView(R.id.pay_with_tv)
    TextView mPayWith;
    @BindView(R.id.orLabelTextView)
    TextView orLabelTextView;
    @BindView(R.id.pay_now_tv)

    TextView mPaynow;
    @BindView(R.id.bottom_info_layout)
    LinearLayout bottomInfoLayout;
    private Stripe stripe;
    /**
     * Payment record fetched by fetchRegPayment; while it is null, getPayableAmount counts the
     * amount already paid as zero.
     */
    private PaymentObject responseObject;
    @BindView(R.id.payment_by_stripe_label)
    TextView paymentStripeLabel;
    LayoutInflater layoutInflater;
    TextView addMorePlayers;
    /**
     * Shared registration state taken from the application object; every payment path writes a
     * token and a payable amount here before asking the host to send it.
     */
    private OutingRegistrationObject outingRegistrationObject;
    @BindView(R.id.tapPayLayout)
    LinearLayout tapToPayLayout;
    @BindView(R.id.amountTv)
    GoClubTextView amountTv;
    @BindView(R.id.paymentMethodTv)
    GoClubTextView paymentMethodTv;
    @BindView(R.id.btnCheckOrCredit)
    LinearLayout mPayWithCheckCredit;


    /**
     * Built only after the Stripe customer is retrieved, so it stays null until then and callers
     * check it before use.
     */
    PaymentSession mPaymentSession;
    Customer mCustomer;
    PaymentSessionData mPaymentSessionData;
    private StepperLayout.StepperListener mListener;
    /**
     * 55 marks a return from PaymentMethodsActivity and 53 a result that carries PaymentData;
     * onActivityResult matches on both.
     */
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    PaymentsClient mPaymentsClient;
    /**
     * Set in onActivityResult just before a result goes to the payment session;
     * onPaymentSessionDataChanged pays only while it is true and clears it first, so one returned
     * result leads to at most one paynow from that callback.
     */
    boolean isPaymentSelected = false;
    /**
     * String form of the amount being paid; reset to "0" on cancel, on error or when the amount
     * field is empty.
     */
    String amount = "";
    BroadcastReceiver mBroadcastReceiver;

    /**
     * The arguments go through a Bundle so they survive fragment re-creation; the outing object is
     * stored as Serializable.
     */
    public static HeardPaymentFragment newInstance(int position, OutingsResponseObject outingsObject) {
        HeardPaymentFragment f = new HeardPaymentFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putSerializable(ARG_OUTING, outingsObject);
        f.setArguments(b);
        return f;
    }

    public HeardPaymentFragment() {

    }

    /**
     * Each listener is stored only when the context implements its interface; otherwise it stays
     * null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;

        }
        if(context instanceof  SendRegistrationToServer){
            sendRegistrationListener = ((SendRegistrationToServer)context);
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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.payment_fragment, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Reads settings and the shared registration, hides the card widget for non-paid outings, and
     * creates the Stripe client only when the outing's gateway has a non-empty key. It then styles
     * the two payment buttons and fetches what the member has already paid.
     */
    private void initViews() {

        settingObject = Utils.getSettings(getContext());

        outingRegistrationObject = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject();

        if (outingsObject.getRegistrationType().equals("Non Paid Registration")) {
            cardInputWidget.setVisibility(View.GONE);
        }


        paymentStripeLabel.setText(Html.fromHtml(getString(R.string.stripe_label)));


        String stripeKey = "";
        if (outingsObject.getPaymentGatewayObject() != null) {
            stripeKey = outingsObject.getPaymentGatewayObject().getStripeKey();
        }
        // A null or empty key leaves stripe null; createToken then shows a toast instead of
        // requesting a token.
        if (stripeKey != null && stripeKey.length() > 0) {
            stripe = new Stripe(getActivity(), stripeKey);

        }
        progressDialog = new ProgressDialog(getActivity());
        payByCard.setOnClickListener(this);
        payByCheck.setOnClickListener(this);
        // Arguments are (focused, unfocused): check gets white with accent text, card gets the
        // accent fill, and card is remembered in btn_unfocus.
        setFocus(payByCheck, payByCard);

        orLabelTextView.setTextColor(Utils.getPrimaryColor(getContext()));
        totalAmount.setTextColor(Utils.getPrimaryColor(getContext()));

        fetchRegPayment();
    }

    /**
     * Runs after onCreateView, so the bound views already exist. PaymentConfiguration takes its
     * key from the saved settings' gateway rather than the outing's, and it is set before the
     * customer session starts.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        com.stripe.android.PaymentConfiguration.init(Utils.getSettings(requireContext()).getPaymentGatewayObject().getStripeKey());
        setupCustomerSession();
        // Tapping either the pay-now label or the amount asks for confirmation before opening
        // payment method selection.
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

        // Check or credit path: it clears any token and sets the payable amount to zero, the same
        // as verifyStep does when card is not chosen.
        mPayWithCheckCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //manually entered check
                outingRegistrationObject.setStripeToken(null);
                outingRegistrationObject.setPayableamount(0D);
                sendRegistrationListener.sendRegistrationCall();

            }
        });

        // Opens the Stripe payment methods screen; its result comes back with request code 55.
        paymentMethodTv.setOnClickListener(payingWithClickListener);
    }


    /**
     * The message uses the current text of amountTv and paymentMethodTv, so it shows whatever
     * setUserVisibleHint or getPayableAmount last wrote. On OK the progress dialog stays up while
     * the selection screen is open, and onActivityResult hides it. If the session is not built
     * yet, a toast appears instead.
     */
    private void showConfirmAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (mPaymentSession != null) {
                            showProgress();
                            mPaymentSession.presentPaymentMethodSelection();
                        } else {
                            showToast("Payment is not ready yet");
                        }
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };
        alertDialogBuilder.setTitle("")
                .setMessage("Press confirm to send payment of " + amountTv.getText() + " using " + paymentMethodTv.getText())
                .setPositiveButton("ok", dialogClickListener)
                .setNegativeButton("Cancel", dialogClickListener).show();
    }

    /**
     * Initializes the global CustomerSession with an ephemeral key provider, then retrieves the
     * customer. Only the success callback builds the payment session, so an error here leaves
     * mPaymentSession null and card payment reports that it is not ready.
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
            public void onError(int errorCode, @NonNull String errorMessage) {
                mCustomer = null;
                showToast(errorMessage);
                hideProgress();
            }
        });
    }


    /**
     * Starts the payment instead of validating anything. With card chosen it opens payment method
     * selection; otherwise it registers with no token and a zero amount. Returning null tells the
     * stepper the step has no verification error.
     */
    @Override
    public VerificationError verifyStep() {
        if (payByCardChecked) {
            if (mPaymentSession != null) {
                mPaymentSession.presentPaymentMethodSelection();
            } else {
                showToast("Payment is not ready yet");
            }
        } else {
            outingRegistrationObject.setStripeToken(null);
            outingRegistrationObject.setPayableamount(0D);
            sendRegistrationListener.sendRegistrationCall();
        }
        return null;
    }

    @Override
    public void onSelected() {
        // Reports this fragment to the host as step index 3; this depends on onAttach having
        // stored the listener.
        mListener.onStepSelected(3);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a non-cancelable progress dialog with the given message; the overload below does the
     * same with a fixed loading text.
     */
    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgress() {
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check allows calls before initViews has created the dialog; cancel also
        // dismisses it.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }


    public void updateProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    /**
     * Turns a Card into a Stripe token. On success it stores the token id and the payable amount
     * in the shared registration and asks the host to send it. On error it shows the error text.
     * Both callbacks hide the progress dialog that was shown first.
     */
    private void createToken(Card card) {

        showProgress("Processing...");

        if (stripe != null) {
            stripe.createToken(card, new TokenCallback() {
                public void onSuccess(Token token) {
                    outingRegistrationObject.setStripeToken(token.getId());
                    outingRegistrationObject.setPayableamount(getPayableAmount());
                    sendRegistrationListener.sendRegistrationCall();
                    hideProgress();
                }

                public void onError(Exception error) {
                    hideProgress();
                    Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "Stripe key not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Card shows the card widget and bottom info; check hides them with INVISIBLE, which keeps
     * their space in the layout. payByCardChecked records the choice for verifyStep.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_by_card:
                setFocus(btn_unfocus, payByCard);
                bottomInfoLayout.setVisibility(View.VISIBLE);
                cardInputWidget.setVisibility(View.VISIBLE);
                payByCardChecked = true;
                break;
            case R.id.pay_by_check:
                setFocus(btn_unfocus, payByCheck);
                bottomInfoLayout.setVisibility(View.INVISIBLE);
                cardInputWidget.setVisibility(View.INVISIBLE);
                payByCardChecked = false;
                break;
        }
    }

    /**
     * Gives btnFocus accent text on white and btnUnfocus white text on the accent color from
     * settings. It then stores btnUnfocus, which onClick passes back as the first argument next
     * time.
     */
    private void setFocus(Button btnFocus, Button btnUnfocus) {
        btnFocus.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        btnFocus.setBackgroundColor(Color.rgb(255, 255, 255));
        btnUnfocus.setTextColor(Color.rgb(255, 255, 255));
        btnUnfocus.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        btn_unfocus = btnUnfocus;
    }

    /**
     * Refreshes the amount views each time this step becomes visible; the null checks skip this
     * when views are not bound or the shared registration is not loaded. With a total of 120.0,
     * the labels read $120.0 and the input holds 120.0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && totalAmount != null && outingRegistrationObject != null) {
            totalAmount.setText("$" + outingRegistrationObject.getTotalPrice());
            amount = outingRegistrationObject.getTotalPrice() + "";
            amountTv.setText(totalAmount.getText());
            amountPay.setText(outingRegistrationObject.getTotalPrice() + "");
        }
    }

    /**
     * Returns what is still owed: the amount typed in amountPay minus what the server reports as
     * already paid. It also updates amount and amountTv to match. Typing 150 with 100 paid gives
     * 50.0 and shows $50.0. Typing 80 with 100 paid returns 0 and leaves the label as it was. An
     * empty field returns 0 and shows $0.00. Text that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    private Double getPayableAmount() {
        Double paidAmount = 0D;
        if (amountPay.getText().length() == 0) {
            amount = "0";
            amountTv.setText("$0.00");
            return paidAmount;
        }
        paidAmount = Double.valueOf(amountPay.getText().toString());
        double totalPaid = responseObject != null ? responseObject.getTotalPaid() : 0D;
        if (paidAmount > totalPaid) {
            paidAmount = (paidAmount - totalPaid);
            amount = paidAmount + "";
            amountTv.setText("$" + paidAmount);
            return paidAmount;
        } else {
            return 0D;
        }
    }

    /**
     * Requests the member's payment record for this outing, but only when a user is stored;
     * without one nothing is fetched and the amount paid counts as zero. A failure shows a toast
     * and leaves responseObject unchanged.
     */
    private void fetchRegPayment() {
        RegistrationInfoRequestObject object = new RegistrationInfoRequestObject();
        object.setOutingId(outingsObject.getId());
        if (Utils.getUser(getContext()) != null) {
            object.setMemberId(Utils.getUser(getContext()).getId());

            ServerCom.getInstance().fetchRegPayment(object, new Callback<PaymentObject>() {
                @Override
                public void onResponse(Call<PaymentObject> call, Response<PaymentObject> response) {
                    hideProgress();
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
     * Builds the PaymentSession on the host activity. Its listener ties the communicating state to
     * the progress dialog and shows errors as toasts. On a data change it refreshes the customer
     * and may pay.
     */
    private void setupPaymentSession() {
        mPaymentSession = new PaymentSession(requireActivity());
        boolean paymentInitialzed = mPaymentSession.init(new PaymentSession.PaymentSessionListener() {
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
                    String selectedId = data.getSelectedPaymentMethodId();
                    // Pays only when onActivityResult has just handed over a result and a payment
                    // method is selected; the flag is cleared first so later data changes do not
                    // send the registration again.
                    if (isPaymentSelected && selectedId != null) {
                        isPaymentSelected = false;
                        paynow(selectedId);
                    }
                }
            }

        }, new PaymentSessionConfig.Builder() // optional
                .build());

        // init returns false when the session could not start; the cart total is set only after it
        // succeeds.
        if (paymentInitialzed) {
            mPaymentSession.setCartTotal(2000);
        }
    }

    /**
     * Re-fetches the current customer after session data changes so mCustomer stays current; the
     * progress dialog covers the request.
     */
    private void checkForCustomerUpdates() {
        showProgress();

        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {
                mCustomer = customer;
                hideProgress();

                PaymentSessionData data = mPaymentSessionData;

            }

            @Override
            public void onError(int errorCode, @NonNull String errorMessage) {
                hideProgress();
                showToast(errorMessage);
            }
        });

    }




    /**
     * For code 53, it reads the PaymentData token as a Stripe token and pays with it; a cancel or
     * an error clears the amount. Code 55 with OK updates the payment method label from the chosen
     * card source. Every other case, including 53, 101 and a canceled 55, goes to the payment
     * session when intent data is present. isPaymentSelected is set first so the session's
     * data-changed callback can pay.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress that showConfirmAlert showed ends with the picker, also when none is picked.
        hideProgress();
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {

                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    CardInfo info = paymentData.getCardInfo();
                    UserAddress shippingAddress = paymentData.getShippingAddress();
                    // A null token means nothing is paid from this result.
                    Token token = Token.fromString(paymentData.getPaymentMethodToken().getToken());
                    if(token!=null){
                        paynow(token.getId());
                    }

                    break;
                case Activity.RESULT_CANCELED:
                    showToast("Canceled");
                    amount = "0";
                    amountTv.setText("");
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    showToast("Got error " + status.getStatusMessage());
                    amount = "0";
                    amountTv.setText("");
                    break;
            }
        }

        if (requestCode == REQUEST_CODE_SELECT_SOURCE && resultCode == Activity.RESULT_OK) {
            Source source = Source.fromString(data.getStringExtra(
                    PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT));
            // Only card sources update the label; other source types leave it unchanged.
            if (source != null && Source.CARD.equals(source.getType())) {
                SourceCardData cardData = (SourceCardData) source.getSourceTypeModel();
                paymentMethodTv.setText(buildCardString(cardData));
            }
        } else {
            if (mPaymentSession != null && data != null) {
                isPaymentSelected = true;
                mPaymentSession.handlePaymentData(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Joins the card brand, the ending_in string and the last four digits.
     */
    private String buildCardString(@NonNull SourceCardData cardData) {
        return cardData.getBrand() + getString(R.string.ending_in) + cardData.getLast4();
    }

    /**
     * Fills the shared registration with this outing, the given token id and the payable amount,
     * then asks the host to send it. Calling getPayableAmount also updates the amount label.
     */
    public void paynow(String stripeToken) {

        hideProgress();
        outingRegistrationObject.setOutingObject(outingsObject);
        outingRegistrationObject.setStripeToken(stripeToken);
        outingRegistrationObject.setPayableamount(getPayableAmount());
        sendRegistrationListener.sendRegistrationCall();
        hideProgress();
    }

    /**
     * Offers a camera scan or manual entry; the scan needs camera permission, and without it the
     * rationale dialog from requestPermission appears. Buttons are styled after show because
     * getButton returns them only once the dialog is shown.
     */
    public void onPayPress() {

        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Payment Method")
                .setMessage("How do you want to enter your card details?")
                .setPositiveButton("Scan", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkPermission()) {
                            doStartScan();
                        } else {
                            requestPermission();
                        }
                    }
                })
                .setNegativeButton("Enter Manually", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doStartManualEntry();
                    }
                })
                .create();

        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a rationale first. OK asks for CAMERA with request code 200; Manual falls back to card
     * entry without the camera.
     */
    private void requestPermission() {

        showMessageOKCancel("You need to allow camera permissions to scan card for payment",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA},
                                200);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doStartManualEntry();
                    }
                });
    }

    /**
     * A granted permission starts the scan. If it is denied on API 23 or newer and still not
     * granted, the rationale appears again and its OK goes back through requestPermission, so the
     * user can retry or choose manual entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doStartScan();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showMessageOKCancel("You need to allow camera permissions to scan card for payment.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermission();
                                    }
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doStartManualEntry();
                                }
                            });
                }
            }
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener manual) {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Camera permission necessary")
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Manual", manual)
                .create()
                .show();
    }

    /**
     * Opens the card.io screen for a camera scan that requires expiry and CVV and suppresses its
     * own manual entry option; this and manual entry both use request code 101.
     */
    private void doStartScan() {
        Intent scanIntent = new Intent(requireContext(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);

        startActivityForResult(scanIntent, 101);
    }

    /**
     * Same screen with the camera turned off, so the card details are typed in.
     */
    private void doStartManualEntry() {
        Intent torchIntent = new Intent(requireActivity(), CardIOActivity.class);
        torchIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        torchIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        torchIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        torchIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        torchIntent.putExtra(CardIOActivity.EXTRA_NO_CAMERA, true);
        startActivityForResult(torchIntent, 101);
    }

    /**
     * Started from the host activity, so the result with code 55 goes to the activity's
     * onActivityResult.
     */
    View.OnClickListener payingWithClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final Intent paymentMethodsActivityStarterIntent = PaymentMethodsActivity
                    .newIntent(requireContext());
            getActivity().startActivityForResult(paymentMethodsActivityStarterIntent, REQUEST_CODE_SELECT_SOURCE);
        }
    };

}
