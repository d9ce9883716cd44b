/*
 * Watches the search field, and once the text holds a mobile number in parentheses, it selects
 * that number in the activity, starts a call to it and refreshes the contact list.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NumberTextWatcher implements TextWatcher {
	final CallActivity callActivity;

	NumberTextWatcher(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
		String input = text.toString();
		// Shorter text cannot match, since the 11 digits plus both parentheses already take 13
		// characters.
		if (input.length() < 13)
			return;
		// 從 "姓名(號碼)" 格式中取出手機號
		Matcher matcher = Pattern.compile(
				"\\(([1][358]\\d{9})\\)").matcher(input);
		// The pattern requires 11 digits: a 1, then 3, 5 or 8, then nine more. For example,
		// "name(13912345678)" yields 13912345678.
		if (matcher.find()) {
			String number = matcher.group(1);
			CallActivity.selectNumber(this.callActivity, this.callActivity.selectedContacts, number);
			Intent intent = new Intent("android.intent.action.CALL", Uri
					.parse("tel:" + number));
			this.callActivity.startActivity(intent);
			this.callActivity.contactAdapter.setContacts(this.callActivity.selectedContacts);
			this.callActivity.contactAdapter.notifyDataSetChanged();
		}
	}
}
