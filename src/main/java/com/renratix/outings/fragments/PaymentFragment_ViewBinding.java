/*
 * Connects the fields marked @BindView in PaymentFragment to views in the inflated layout;
 * ButterKnife.bind in onCreateView finds this class by name and calls its constructor. Each lookup
 * uses findRequiredViewAsType, which throws if the id is missing or the view has the wrong type,
 * and names the field in the error. unbind clears every bound field, so those fields are null
 * after it until the fragment binds again.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubTextView;
import com.stripe.android.view.CardInputWidget;

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, which sets it to null to mark the bindings as
     * cleared.
     */
    private PaymentFragment target;

    @UiThread
    public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
        this.target = target;

        target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.card_input_widget, "field 'cardInputWidget'", CardInputWidget.class);
        target.payByCard = Utils.findRequiredViewAsType(source, R.id.pay_by_card, "field 'payByCard'", Button.class);
        target.paymentStripeLabel = Utils.findRequiredViewAsType(source, R.id.payment_by_stripe_label, "field 'paymentStripeLabel'", TextView.class);
        target.bottomInfoLayout = Utils.findRequiredViewAsType(source, R.id.bottom_info_layout, "field 'bottomInfoLayout'", LinearLayout.class);
        target.payByCheck = Utils.findRequiredViewAsType(source, R.id.pay_by_check, "field 'payByCheck'", Button.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
        target.amountPay = Utils.findRequiredViewAsType(source, R.id.amount_pay, "field 'amountPay'", EditText.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", GoClubTextView.class);
        target.mPaynow = Utils.findRequiredViewAsType(source, R.id.pay_now_tv, "field 'mPaynow'", TextView.class);
        target.tapToPayLayout = Utils.findRequiredViewAsType(source, R.id.tapPayLayout, "field 'tapToPayLayout'", LinearLayout.class);
        target.mPayWith = Utils.findRequiredViewAsType(source, R.id.pay_with_tv, "field 'mPayWith'", TextView.class);
        target.mPayWithCheckCredit = Utils.findRequiredViewAsType(source, R.id.btnCheckOrCredit, "field 'mPayWithCheckCredit'", LinearLayout.class);
        target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethodTv, "field 'paymentMethodTv'", GoClubTextView.class);
        target.orLabelTextView = Utils.findRequiredViewAsType(source, R.id.orLabelTextView, "field 'orLabelTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardInputWidget = null;
        target.payByCard = null;
        target.paymentStripeLabel = null;
        target.bottomInfoLayout = null;
        target.payByCheck = null;
        target.totalAmount = null;
        target.amountPay = null;
        target.amountTv = null;
        target.mPaynow = null;
        target.tapToPayLayout = null;
        target.mPayWith = null;
        target.mPayWithCheckCredit = null;
        target.paymentMethodTv = null;
        target.orLabelTextView = null;
    }
}
