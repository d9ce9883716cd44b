/*
 * Loads the contacts' mobile numbers into a selectable list. The static helpers read contacts from
 * the device contacts provider, or from a given URI, into the shared selectedContacts list. On the
 * way they normalize each number, keep only numbers that pass isMobileNumber, skip duplicates, and
 * pre-select any number found in existingNumbers. Selected numbers build up in selectedNumbers as
 * a comma-prefixed string. onCreate wires the views and listeners, sets existingNumbers and then
 * starts LoadContactsTask; onCreateDialog supplies an indeterminate progress dialog for id 0.
 * State is shared through package-visible fields that the listener classes and static methods read
 * and write.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ad.adas.R;

import java.util.ArrayList;

/**
 * 拨号窗口
 * @File: CallActivity.java 
 * @Package com.ad.adas.ui 
 *
 */
public class CallActivity extends Activity {
	ListView contactList;
	AutoCompleteTextView searchInput;
	TextView emptyView ;
	
	protected ContactAdapter contactAdapter;
	/**
	 * loadSimContacts reuses this field for its query cursor.
	 */
	protected Cursor cursor=null; 
	
	private Button confirmButton;
	/**
	 * Untyped list of Contact objects shared by both loaders. containsContact keeps the phone
	 * numbers in it unique.
	 */
	ArrayList selectedContacts = new ArrayList();

	/**
	 * Every added number is prefixed with a comma, so a non-empty value starts with ",": adding A
	 * and then B gives ",A,B".
	 */
	protected String selectedNumbers = "";
	protected String[] blockedNumbers =null;	
	/**
	 * Loaders mark contacts with these numbers as selected. A null array means no number is
	 * pre-selected.
	 */
	protected String[] existingNumbers =null;
	
	/**
	 * One listener instance serves both the dial button and the back button.
	 */
	private View.OnClickListener buttonListener = new CallButtonListener(this);
	TextWatcher searchWatcher = new NumberTextWatcher(this);
	
	/**
	 * 向系统通讯录中添加一个联系人及其手机号码
	 */
	static Uri addContact(CallActivity activity, String name, String number) {
		// Inserts a People row with the name, then a mobile phone row under that person's "phones"
		// sub-URI, using the legacy Contacts provider. The person's URI is returned.
		ContentValues values = new ContentValues();
		values.put("name", name);
		Uri uri = activity.getContentResolver().insert(Contacts.People.CONTENT_URI, values);
		Uri phonesUri = Uri.withAppendedPath(uri, "phones");
		// The same ContentValues object is reused, so it is cleared to keep the name column out of
		// the phone row.
		values.clear();
		values.put("type", Contacts.Phones.TYPE_MOBILE);
		values.put("number", number);
		activity.getContentResolver().insert(phonesUri, values);
		return uri;
	}
	
	/**
	 * 返回不在联系人列表中的手机号码,以逗号分隔
	 */
	static String getNumbersNotInContacts(String[] numbers, ArrayList list) {
		// The result is comma-prefixed like selectedNumbers. It stays empty when no mobile number
		// is left after matching against the list.
		String result = "";
		for (int i = 0; i < numbers.length; i++) {
			// Inputs that fail isMobileNumber are skipped and never appear in the result.
			if (isMobileNumber(numbers[i])) {
				for (int j = 0; j < list.size(); j++) {
					if (numbers[i].equals(((Contact) list.get(j)).phone)) {
						// Matched entries are blanked in the caller's array, so the array is
						// changed as a side effect.
						numbers[i] = "";
						break;
					}
				}
				if (!numbers[i].equals("")) {
					result = result + "," + numbers[i];
				}
			}
		}
		return result;
	}
	
