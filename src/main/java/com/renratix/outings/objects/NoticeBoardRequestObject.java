/*
 * Request body for notices, carrying a notice time and a member id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeBoardRequestObject implements Serializable {
    /**
     * A Long, so the time can be left null when unset; the int member id below is always present
     * and is 0 until set.
     */
    @SerializedName("notice_datetime")
    @Expose
    private Long noticeDatetime;
    @SerializedName("member_id")
    @Expose
    private int memberId;

    public Long getNoticeDatetime() {
        return noticeDatetime;
    }

    public void setNoticeDatetime(Long noticeDatetime) {
        this.noticeDatetime = noticeDatetime;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
