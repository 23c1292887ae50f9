// Stand-in for com.futuremind.recyclerviewfastscroll (not served): supplies the views of a
// FastScroller. The handle is the part the user drags. The bubble (with its text view and the
// offset that lines it up with the handle) is where the library shows section titles, which come
// from the list's adapter; no adapter of the app gives any, so the FastScroller keeps the bubble
// hidden. The behaviours may be null.
package com.futuremind.recyclerviewfastscroll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

public abstract class ScrollerViewProvider {

    /** The draggable handle; container is the FastScroller (do not attach the view to it). */
    public abstract View provideHandleView(ViewGroup container);

    /** The bubble (do not attach it to container). */
    public abstract View provideBubbleView(ViewGroup container);

    public abstract TextView provideBubbleTextView();

    /** Distance from the bubble's top to the point that lines up with the handle. */
    public abstract int getBubbleOffset();

    protected abstract ViewBehavior provideHandleBehavior();

    protected abstract ViewBehavior provideBubbleBehavior();
}
