/*
 * Entry screen for groups. It places a GroupListFragment in its list panel, fills a ListView with
 * five group rows from GroupMainAdapter, and opens GroupActivity when the add-new-group area is
 * tapped. It extends FragmentActivity directly, so unlike the ImBaseActivity screens it does not
 * bind to ImService.
 */
package com.ad.adas.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ad.adas.R;

public class GroupMainActivity extends FragmentActivity implements OnClickListener {

	private Fragment fragment;
	private RelativeLayout newGroupButton;
	private ListView listView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_new_group:
			Intent intent = new Intent(GroupMainActivity.this, GroupActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_main);
		fragment = new GroupListFragment();
		// The fragment swap is committed now but applied later on the main thread.
		getSupportFragmentManager().beginTransaction().replace(R.id.listpanel, fragment).commit();
		newGroupButton = (RelativeLayout) findViewById(R.id.add_new_group);
		newGroupButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.group_list_panel);
		// The activity is passed as the owner that each ViewHolder keeps and as the context for
		// the inflater.
		GroupMainAdapter adapter = new GroupMainAdapter(this, this);
		listView.setAdapter(adapter);
	}
}
