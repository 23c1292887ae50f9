/*
 * Gson-mapped request holding a single id under the JSON key "id", read and written through
 * member-id accessors.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WhooshURLRequestObject implements Serializable {

	@Expose
	@SerializedName("id")
	private int id;

	public int getMemberId() {
		return id;
	}

	public void setMemberId(int id) {
		this.id = id;
	}

}
