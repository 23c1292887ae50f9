/*
 * Assigns NewsLettersActivity's toolbar and newsletter list from its view tree and nulls them on
 * unbind.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class NewsLettersActivity_ViewBinding implements Unbinder {
    private NewsLettersActivity target;

    public NewsLettersActivity_ViewBinding(NewsLettersActivity target) {
        // The one-argument form binds against the window's decor view, so it must follow
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public NewsLettersActivity_ViewBinding(NewsLettersActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fails with an exception naming newsLettersRecyclerView if the id is absent from the
        // layout or the view is not a RecyclerView.
        target.newsLettersRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsLettersRecyclerView, "field 'newsLettersRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsLettersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared here, calling unbind again throws.
        this.target = null;

        target.toolbar = null;
        target.newsLettersRecyclerView = null;
    }
}
