/*
 * Serializable record of one contact's name and phone, plus a selection flag. The fields are
 * public and can also be read through getters.
 */
package com.ad.adas.ui;

import java.io.Serializable;

public final class Contact implements Serializable {
	public Boolean selected;
	public String name;
	public String phone;

	public String getName() {
		return this.name;
	}

	public String getPhone() {
		return this.phone;
	}
}
