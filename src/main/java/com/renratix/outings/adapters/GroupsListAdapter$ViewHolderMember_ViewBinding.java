/*
 * Connects a GroupsListAdapter member row holder to three views in an inflated row: the click
 * layout, the count label and the name label. The layout must contain all three ids. unbind clears
 * them and throws if it is called a second time.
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
public class GroupsListAdapter$ViewHolderMember_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the bindings as cleared.
   */
  private GroupsListAdapter.ViewHolderMember target;

  @UiThread
  public GroupsListAdapter$ViewHolderMember_ViewBinding(GroupsListAdapter.ViewHolderMember target,
      View source) {
    this.target = target;

    // The quoted field text only feeds the error raised when the id is missing.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.memberNumberCount = Utils.findRequiredViewAsType(source, R.id.memberNumberCount, "field 'memberNumberCount'", TextView.class);
    target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsListAdapter.ViewHolderMember target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.memberNumberCount = null;
    target.memberNameTextView = null;
  }
}