	/**
	 * 读取手机通讯录中的联系人
	 */
	static void loadPhoneContacts(CallActivity activity) {
		ContentResolver contentResolver = activity.getContentResolver();
		// The outer cursor walks every contact. For each one, an inner query fetches that
		// contact's phone rows by contact_id.
		Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		while (contactCursor.moveToNext()) {
			String name = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
			int contactId = contactCursor.getInt(contactCursor.getColumnIndex("_id"));
			Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					"contact_id=?", new String[]{Integer.toString(contactId)}, null);
			while (phoneCursor.moveToNext()) {
				// "data1" is the number column of phone rows.
				String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
				System.out.println(number);
				Contact contact = new Contact();
				contact.name = name;
				contact.phone = normalizeNumber(number);
				contact.selected = false;
				// Numbers are compared after normalization, so a number shared by two contacts
				// keeps the first name seen.
				if (!containsContact(activity.selectedContacts, contact.phone) && isMobileNumber(contact.phone)) {
					if (containsNumber(activity.existingNumbers, contact.phone)) {
						contact.selected = true;
						activity.selectedNumbers = activity.selectedNumbers + "," + contact.phone;
					}
					activity.selectedContacts.add(contact);
				}
			}
			// Each inner cursor is closed before moving on to the next contact.
			phoneCursor.close();
		}
		contactCursor.close();
	}
	
	/**
	 * 从指定的Uri(如SIM卡)读取联系人
	 */
	static void loadSimContacts(CallActivity activity, String uriString) {
		// Any exception is logged and ends the loading at that point. Contacts added before it
		// remain in the list.
		try {
			Intent intent = new Intent();
			// The string passes through an Intent, and the query uses the parsed Uri that the
			// Intent returns.
			intent.setData(Uri.parse(uriString));
			Uri data = intent.getData();
			activity.cursor = activity.getContentResolver().query(data, null, null, null, null);
			if (activity.cursor != null) {
				while (activity.cursor.moveToNext()) {
					Contact contact = new Contact();
					int nameIndex = activity.cursor.getColumnIndex("name");
					contact.name = activity.cursor.getString(nameIndex);
					int numberIndex = activity.cursor.getColumnIndex("number");
					contact.phone = activity.cursor.getString(numberIndex);
					contact.phone = normalizeNumber(contact.phone);
					contact.selected = false;
					// Applies the same filter and pre-selection as loadPhoneContacts, with the two
					// checks in the other order.
					if (isMobileNumber(contact.phone) && !containsContact(activity.selectedContacts, contact.phone)) {
						if (containsNumber(activity.existingNumbers, contact.phone)) {
							contact.selected = true;
							activity.selectedNumbers = activity.selectedNumbers + "," + contact.phone;
						}
						activity.selectedContacts.add(contact);
					}
				}
				activity.cursor.close();
			}
		} catch (Exception e) {
			Log.i("eoe", e.toString());
		}
	}
	
	/**
	 * 将列表中号码匹配且未选中的联系人标记为选中
	 */
	static void selectNumber(CallActivity activity, ArrayList list, String number) {
		// Contacts that are already selected are skipped, so calling again with the same number
		// adds nothing more. Each new match clears the search box.
		for (int i = 0; i < list.size(); i++) {
			Contact contact = (Contact) list.get(i);
			if (number.equals(contact.phone) && !contact.selected) {
				contact.selected = true;
				activity.selectedNumbers = activity.selectedNumbers + "," + number;
				activity.searchInput.setText("");
			}
		}
	}
	
	/**
	 * A number counts as mobile when it has at least 11 characters and starts with "1". For
	 * example, "1" followed by ten digits passes, and a number starting with "0" fails. The
	 * characters are not checked to be digits.
	 */
	static boolean isMobileNumber(String mobiles) {
		boolean isInput = false;
		if (mobiles.length() >= 11 && mobiles.startsWith("1")) {
			isInput = true;
		} else {
			isInput = false;
		}
		return isInput;
	}
	
	private static boolean containsContact(ArrayList list, String checkPhone) {
		boolean contains = false;
		for (int i = 0; i < list.size(); i++) {
			Contact contact = (Contact) list.get(i);
			String phone = contact.phone;
			if (checkPhone.equals(phone)) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	/**
	 * A null array is treated as containing nothing.
	 */
	private static boolean containsNumber(String[] list, String checkNumber) {
		boolean contains = false;
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				String number = list[i];
				if (checkNumber.equals(number)) {
					contains = true;
					break;
				}
			}
		}
		return contains;
	}

	/**
	 * Removes every hyphen, then strips one leading "+86" or "86". For example, "+86-138-..."
	 * becomes "138..." with no hyphens. Spaces are kept, and null becomes "".
	 */
	static String normalizeNumber(String number) {
		String normalizedNumber = "";
		if (number != null) {
			System.out.println(number);
			normalizedNumber = number.replaceAll("-", "");
			if (normalizedNumber.startsWith("+86")) {
				normalizedNumber = normalizedNumber.substring(3);
			} else if (normalizedNumber.startsWith("86")) {
				normalizedNumber = normalizedNumber.substring(2);
			} else if (normalizedNumber.startsWith("86")) {
				normalizedNumber = normalizedNumber.substring(2);
			}
		}
		return normalizedNumber;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_call);

		contactList = (ListView) findViewById(R.id.list);
		searchInput = (AutoCompleteTextView) findViewById(R.id.edit);
		emptyView = (TextView) findViewById(R.id.empty);
		
		Button dialButton = (Button) findViewById(R.id.btn_add);
		Button backButton = (Button) findViewById(R.id.btn_back);
		confirmButton = (Button) findViewById(R.id.AddContacts);
		confirmButton.setOnClickListener(new AddContactClickListener(this));
		
		emptyView.setVisibility(View.GONE);
		
		// Set before loading starts, so the loaders can pre-select these numbers.
		existingNumbers = new String[]{"123","456"};

		new LoadContactsTask(this, (byte) 0).execute(new String[] { "" });

		contactList.setOnItemClickListener(new CallItemClickListener(this));
		
		dialButton.setOnClickListener(buttonListener);
		backButton.setOnClickListener(buttonListener);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 gives a cancelable, indeterminate progress dialog. Any other id returns null.
		ProgressDialog dialog = null;
		switch (id) {
		case 0:
			dialog = new ProgressDialog(this);
			dialog.setMessage("获取通讯录中...请稍候");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			break;
		}
		return dialog;
	}
}
