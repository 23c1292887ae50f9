/*
 * Binds twenty-eight views of an OutingsDetailActivity layout to that activity's fields, and
 * releases them again. The constructor resolves each id under a source view and casts it to the
 * field's declared type, including the app's own round button and page indicator classes and a PDF
 * viewer. unbind then nulls exactly the same fields. A binding must be built after the layout is
 * inflated, and each instance allows one unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.support.CirclePageIndicator;

public class OutingsDetailActivity_ViewBinding implements Unbinder {
    private OutingsDetailActivity target;

    public OutingsDetailActivity_ViewBinding(OutingsDetailActivity target) {
        // Uses the window decor view as the lookup root, so every id below must exist somewhere in
        // the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    public OutingsDetailActivity_ViewBinding(OutingsDetailActivity target, View source) {
        // The target is kept only so that unbind can later clear this same instance's fields.
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type, so a layout change that drops or retypes one of these ids stops
        // binding instead of leaving a null field.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        target.registrantsCountTextView = Utils.findRequiredViewAsType(source, R.id.registrantsCountTextView, "field 'registrantsCountTextView'", TextView.class);
        target.viewListTextView = Utils.findRequiredViewAsType(source, R.id.viewListTextView, "field 'viewListTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.registrantsLayout = Utils.findRequiredViewAsType(source, R.id.registrantsLayout, "field 'registrantsLayout'", LinearLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.startDateTextView, "field 'startDateTextView'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
        // Some field names differ from their ids, for example startTitle reads starting_title and
        // endTitle reads ending_title, so renaming a layout id means editing the id here, not the
        // field name.
        target.startTitle = Utils.findRequiredViewAsType(source, R.id.starting_title, "field 'startTitle'", TextView.class);
        target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.endDateLayout, "field 'endDateLayout'", LinearLayout.class);
        target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.endDateTextView, "field 'endDateTextView'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
        target.endTitle = Utils.findRequiredViewAsType(source, R.id.ending_title, "field 'endTitle'", TextView.class);
        target.bookingInfoLayout = Utils.findRequiredViewAsType(source, R.id.bookingInfoLayout, "field 'bookingInfoLayout'", LinearLayout.class);
        target.bookingInfoTV = Utils.findRequiredViewAsType(source, R.id.bookingInfoTV, "field 'bookingInfoTV'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'description'", TextView.class);
        // These round-button fields, like registerForOuting below, require the layout to declare
        // the custom round button class at their ids; a plain Button fails the type check.
        target.viewItineraryBtn = Utils.findRequiredViewAsType(source, R.id.view_itinerary_button, "field 'viewItineraryBtn'", GoClubRoundButton.class);
        target.pairIdBtn = Utils.findRequiredViewAsType(source, R.id.pairing_id_button, "field 'pairIdBtn'", GoClubRoundButton.class);
        target.alreadyRegisteredBtn = Utils.findRequiredViewAsType(source, R.id.already_registered_btn, "field 'alreadyRegisteredBtn'", GoClubRoundButton.class);
        target.editRegistrationBtn = Utils.findRequiredViewAsType(source, R.id.edit_registered_btn, "field 'editRegistrationBtn'", GoClubRoundButton.class);
        target.activeOuting = Utils.findRequiredViewAsType(source, R.id.active_outing, "field 'activeOuting'", TextView.class);
        target.registerForOuting = Utils.findRequiredViewAsType(source, R.id.register_outing_button, "field 'registerForOuting'", GoClubRoundButton.class);
        // The PDF viewer is bound like any other view, and its type check needs the layout to
        // declare that library's PDFView class.
        target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfview'", PDFView.class);
    }

    @Override
    public void unbind() {
        OutingsDetailActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view hierarchy be released even while the
        // activity object is still referenced; the activity must not touch these fields
        // afterwards.
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.mainImage = null;
        target.mPager = null;
        target.circlePageIndicator = null;
        target.registrantsCountTextView = null;
        target.viewListTextView = null;
        target.titleTextView = null;
        target.registrantsLayout = null;
        target.backBtn = null;
        target.addressTextView = null;
        target.startDateTextView = null;
        target.startTime = null;
        target.startTitle = null;
        target.endDateLayout = null;
        target.endDateTextView = null;
        target.endTime = null;
        target.endTitle = null;
        target.bookingInfoLayout = null;
        target.bookingInfoTV = null;
        target.description = null;
        target.viewItineraryBtn = null;
        target.pairIdBtn = null;
        target.alreadyRegisteredBtn = null;
        target.editRegistrationBtn = null;
        target.activeOuting = null;
        target.registerForOuting = null;
        target.pdfview = null;
    }
}
