/*
 * Declares a single callback that hands a NewLeaderBoardResponseObject to the implementer.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.NewLeaderBoardResponseObject;

public interface LeaderBoardDataCallBack {
	public void setData(NewLeaderBoardResponseObject data);
}
