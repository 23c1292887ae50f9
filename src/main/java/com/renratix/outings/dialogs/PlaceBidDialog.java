/*
 * Shows a blurred-background dialog where the signed-in user adjusts a bid for an auction item and
 * sends it to the server. newInstance packs the blur settings and item data into the fragment
 * arguments and keeps the success callback in a static field. onAttach copies the arguments into
 * fields, and onCreateDialog builds the views from them. The bid lives only as the "$"-prefixed
 * text of bidAmount, which the increment, decrement and confirm handlers each parse back into an
 * integer. Confirming shows a progress dialog and posts the request; loginCallback hides it, then
 * either reports success and closes or shows the server's error.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.BidSuccesssfulCallback;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceBidDialog extends SupportBlurDialogFragment {
    public ProgressDialog progressDialog;
    /**
     * Static and set by newInstance rather than stored in the arguments, so every instance sees
     * the listener passed to the most recent newInstance call.
     */
    private static BidSuccesssfulCallback mListener;

    /**
     * Keys for the arguments Bundle; newInstance writes each of them and onAttach reads each of
     * them back.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";
    private static final String BUNDLE_KEY_ITEM_ID = "bundle_key_item_id";
    private static final String BUNDLE_KEY_ITEM_PRICE = "bundle_key_item_price";
    private static final String BUNDLE_KEY_ITEM_NAME = "bundle_key_item_name";
    private static final String BUNDLE_KEY_ITEM_INCREMENT_VALUE = "bundle_key_item_increment_value";

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;
    /**
     * Item data from the arguments: currentPrice is only the starting bid shown, and
     * incrementValue is the step that the plus and minus buttons add or remove.
     */
    private int itemId, currentPrice, incrementValue;
    private String name;

    private TextView itemName, accountName, cancel, bidAmount;

    private ImageButton decrementBtn, incrementBtn;
    private GoClubButton confirmBid;


    /**
     * Every value except the listener goes into the arguments Bundle that onAttach reads; the
     * listener goes into the static mListener instead.
     */
    public static PlaceBidDialog newInstance(int blurRadius,
                                             float downScaleFactor,
                                             boolean dimming, boolean debug, boolean blurredActionBar, boolean useRenderScript,
                                             BidSuccesssfulCallback listener, int itemId, int incrementValue, int price, String name) {
        PlaceBidDialog fragment = new PlaceBidDialog();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurredActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
        args.putInt(BUNDLE_KEY_ITEM_ID, itemId);
        args.putInt(BUNDLE_KEY_ITEM_PRICE, price);
        args.putString(BUNDLE_KEY_ITEM_NAME, name);
        args.putInt(BUNDLE_KEY_ITEM_INCREMENT_VALUE, incrementValue);
        mListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assumes the fragment came from newInstance, since without arguments the bundle is null;
        // reading here, before onCreate, means the fields are set before onCreateDialog uses them.
        Bundle bundle = getArguments();
        mRadius = bundle.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = bundle.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = bundle.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = bundle.getBoolean(BUNDLE_KEY_DEBUG);
        mBlurredActionBar = bundle.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
        mUseRenderScript = bundle.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);
        name = bundle.getString(BUNDLE_KEY_ITEM_NAME);
        itemId = bundle.getInt(BUNDLE_KEY_ITEM_ID);
        currentPrice = bundle.getInt(BUNDLE_KEY_ITEM_PRICE);
        incrementValue = bundle.getInt(BUNDLE_KEY_ITEM_INCREMENT_VALUE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Dialog loginDialog = new Dialog(getActivity(), R.style.LoginTheme);
        // Color.alpha(100) takes the top byte of 100, which is 0, so the window background is a
        // fully transparent ColorDrawable.
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        loginDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        loginDialog.setCancelable(true);
        loginDialog.setContentView(R.layout.place_bid_dialog);
        itemName = loginDialog.findViewById(R.id.item_name);
        accountName = loginDialog.findViewById(R.id.account_name);
        cancel = loginDialog.findViewById(R.id.cancel_txt);
        bidAmount = loginDialog.findViewById(R.id.bid_value);
        decrementBtn = loginDialog.findViewById(R.id.decrement_bid);
        incrementBtn = loginDialog.findViewById(R.id.increment_bid);
        confirmBid = loginDialog.findViewById(R.id.confirm_bid_btn);
        progressDialog = new ProgressDialog(getActivity());

        itemName.setText(name);
        // The bid starts at the item's current price, so a price of 250 shows "$250"; the other
        // handlers rely on this exact "$" plus digits form.
        bidAmount.setText("$" + currentPrice);
        accountName.setText(Utils.getUser(getContext()).getName());

        confirmBid.setOnClickListener(confirmClickListener);
        cancel.setOnClickListener(cancelClickListener);
        incrementBtn.setOnClickListener(incrementBidClickListener);
        decrementBtn.setOnClickListener(decrementBidClickListener);
        loginDialog.show();
        return loginDialog;
    }

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            performBid();
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };
    View.OnClickListener incrementBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the amount back from the label by removing "$"; with a price of 250 and an
            // increment of 10, one tap turns "$250" into "$260".
            int currentAmount = Integer.valueOf(bidAmount.getText().toString().replace("$", ""));
            currentAmount = currentAmount + incrementValue;
            bidAmount.setText("$" + currentAmount);
        }
    };
    View.OnClickListener decrementBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int currentAmount = Integer.valueOf(bidAmount.getText().toString().replace("$", ""));
            currentAmount = currentAmount - incrementValue;
            // A step that would go below zero is ignored, so "$5" with an increment of 10 stays
            // "$5"; any value from 0 up is allowed, including values below the starting price.
            if (currentAmount >= 0)
                bidAmount.setText("$" + currentAmount);
        }
    };

    /**
     * Blocks the screen with a non-cancelable progress dialog until hideProgress runs;
     * progressDialog is created in onCreateDialog, so this must not be called before that.
     */
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        // The null check covers a call made before onCreateDialog has created the progress dialog.
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * Result handler for postBid. A non-null body counts as an accepted bid: the listener receives
     * the returned bid and the dialog closes. A null body is treated as an error response whose
     * JSON carries an "error" string, shown in an alert; if that body cannot be read or parsed,
     * the exception message is shown as a toast instead.
     */
    Callback<AuctionBidObject> loginCallback = new Callback<AuctionBidObject>() {
        @Override
        public void onResponse(Call<AuctionBidObject> call, Response<AuctionBidObject> response) {
            hideProgress();
            if (response != null) {
                AuctionBidObject auctionBidObject = response.body();
                if (auctionBidObject != null) {
                    Toast.makeText(getContext(), "Bid Successful", Toast.LENGTH_SHORT).show();
                    if (mListener != null)
                        mListener.bidSuccessful(auctionBidObject);
                    dismiss();

                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        AlertHelper.showAlertDialog(getActivity(), jObjError.getString("error"));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AuctionBidObject> call, Throwable t) {
            // A network or conversion failure shows a fixed alert and leaves the dialog open, so
            // the user can try the bid again.
            AlertHelper.showAlertDialog(getActivity(), "An error occured");
            hideProgress();
        }
    };

    /**
     * These overrides pass the blur settings from the arguments to SupportBlurDialogFragment,
     * which uses them to render the blurred screen behind the dialog.
     */
    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return mBlurredActionBar;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        return mUseRenderScript;
    }


    /**
     * Builds the request from the current user's id, the amount parsed from the label and the item
     * id; the progress dialog shown first is hidden by loginCallback on both success and failure.
     */
    private void performBid() {
        showProgress("bidding...");
        BidItemRequestObject requestObject = new BidItemRequestObject();
        requestObject.setMemberId(Utils.getUser(getContext()).getId());
        requestObject.setPrice(Integer.valueOf(bidAmount.getText().toString().replace("$", "")));
        requestObject.setItemId(itemId);
        ServerCom.getInstance().postBid(requestObject, loginCallback);
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The positive button places the bid and the negative button closes this dialog; any
            // other button does nothing.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    performBid();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dismiss();
                    break;
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
