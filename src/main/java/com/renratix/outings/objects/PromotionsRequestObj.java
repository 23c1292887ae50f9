/*
 * Sends one promotion date-time as a JSON request body.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionsRequestObj implements Serializable {

    /**
     * A boxed Long, so an unset value is left out of the JSON under Gson's default settings.
     */
    @Expose
    @SerializedName("promotion_datetime")
    private Long promotionDateTime;

    public Long getPromotionDateTime() {
        return promotionDateTime;
    }

    public void setPromotionDateTime(Long promotionDateTime) {
        this.promotionDateTime = promotionDateTime;
    }
}
