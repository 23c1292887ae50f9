/*
 * Attaches the views of one notification row to a NotificatonsRecyclerAdapter.ViewHolder. These
 * are the SwipeLayout, the message, read-state and time texts, and the delete button. The
 * constructor throws if an id is missing or a view has an unexpected type. unbind clears all five
 * fields and throws IllegalStateException when repeated.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class NotificatonsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificatonsRecyclerAdapter.ViewHolder target;

  public NotificatonsRecyclerAdapter$ViewHolder_ViewBinding(NotificatonsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.readTv, "field 'readTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // The delete button's view must be an AppCompatButton for this type check to pass.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    NotificatonsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the exception above.
    this.target = null;

    target.swipeLayout = null;
    target.messageTv = null;
    target.readTv = null;
    target.timeTv = null;
    target.deleteButton = null;
  }
}
