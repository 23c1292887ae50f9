/*
 * Connects MembershipCardActivity's close button, thumbnail and RecyclerView fields to the views
 * under the given root, and clears them on unbind. The crossBtn field is bound to the R.id.backBtn
 * view. The one-argument constructor searches the decor view, so setContentView must come first. A
 * second unbind throws IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class MembershipCardActivity_ViewBinding implements Unbinder {
  private MembershipCardActivity target;

  @UiThread
  public MembershipCardActivity_ViewBinding(MembershipCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipCardActivity_ViewBinding(MembershipCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.crossBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'crossBtn'", ImageView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.membersInfoListView = Utils.findRequiredViewAsType(source, R.id.membersInfoListView, "field 'membersInfoListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MembershipCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crossBtn = null;
    target.thumbnail = null;
    target.membersInfoListView = null;
  }
}
