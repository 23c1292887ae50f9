/*
 * Binds the payment fragment's view fields to the views of an inflated layout, and clears them
 * again. The constructor looks each field up by its resource id and stores it on the target.
 * unbind releases the target and nulls the same fields, so it is called once, after construction;
 * a second call fails.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubTextView;
import com.stripe.android.view.CardInputWidget;

public class HeardPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private HeardPaymentFragment target;

  public HeardPaymentFragment_ViewBinding(HeardPaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the stated type, so the layout must contain all fourteen views.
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
  public void unbind() {
    HeardPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above instead of running again.
    this.target = null;

    // Nulling these drops the fragment's references to the view tree, so the views are not held by
    // the fragment object after unbinding.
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
