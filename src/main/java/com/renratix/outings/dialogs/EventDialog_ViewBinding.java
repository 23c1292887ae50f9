/*
 * Binds EventDialog's list view by id, either from the dialog window's decor view or from a given
 * root, and fails if the view is missing or is not a ListView. unbind clears the field and may run
 * only once.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class EventDialog_ViewBinding implements Unbinder {
  private EventDialog target;

  @UiThread
  public EventDialog_ViewBinding(EventDialog target) {
    // The decor view lookup needs setContentView to have run first, so the list view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDialog_ViewBinding(EventDialog target, View source) {
    this.target = target;

    target.eventsListView = Utils.findRequiredViewAsType(source, R.id.eventsListView, "field 'eventsListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsListView = null;
  }
}
