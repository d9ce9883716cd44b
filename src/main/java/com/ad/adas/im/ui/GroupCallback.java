/*
 * Hook that ContactsFragment runs when its action button is tapped.
 */
package com.ad.adas.im.ui;

public interface GroupCallback {

	void onAction();

}
