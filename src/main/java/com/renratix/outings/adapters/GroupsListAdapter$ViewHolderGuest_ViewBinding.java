/*
 * Connects a GroupsListAdapter guest row holder to the views in an inflated row, and later
 * releases them. The constructor looks up seven views by id inside the row view and stores each in
 * the matching holder field. ButterKnife's required lookup throws when an id is absent, so the row
 * layout must contain all seven views. unbind nulls every field and may run only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

@UiThread
public class GroupsListAdapter$ViewHolderGuest_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the bindings have already been
   * cleared.
   */
  private GroupsListAdapter.ViewHolderGuest target;

  @UiThread
  public GroupsListAdapter$ViewHolderGuest_ViewBinding(GroupsListAdapter.ViewHolderGuest target,
      View source) {
    this.target = target;

    // The quoted field text is used only in the error message when the lookup fails.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.guestNumberCount = Utils.findRequiredViewAsType(source, R.id.guestNumberCount, "field 'guestNumberCount'", TextView.class);
    target.guestNameTextView = Utils.findRequiredViewAsType(source, R.id.guestNameTextView, "field 'guestNameTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.hdcpTextView = Utils.findRequiredViewAsType(source, R.id.hdcpTextView, "field 'hdcpTextView'", TextView.class);
    target.ghinTextView = Utils.findRequiredViewAsType(source, R.id.ghinTextView, "field 'ghinTextView'", TextView.class);
    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.genderTextView, "field 'genderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsListAdapter.ViewHolderGuest target = this.target;
    // A second unbind finds the target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call fails at the check
    // above.
    this.target = null;

    target.mainLayout = null;
    target.guestNumberCount = null;
    target.guestNameTextView = null;
    target.emailTextView = null;
    target.hdcpTextView = null;
    target.ghinTextView = null;
    target.genderTextView = null;
  }
}
