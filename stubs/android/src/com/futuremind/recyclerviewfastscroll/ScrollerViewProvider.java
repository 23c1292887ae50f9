// Stand-in for com.futuremind.recyclerviewfastscroll (not served): supplies the views of a
// FastScroller. The handle is the part the user drags. The bubble is where the library shows
// section titles, which come from the list's adapter; no adapter of the app gives any, so the
// FastScroller keeps the bubble hidden.
package com.futuremind.recyclerviewfastscroll;

import android.view.View;
import android.view.ViewGroup;

public abstract class ScrollerViewProvider {

    /** The draggable handle; container is the FastScroller (do not attach the view to it). */
    public abstract View provideHandleView(ViewGroup container);

    /** The bubble (do not attach it to container). */
    public abstract View provideBubbleView(ViewGroup container);
}
