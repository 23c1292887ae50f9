package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for a member's billing between two dates, both in epoch seconds. A date left unset reads
 * as 0, which the date dialog treats as not yet chosen.
 */
public class BillingByMonthRequestObject implements Serializable {
    @Expose
    @SerializedName("member_id")
    private Integer memberId;

    @Expose
    @SerializedName("start_date")
    private long startDate;

    @Expose
    @SerializedName("end_date")
    private long endDate;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
