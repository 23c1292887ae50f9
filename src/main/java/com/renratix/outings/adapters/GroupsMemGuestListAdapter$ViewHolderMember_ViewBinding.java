/*
 * Connects the single label of a GroupsMemGuestListAdapter row to the view with id addMoreMember.
 * unbind clears it and throws on a second call.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

@UiThread
public class GroupsMemGuestListAdapter$ViewHolderMember_ViewBinding implements Unbinder {
  private GroupsMemGuestListAdapter.ViewHolderMember target;

  @UiThread
  public GroupsMemGuestListAdapter$ViewHolderMember_ViewBinding(
      GroupsMemGuestListAdapter.ViewHolderMember target, View source) {
    this.target = target;

    // The field name and the view id differ. The layout must contain addMoreMember.
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.addMoreMember, "field 'memberNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsMemGuestListAdapter.ViewHolderMember target = this.target;
    // Makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberNameTextView = null;
  }
}
