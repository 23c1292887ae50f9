// Stand-in for com.futuremind.recyclerviewfastscroll (not served): the type of the handle and
// bubble behaviours a ScrollerViewProvider may supply. The app's provider supplies none (null), so
// the stand-in gives it no members.
package com.futuremind.recyclerviewfastscroll.viewprovider;

public interface ViewBehavior {
}
