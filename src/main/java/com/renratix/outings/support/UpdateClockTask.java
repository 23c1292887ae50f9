package com.renratix.outings.support;

import android.os.Handler;

import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.interfaces.TimerExpiredCallBack;
import com.renratix.outings.objects.AuctionObject;

/**
 * Refreshes an auction countdown label once per second through a Handler. Each run redraws the
 * time left until the auction's final date. It stops rescheduling when the label shows "0", after
 * notifying the expiry callback, or when the view's tag no longer matches the tag captured at
 * construction.
 */
public class UpdateClockTask implements Runnable {
    private LabelAuctionView tv;
    String tag;
    TimerExpiredCallBack timerExpiredCallBack;
    AuctionObject auctionObject;

    public UpdateClockTask(LabelAuctionView textView, String itemTag, AuctionObject item, TimerExpiredCallBack expiredCallBack) {
        tv = textView;
        tag = itemTag;
        auctionObject = item;
        timerExpiredCallBack = expiredCallBack;
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this task, so runs
     * are posted back to that thread.
     */
    final Handler mClockHandler = new Handler();


    @Override
    public void run() {
        // If the view now carries a different tag, the task returns without reposting itself,
        // which ends this countdown.
        if (tv.getTag().toString().equals(tag)) {
            tv.setTexttop(Utils.hourAndMinutesStringFromInterval(auctionObject.getFinalDate()));

            if (tv.getTopText().toString().equalsIgnoreCase("0")) {
                timerExpiredCallBack.timerExpired(auctionObject);
                // Clears every pending post on this handler so no further ticks run after expiry.
                mClockHandler.removeCallbacksAndMessages(null);
            } else {
                mClockHandler.postDelayed(this, 1000);
            }
        }
    }
}
