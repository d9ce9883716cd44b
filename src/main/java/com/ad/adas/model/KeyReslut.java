/*
 * Carries the integer status and license string that Gson fills from the JSON keys status and
 * license; both are read-only afterwards.
 */
package com.ad.adas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyReslut extends GsonObject {

	@Expose
	@SerializedName("status")
	private int status;

	@Expose
	@SerializedName("license")
	private String license;

	public final int getStatus() {
		return status;
	}

	public final String getLicense() {
		return license;
	}
}
