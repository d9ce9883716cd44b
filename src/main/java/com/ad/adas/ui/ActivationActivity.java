/*
 * Collects an activation key from five masked text fields, checks it, requests a license for it in
 * a background task and reports the outcome. Each of the first four fields gets a text watcher
 * holding the next field, and each of the last four gets a key listener holding the previous one.
 * The button handler joins the parts and starts an ActivationTask with this activity as its
 * callback. doInBackground encodes the key with the device's Android ID, Base64-encodes it and
 * calls LicenseService. onPostExecute turns the returned object into a saved license or a message.
 */
package com.ad.adas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.adas.ActivationException;
import com.ad.adas.AdasManager;
import com.ad.adas.AUTHORIZATION;
import com.ad.adas.AppContext;
import com.ad.adas.R;
import com.ad.adas.api.LicenseService;
import com.ad.adas.model.KeyReslut;
import com.ad.adas.task.ActivationTask;
import com.ad.adas.task.callback.AsyncCallback;
import com.ad.util.DisplayUtil;
import com.ad.util.ToastUtils;

public class ActivationActivity extends BaseActivity implements View.OnClickListener, AsyncCallback {
	private EditText keyPart1;
	private EditText keyPart2;
	private EditText keyPart3;
	private EditText keyPart4;
	private EditText keyPart5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation);
		
		Intent intent = getIntent();
		String message = intent.getStringExtra("message");
		
		keyPart1 = (EditText) findViewById(R.id.key_part1);
		keyPart2 = (EditText) findViewById(R.id.key_part2);
		keyPart3 = (EditText) findViewById(R.id.key_part3);
		keyPart4 = (EditText) findViewById(R.id.key_part4);
		keyPart5 = (EditText) findViewById(R.id.key_part5);
		
		TextView warn = (TextView) findViewById(R.id.key_warn);
		if (!TextUtils.isEmpty(message)) {
			warn.setText(message);
			warn.setVisibility(View.VISIBLE);
		} else {
			warn.setVisibility(View.INVISIBLE);
		}
		
		// The fifth field gets no watcher and the first gets no key listener below, so each chain
		// stops at its end field.
		keyPart1.addTextChangedListener(new KeyTextWatcher(this, keyPart2));
		keyPart2.addTextChangedListener(new KeyTextWatcher(this, keyPart3));
		keyPart3.addTextChangedListener(new KeyTextWatcher(this, keyPart4));
		keyPart4.addTextChangedListener(new KeyTextWatcher(this, keyPart5));
		
		keyPart1.setTransformationMethod(new MaskTransformation(this, (byte) 0));
		keyPart2.setTransformationMethod(new MaskTransformation(this, (byte) 0));
		keyPart3.setTransformationMethod(new MaskTransformation(this, (byte) 0));
		keyPart4.setTransformationMethod(new MaskTransformation(this, (byte) 0));
		keyPart5.setTransformationMethod(new MaskTransformation(this, (byte) 0));
		
		keyPart2.setOnKeyListener(new KeyNavListener(this, keyPart1));
		keyPart3.setOnKeyListener(new KeyNavListener(this, keyPart2));
		keyPart4.setOnKeyListener(new KeyNavListener(this, keyPart3));
		keyPart5.setOnKeyListener(new KeyNavListener(this, keyPart4));
		
		Button btn = (Button) findViewById(R.id.key_btn);
		btn.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Back returns RESULT_OK just as a successful activation does, so the caller cannot tell
		// the two apart by result code alone.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.key_btn:
			// The parts are joined without separators and only the total length is checked, not
			// the length of each part; e.g. four parts of 5 characters and an empty fifth part
			// total 20 and pass.
			StringBuffer sb = new StringBuffer();
			sb.append(keyPart1.getText().toString());
			sb.append(keyPart2.getText().toString());
			sb.append(keyPart3.getText().toString());
			sb.append(keyPart4.getText().toString());
			sb.append(keyPart5.getText().toString());
			
			String key = sb.toString();
			if (TextUtils.isEmpty(key)) {
				ToastUtils.showToast(getApplicationContext(), getString(R.string.key_empty_alert));
			} else if (key.length() != 20) {
				ToastUtils.showToast(getApplicationContext(), getString(R.string.key_length_alert));
			} else {
				// doInBackground below expects this joined key as its String parameter.
				new ActivationTask(this, this, sb.toString(), getString(R.string.key_activation_message)).execute();
			}
			break;
		}
	}
	
	@Override
	public final Object doInBackground(Object param) {
		Object result = null;
		if (param != null && param instanceof String) {
			AUTHORIZATION instance = AUTHORIZATION.getInstance();
			String key = (String) param;
			AppContext context = (AppContext) getApplicationContext();
			// The Base64 step uses DEFAULT flags, which insert line breaks into the encoded text
			// before it is sent.
			byte[] data = instance.encode(key, context.getAndroidId());
			try {
				result = LicenseService.requestLicense(context, Base64.encodeToString(data, Base64.DEFAULT));
			} catch (ActivationException e) {
				result = e;
			}		
		}
		return result;
	}

	@Override
	public final void onPostExecute(Object obj1, Object obj2) {
		// An exception result is reported and nothing else happens: no toast below, and the
		// activity stays open.
		if (obj2 instanceof ActivationException) {
			((ActivationException)obj2).report(getApplicationContext());
			return;
		}
		
		// This generic failure text remains for a null result, any object that is not a KeyReslut,
		// or a status outside 0 to 6.
		String msg = getString(R.string.activation_fail_notice);		
		if (obj2 instanceof KeyReslut) {
			KeyReslut result = (KeyReslut) obj2;
			// Status 0 saves the license, refreshes the manager, shows the success toast and
			// closes with RESULT_OK; the early return skips the final toast, so only one message
			// appears.
			if (result.getStatus() == 0) {
				DisplayUtil.saveLicense(getApplicationContext(), result.getLicense());
				AdasManager.getInstance().refresh();
				msg = getString(R.string.activation_success_notice);
				
				ToastUtils.showToast(getApplicationContext(), msg);
				setResult(RESULT_OK);				
				finish();
				return;
			} else if (result.getStatus() == 1) {
				msg = getString(R.string.key_status_disabled);
			} else if (result.getStatus() == 2) {
				msg = getString(R.string.key_status_used);
			} else if (result.getStatus() == 3) {
				msg = getString(R.string.key_status_invalid);
			} else if (result.getStatus() == 4) {
				msg = getString(R.string.key_status_limit);
			} else if (result.getStatus() == 5) {
				msg = getString(R.string.key_status_sale);
			} else if (result.getStatus() == 6) {
				msg = getString(R.string.key_status_low_version);
			}
		}
		
		// Every failing status and unrecognised result ends at this single toast, and the activity
		// stays open for another attempt.
		ToastUtils.showToast(getApplicationContext(), msg);
	}
}
