/*
 * Assigns the toolbar, the GHIN field and the handicap list on HandicapLookupActivity from its
 * layout.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;

/**
 * Binds HandicapLookupActivity's view fields by id and clears them again on unbind.
 */
public class HandicapLookupActivity_ViewBinding implements Unbinder {
  private HandicapLookupActivity target;

  public HandicapLookupActivity_ViewBinding(HandicapLookupActivity target) {
    // Binding through the decor view requires the layout to be set first, which
    // HandicapLookupActivity does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HandicapLookupActivity_ViewBinding(HandicapLookupActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view with this id must be a LabelEditTextV2 and not a plain EditText, or the typed
    // lookup throws.
    target.ghinEditTextView = Utils.findRequiredViewAsType(source, R.id.ghinEditTextView, "field 'ghinEditTextView'", LabelEditTextV2.class);
    target.handicapRecyclerView = Utils.findRequiredViewAsType(source, R.id.handicapRecyclerView, "field 'handicapRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HandicapLookupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw the exception above instead of clearing
    // the fields twice.
    this.target = null;

    target.toolbar = null;
    target.ghinEditTextView = null;
    target.handicapRecyclerView = null;
  }
}
