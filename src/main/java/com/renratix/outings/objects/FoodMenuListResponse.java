/*
 * Describes one food menu as Gson reads it from JSON: its id, name and description, whether a
 * table is required, and whether it is closed along with the message to show. Description and
 * closed message are read through Utils.checkDataValidity, while the other fields come back as
 * stored.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class FoodMenuListResponse implements Serializable {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("table_required")
    private boolean isTableReq;
    /**
     * Primitive boolean, so it stays false when the JSON has no "closed" key.
     */
    @Expose
    @SerializedName("closed")
    private boolean closed; // show if closed message or not
    @Expose
    @SerializedName("closed_message")
    private String closedMessage;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTableReq() {
        return isTableReq;
    }

    public void setTableReq(boolean tableReq) {
        isTableReq = tableReq;
    }

    public String getDescription() {
        // Goes through Utils.checkDataValidity instead of returning the raw field; getName and
        // getId return their fields directly.
        return Utils.checkDataValidity(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClosedMessage() {
        // Read through the same helper as the description, so both text fields are treated alike
        // when blank.
        return Utils.checkDataValidity(closedMessage);
    }

    public void setClosedMessage(String closedMessage) {
        this.closedMessage = closedMessage;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
