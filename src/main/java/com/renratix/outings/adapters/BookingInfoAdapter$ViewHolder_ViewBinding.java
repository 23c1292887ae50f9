/*
 * Wires the three views of a booking info row into a BookingInfoAdapter.ViewHolder and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by name and calls
 * its constructor.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BookingInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingInfoAdapter.ViewHolder target;

  public BookingInfoAdapter$ViewHolder_ViewBinding(BookingInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the row or the view
    // has another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    BookingInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call reach the exception above.
    this.target = null;

    target.titleTextView = null;
    target.valueTextView = null;
    target.bottomLine = null;
  }
}
