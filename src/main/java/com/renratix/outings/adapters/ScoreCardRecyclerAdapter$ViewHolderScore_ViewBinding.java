/*
 * Binds the hole label and the score container of a hole row holder to its fields, using the root
 * view it is given. Both views must exist with the expected type. unbind() nulls the fields and
 * refuses a second call.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ScoreCardRecyclerAdapter$ViewHolderScore_ViewBinding implements Unbinder {

    private ScoreCardRecyclerAdapter.ViewHolderScore target;

    public ScoreCardRecyclerAdapter$ViewHolderScore_ViewBinding(ScoreCardRecyclerAdapter.ViewHolderScore target,
            View source) {
        this.target = target;

        target.holeTextView = Utils.findRequiredViewAsType(source,
                R.id.holeTextView, "field 'holeTextView'", TextView.class);
        target.mainLayoutForScores = Utils.findRequiredViewAsType(source,
                R.id.mainLayoutForScores, "field 'mainLayoutForScores'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScoreCardRecyclerAdapter.ViewHolderScore target = this.target;
        // target doubles as the "still bound" flag, so a repeated unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.holeTextView = null;
        target.mainLayoutForScores = null;
    }
}
