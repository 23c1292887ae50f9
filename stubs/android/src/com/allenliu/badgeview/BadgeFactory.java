// Stand-in for com.allenliu.badgeview (not served): makes the BadgeView the app configures and
// binds to a view.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
