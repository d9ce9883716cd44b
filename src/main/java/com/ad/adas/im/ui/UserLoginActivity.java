/*
 * Login screen. It checks that phone and password are filled in, then runs a LoginTask on a new
 * thread so the request stays off the UI thread. Its buttons also open the register screen or
 * MainActivity. Its account listener is added and removed through the base class lifecycle, and
 * the static requestAccount lets other code ask for the account with failures sent to showError.
 */
package com.ad.adas.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ad.adas.MainActivity;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.listener.AccountListenerAdapter;

public class UserLoginActivity extends ImBaseActivity implements OnClickListener {
	private EditText phoneInput;
	EditText passwordInput;
	private Button registerButton;
	private Button loginButton;
	private ImageView homeIcon;
	/**
	 * Kept as one instance so the same object is both added and removed.
	 */
	private AccountListenerAdapter imListener = new UserLoginListener(this);

	/**
	 * Static so tasks and listeners can ask for the account through the activity. Any failure goes to
	 * showError.
	 */
	static void requestAccount(UserLoginActivity activity) {
		try {
			// Until the service connects the manager is null, and the request is skipped without
			// any message.
			if (activity.getAccountManager() != null) {
				activity.getAccountManager().requestAccount();
			}
		} catch (Exception e) {
			activity.showError(e);
			e.printStackTrace();
		}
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
		int id = v.getId();
		// The checks are separate ifs rather than else branches, but a view has one id, so at most
		// one of them runs.
		if (R.id.registerBtn == id) {
			startActivity(new Intent(this, UserRegisterActivity.class));
		}
		if (R.id.loginBtn == id) {
			String phone = phoneInput.getText().toString();
			String passwd = passwordInput.getText().toString();
			// isEmpty catches only an empty string here, so a whitespace-only phone or password
			// passes and is sent as typed.
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, "无账号", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(passwd)) {
				Toast.makeText(this, "无密码", Toast.LENGTH_SHORT).show();
				return;
			}

			// Each tap that passes both checks starts its own thread and task.
			new Thread(new LoginTask(this, phone, passwd)).start();
		}
		if (R.id.home == id) {
			startActivity(new Intent(this, MainActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userlogin);
		phoneInput = (EditText) findViewById(R.id.edittext_user_username);
		passwordInput = (EditText) findViewById(R.id.edittext_user_pwd);
		registerButton = (Button) findViewById(R.id.registerBtn);
		loginButton = (Button) findViewById(R.id.loginBtn);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		homeIcon = (ImageView) findViewById(R.id.home);
		homeIcon.setOnClickListener(this);
		MyApplication.getInstance();
		MyApplication.addActivity(this);
	}
}
