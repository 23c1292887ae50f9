/*
 * Connects the views of the BillingStatementActivity layout to that activity's fields, and later
 * disconnects them. The constructor looks up each view by resource id under a source view and
 * stores it on the target. By default the source is the window's decor view. unbind sets the same
 * fields back to null and may run only once per binding.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubTextView;

public class BillingStatementActivity_ViewBinding implements Unbinder {
  private BillingStatementActivity target;

  public BillingStatementActivity_ViewBinding(BillingStatementActivity target) {
    // The whole window is searched, so the activity's content view must already be set or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public BillingStatementActivity_ViewBinding(BillingStatementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", GoClubTextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethodTv, "field 'paymentMethodTv'", GoClubTextView.class);
    // The field is filled from the spinner_nav id, not from an id named after the field.
    target.monthsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_nav, "field 'monthsSpinner'", AppCompatSpinner.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
    target.mPaynow = Utils.findRequiredViewAsType(source, R.id.pay_now_tv, "field 'mPaynow'", TextView.class);
    target.mPayWith = Utils.findRequiredViewAsType(source, R.id.pay_with_tv, "field 'mPayWith'", TextView.class);
    target.mPayWithGoogleButton = Utils.findRequiredViewAsType(source, R.id.btn_buy_pwg, "field 'mPayWithGoogleButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillingStatementActivity target = this.target;
    // target is cleared first to mark the binding as spent, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.amountTv = null;
    target.paymentMethodTv = null;
    target.monthsSpinner = null;
    target.mTableView = null;
    target.mPaynow = null;
    target.mPayWith = null;
    target.mPayWithGoogleButton = null;
  }
}
