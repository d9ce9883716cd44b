/*
 * Registration screen. It checks phone, password and confirmation in order and, when all pass,
 * runs a RegisterTask on a new thread. Its static helpers let other code ask for the account, with
 * failures sent to showError, or start a RegisterLoginTask with whatever the phone and password
 * fields hold at that moment.
 */
package com.ad.adas.im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ad.adas.R;
import com.ad.adas.im.listener.AccountListenerAdapter;
import com.ad.util.ToastUtils;

public class UserRegisterActivity extends ImBaseActivity implements OnClickListener {
	private AccountListenerAdapter imListener = new UserRegisterListener(this);
	EditText phoneInput;
	EditText passwordInput;
	private EditText confirmInput;
	private Button registerButton;
	private ImageView closeIcon;

	static void requestAccount(UserRegisterActivity activity) {
		try {
			// The request is skipped without any message while the service has not connected and
			// the manager is null.
			if (activity.getAccountManager() != null) {
				activity.getAccountManager().requestAccount();
			}
		} catch (Exception e) {
			activity.showError(e);
			e.printStackTrace();
		}
	}

	static void startLogin(UserRegisterActivity activity) {
		// The fields are read again without validation, so the login uses their current text even
		// if it was edited after registering.
		String phone = activity.phoneInput.getText().toString();
		String passwd = activity.passwordInput.getText().toString();
		new Thread(new RegisterLoginTask(activity, phone, passwd)).start();
	}

	@Override
	protected final void attachListeners() {
		if (getAccountManager() != null) {
			getAccountManager().addAccountListener(imListener);
		}
	}

	@Override
	protected final void detachListeners() {
		if (getAccountManager() != null) {
			getAccountManager().removeAccountListener(imListener);
		}
	}

	@Override
	public void onClick(View v) {
		// valid turns true only when every check passes, and only the first failing check shows a
		// toast. For example, phone "138", password "abc" and confirm "abd" show the no-match
		// toast and start no task.
		boolean valid = false;
		int id = v.getId();
		if (R.id.registerBtn == id) {
			String phone = this.phoneInput.getText().toString();
			String passwd = this.passwordInput.getText().toString();
			String confirm = this.confirmInput.getText().toString();

			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(this, R.string.register_noaccount);
			} else if (TextUtils.isEmpty(passwd)) {
				ToastUtils.showToast(this, R.string.register_nopassword);
			} else if (TextUtils.isEmpty(confirm)) {
				ToastUtils.showToast(this, R.string.register_noconfirmpwd);
			} else if (!passwd.equals(confirm)) {
				ToastUtils.showToast(this, R.string.register_nomatchpwd);
			} else {
				valid = true;
			}

			if (valid) {
				new Thread(new RegisterTask(this, phone, passwd)).start();
			}
		}
		// The return icon finishes the screen, and the base onDestroy then unbinds from the
		// service.
		if (R.id.register_return_iv == id) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userregister);
		this.phoneInput = ((EditText) findViewById(R.id.edittext_user_username));
		this.passwordInput = ((EditText) findViewById(R.id.edittext_user_pwd));
		this.confirmInput = ((EditText) findViewById(R.id.confirm));
		this.registerButton = ((Button) findViewById(R.id.registerBtn));
		this.registerButton.setOnClickListener(this);
		this.closeIcon = ((ImageView) findViewById(R.id.register_return_iv));
		this.closeIcon.setOnClickListener(this);
	}
}
