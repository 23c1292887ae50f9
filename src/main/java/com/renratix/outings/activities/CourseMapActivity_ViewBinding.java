/*
 * Looks up the course map screen's views by resource id, stores them in the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after the activity has set its content view, or the lookups fail. Each lookup is
 * required: a missing id or a view of another class throws, and the message names the field.
 * unbind drops the stored activity before nulling the fields, so a second call throws instead of
 * clearing an already cleared activity.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class CourseMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the binding as already cleared.
   */
  private CourseMapActivity target;

  /**
   * Uses the whole window as the search root, which only finds views once setContentView has run.
   */
  public CourseMapActivity_ViewBinding(CourseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order listed, so if a lookup throws partway, the fields bound
   * before it stay set on the activity.
   */
  public CourseMapActivity_ViewBinding(CourseMapActivity target, View source) {
    this.target = target;

    target.noGPSImageView = Utils.findRequiredViewAsType(source, R.id.noGPSImageView, "field 'noGPSImageView'", ImageView.class);
    target.centerHoleValueTextView = Utils.findRequiredViewAsType(source, R.id.centerHoleValueTextView, "field 'centerHoleValueTextView'", TextView.class);
    target.centerHoleLabelTextView = Utils.findRequiredViewAsType(source, R.id.centerHoleLabelTextView, "field 'centerHoleLabelTextView'", TextView.class);
    target.backHoleValueTextView = Utils.findRequiredViewAsType(source, R.id.backHoleValueTextView, "field 'backHoleValueTextView'", TextView.class);
    target.backHoleLabelTextView = Utils.findRequiredViewAsType(source, R.id.backHoleLabelTextView, "field 'backHoleLabelTextView'", TextView.class);
    target.frontHoleValueTextView = Utils.findRequiredViewAsType(source, R.id.frontHoleValueTextView, "field 'frontHoleValueTextView'", TextView.class);
    target.frontHoleLabelTextView = Utils.findRequiredViewAsType(source, R.id.frontHoleLabelTextView, "field 'frontHoleLabelTextView'", TextView.class);
    target.mapFrameLayout = Utils.findRequiredViewAsType(source, R.id.mapFrameLayout, "field 'mapFrameLayout'", FrameLayout.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.overlayImageView, "field 'overlayImageView'", ImageView.class);
    target.previousHoleButton = Utils.findRequiredViewAsType(source, R.id.previousHoleButton, "field 'previousHoleButton'", ImageButton.class);
    target.holeTextView = Utils.findRequiredViewAsType(source, R.id.holeTextView, "field 'holeTextView'", TextView.class);
    target.nextHoleButton = Utils.findRequiredViewAsType(source, R.id.nextHoleButton, "field 'nextHoleButton'", ImageButton.class);
    target.backImageButton = Utils.findRequiredViewAsType(source, R.id.backImageButton, "field 'backImageButton'", ImageButton.class);
    // The layout id uses underscores and differs from the field name, so a rename on either side
    // must also update this line.
    target.distanceMeasureLayout = Utils.findRequiredViewAsType(source, R.id.distance_measures_layout, "field 'distanceMeasureLayout'", LinearLayout.class);
    target.noGPSView = Utils.findRequiredViewAsType(source, R.id.noGPSView, "field 'noGPSView'", LinearLayout.class);
    target.slowPlayButton = Utils.findRequiredViewAsType(source, R.id.slowPlayButton, "field 'slowPlayButton'", Button.class);
    target.gameSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.gameSettingsLinearLayout, "field 'gameSettingsLinearLayout'", LinearLayout.class);
    target.holeNavigationLinearLayout = Utils.findRequiredViewAsType(source, R.id.holeNavigationLinearLayout, "field 'holeNavigationLinearLayout'", LinearLayout.class);
    // The field is bound to the generic id recyclerView, so the view with that id in this layout
    // is the one the activity uses for handicap and par rows.
    target.hdcpParRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'hdcpParRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseMapActivity target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.noGPSImageView = null;
    target.centerHoleValueTextView = null;
    target.centerHoleLabelTextView = null;
    target.backHoleValueTextView = null;
    target.backHoleLabelTextView = null;
    target.frontHoleValueTextView = null;
    target.frontHoleLabelTextView = null;
    target.mapFrameLayout = null;
    target.overlayImageView = null;
    target.previousHoleButton = null;
    target.holeTextView = null;
    target.nextHoleButton = null;
    target.backImageButton = null;
    target.distanceMeasureLayout = null;
    target.noGPSView = null;
    target.slowPlayButton = null;
    target.gameSettingsLinearLayout = null;
    target.holeNavigationLinearLayout = null;
    target.hdcpParRecyclerView = null;
  }
}
