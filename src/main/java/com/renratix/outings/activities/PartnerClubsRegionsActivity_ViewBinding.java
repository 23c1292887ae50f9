/*
 * Binds the toolbar and club list views of a PartnerClubsRegionsActivity to its fields, and throws
 * if either id is missing or has another type. unbind nulls both fields once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PartnerClubsRegionsActivity_ViewBinding implements Unbinder {
    private PartnerClubsRegionsActivity target;

    public PartnerClubsRegionsActivity_ViewBinding(PartnerClubsRegionsActivity target) {
        // Looks the views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PartnerClubsRegionsActivity_ViewBinding(PartnerClubsRegionsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.clubsList = Utils.findRequiredViewAsType(source, R.id.clubsList, "field 'clubsList'", ListView.class);
    }

    @Override
    public void unbind() {
        PartnerClubsRegionsActivity target = this.target;
        // The target is cleared first, so a second unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.clubsList = null;
    }
}
