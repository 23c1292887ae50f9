package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

/**
 * Assigns each holder field from the row by id with a type check; a missing or wrongly typed view
 * throws, so the layout must keep all four ids.
 */
public class EventsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsListAdapter.ViewHolder target;

  public EventsListAdapter$ViewHolder_ViewBinding(EventsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.eventDescription = Utils.findRequiredViewAsType(source, R.id.event_desc_tv, "field 'eventDescription'", TextView.class);
    target.eventTimeTv = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTimeTv'", TextView.class);
    target.loginOrSubscribe = Utils.findRequiredViewAsType(source, R.id.login_or_subscribe, "field 'loginOrSubscribe'", GoClubRoundButton.class);
  }

  @Override
  public void unbind() {
    EventsListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer holds the row.
    target.titleTextView = null;
    target.eventDescription = null;
    target.eventTimeTv = null;
    target.loginOrSubscribe = null;
  }
}
