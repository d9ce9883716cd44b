/*
 * Orders contacts by name using a collator for the China locale, so names sort by that locale's
 * collation rules rather than by raw character codes.
 */
package com.ad.adas.ui;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class ContactNameComparator implements Comparator {
     final CallActivity callActivity;

	public ContactNameComparator(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public int compare(Object first, Object second) {
		Contact contact1 = (Contact) first;
		Contact contact2 = (Contact) second;
		return Collator.getInstance(Locale.CHINA).compare(contact1.name,
				contact2.name);
	}
}
