/*
 * Binds the booking-info screen's toolbar and ListView to fields of BookingInfoActivity and clears
 * them on unbind. Only one unbind is allowed; a second call throws IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BookingInfoActivity_ViewBinding implements Unbinder {
  private BookingInfoActivity target;

  public BookingInfoActivity_ViewBinding(BookingInfoActivity target) {
    // This searches from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BookingInfoActivity_ViewBinding(BookingInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bookingList = Utils.findRequiredViewAsType(source, R.id.bookingList, "field 'bookingList'", ListView.class);
  }

  @Override
  public void unbind() {
    BookingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bookingList = null;
  }
}
