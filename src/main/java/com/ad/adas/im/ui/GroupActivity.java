/*
 * Group screen that hosts a ContactsFragment, lists created groups through GroupListAdapter, and
 * lets taps show or hide two panels and two lists. The fragment's action button reaches
 * GroupRefreshCallback, which shows the waiting dialog and requests the account.
 * GroupActivityListener then closes the dialog when the account info arrives, so a request that
 * never answers ends through ImHandler's timeout instead.
 */
package com.ad.adas.im.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ad.adas.R;
import com.ad.adas.im.listener.AccountListenerAdapter;
import com.ad.adas.ui.widget.StyledDialogBuilder;

public class GroupActivity extends ImBaseActivity implements OnClickListener {
	private RelativeLayout groupToggle;
	private RelativeLayout memberToggle;
	private RelativeLayout groupPanel;
	private RelativeLayout memberPanel;
	private ListView groupList;
	private ListView memberList;
	private RelativeLayout listToggleA;
	private RelativeLayout listToggleB;
	private ImageView backButton;
	private ContactsFragment listFragment;
	/**
	 * One instance lives for the activity's whole life, so detachListeners removes the same object
	 * that attachListeners added.
	 */
	AccountListenerAdapter imListener = new GroupActivityListener(this);
	GroupCallback refreshCallback = new GroupRefreshCallback(this);

	/**
	 * accountManager is null until the service connects, so a call from onStart before binding does
	 * nothing. ImServiceConnection calls this again once connected.
	 */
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
	public void onClick(View view) {
		// Each case flips one view between VISIBLE and GONE, where GONE also frees its layout
		// space. groupcreateRL toggles the created-groups list, groupjoinRL the joined list,
		// newgroupRL the new-group panel, and joingroupRL the join panel; any other id is ignored.
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.groupcreateRL:
			if (groupList.getVisibility() == ListView.VISIBLE) {
				groupList.setVisibility(ListView.GONE);
			} else {
				groupList.setVisibility(ListView.VISIBLE);
			}
			break;
		case R.id.groupjoinRL:
			if (memberList.getVisibility() == ListView.VISIBLE) {
				memberList.setVisibility(ListView.GONE);
			} else {
				memberList.setVisibility(ListView.VISIBLE);
			}
			break;
		case R.id.newgroupRL:
			if (groupPanel.getVisibility() == RelativeLayout.VISIBLE) {
				groupPanel.setVisibility(RelativeLayout.GONE);
			} else {
				groupPanel.setVisibility(RelativeLayout.VISIBLE);
			}
			break;
		case R.id.joingroupRL:
			if (this.memberPanel.getVisibility() == RelativeLayout.VISIBLE) {
				this.memberPanel.setVisibility(RelativeLayout.GONE);
			} else {
				this.memberPanel.setVisibility(RelativeLayout.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group);
		this.listFragment = new ContactsFragment();
		// The callback is set before the fragment is committed, so it is already in place when the
		// fragment creates its view.
		this.listFragment.setCallback(this.refreshCallback);
		// replace drops whatever fragment contentFL held, and commit is applied later on the main
		// thread, not immediately.
		getSupportFragmentManager().beginTransaction().replace(R.id.contentFL, this.listFragment).commit();

		this.groupToggle = (RelativeLayout) findViewById(R.id.newgroupRL);
		this.groupToggle.setOnClickListener(this);
		this.memberToggle = (RelativeLayout) findViewById(R.id.joingroupRL);
		this.memberToggle.setOnClickListener(this);
		this.groupPanel = (RelativeLayout) findViewById(R.id.newgroupcontentRL);
		this.memberPanel = (RelativeLayout) findViewById(R.id.joinroupcontentRL);

		this.groupList = ((ListView) findViewById(R.id.myCreatedLV));

		// The activity is passed twice: once as the adapter's owner and once as the context used
		// to inflate rows.
		this.groupList.setAdapter(new GroupListAdapter(this, this));

		this.memberList = ((ListView) findViewById(R.id.myJoinedLV));

		this.listToggleA = ((RelativeLayout) findViewById(R.id.groupcreateRL));
		this.listToggleA.setOnClickListener(this);

		this.listToggleB = ((RelativeLayout) findViewById(R.id.groupjoinRL));
		this.listToggleB.setOnClickListener(this);

		this.backButton = ((ImageView) findViewById(R.id.back));
		this.backButton.setOnClickListener(this);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		StyledDialogBuilder builder = new StyledDialogBuilder(this);
		builder.setMessage("Custom body").setTitle("Custom title");
		return builder.build();
	}
}
