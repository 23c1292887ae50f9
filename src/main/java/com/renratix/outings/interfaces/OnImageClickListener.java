/*
 * Declares a single click callback that receives the clicked View and its position.
 */
package com.renratix.outings.interfaces;

import android.view.View;

public interface OnImageClickListener {
	public void onClick(View v, int position);
}
