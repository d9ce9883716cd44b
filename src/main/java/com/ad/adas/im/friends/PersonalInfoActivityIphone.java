/*
 * Profile editing screen for the logged-in ImUser held by MyApplication. onCreate fills nickname,
 * phone, email and sex from that user and wires each row to swap in an edit field; that field's
 * focus listener writes the value back. It also decodes the stored avatar scaled toward 40 pixels.
 * Avatar changes go through a popup to openCamera or openGallery. onActivityResult turns a gallery
 * pick into a crop request and shows a camera or crop result, keeping it in avatarBitmap. The
 * finish button copies non-empty edits and any avatarBitmap into currentUser, stores it in
 * MyApplication and sends it through the account manager. Logout goes through a second popup to
 * LogoutClickListener.
 */
package com.ad.adas.im.friends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.db.ImDao;
import com.ad.adas.im.packet.AvatarStore;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.im.ui.ImBaseActivity;
import com.ad.adas.ui.widget.CircleImageView;
import com.ad.adas.ui.widget.InfoDialogBuilder;
import com.ad.adas.ui.widget.MenuPopupWindow;
import com.ad.adas.ui.widget.SharePopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PersonalInfoActivityIphone extends ImBaseActivity implements OnClickListener {
	public static int SEX_MALE = 1;
	public static int SEX_FEMALE = 0;
	private static final String[] LABELS = {"头像", "呢称", "", "手机", "邮箱", "", "qq", "公司名称"};
	private ImDao database;
	/**
	 * Package-visible so the focus and logout listeners can read and change it; set in onCreate,
	 * and LogoutClickListener sets it to null.
	 */
	ImUser currentUser;

	private RelativeLayout nicknameRow;
	/**
	 * Each row pairs a TextView shown at rest with an EditText shown while editing; onClick swaps
	 * them in and the focus listeners swap them back.
	 */
	TextView nicknameText;
	EditText nicknameEdit;

	private RelativeLayout phoneRow;
	TextView phoneText;
	EditText phoneEdit;

	private RelativeLayout emailRow;
	TextView emailText;
	EditText emailEdit;

	private RelativeLayout sexRow;
	private TextView sexText;
	private Button logoutButton;

	private FriendDetail profile;
	private MenuPopupWindow avatarPopup;
	private SharePopupWindow logoutPopup;

	private CircleImageView avatarImage;
	private RelativeLayout avatarRow;
	private Button submitButton;
	private ImageView backButton;
	/**
	 * The last captured, picked or cropped image. It stays null until one arrives, and while it is
	 * null the finish button leaves the user's avatar as it is.
	 */
	private Bitmap avatarBitmap;

	/**
	 * Built at field initialization with this activity; the avatar popup receives avatarListener
	 * and the logout popup receives logoutListener.
	 */
	private View.OnClickListener avatarListener = new PersonalInfoClickListener(this);
	private View.OnClickListener logoutListener = new LogoutClickListener(this);

	/**
	 * Request code 1. On mounted storage the photo is also written to faceImage.jpg. The result
	 * may come back as a URI, as a "data" bitmap extra, or with no data and the photo in that
	 * file, and case 1 handles all three.
	 */
	static void openCamera(PersonalInfoActivityIphone activity) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// 有外部存储时拍照结果写入文件
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
		}
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Encodes the whole bitmap as PNG for AvatarStore.saveAvatarBytes; PNG is lossless, so the
	 * quality value 70 does not change the output.
	 */
	private static byte[] bitmapToBytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 70, baos);
		return baos.toByteArray();
	}

	/**
	 * Request code 0; onActivityResult passes the chosen URI on to a crop request.
	 */
	static void openGallery(PersonalInfoActivityIphone activity) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction("android.intent.action.GET_CONTENT");
		activity.startActivityForResult(intent, 0);
	}

	@Override
	protected final void attachListeners() {
	}

	@Override
	protected final void detachListeners() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result skips all handling but still reaches super at the end.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
				case 0: {
					Uri uri = data.getData();
					// Asks a crop activity for a square 320 by 320 image returned inline as the
					// "data" extra because of return-data, answered under request code 2.
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 320);
					intent.putExtra("outputY", 320);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 2);
					break;
				}
				case 1:
					if (data != null) {
						Uri uri = data.getData();
						if (uri != null) {
							try {
								// Reads the full-size image through the content resolver. If this
								// throws, the exception is printed and avatarBitmap keeps its
								// previous value.
								this.avatarBitmap = Images.Media.getBitmap(getContentResolver(), uri);
								if (this.avatarBitmap != null) {
									this.avatarImage.setImageBitmap(this.avatarBitmap);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Bundle extras = data.getExtras();
							if (extras != null) {
								this.avatarBitmap = (Bitmap) extras.getParcelable("data");
								if (this.avatarBitmap != null) {
									this.avatarImage.setImageBitmap(this.avatarBitmap);
								}
							}
						}
					} else {
						// Given an output file (storage mounted), the camera wrote the photo there and
						// returned no data.
						this.avatarBitmap = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg").getPath());
						if (this.avatarBitmap != null) {
							this.avatarImage.setImageBitmap(this.avatarBitmap);
						}
					}
					break;
				// Only the crop result is packed into an AvatarStore on currentUser immediately;
				// camera results wait for the finish button.
				case 2:
					if (data != null) {
						Bundle extras = data.getExtras();
						if (extras != null) {
							try {
								this.avatarBitmap = (Bitmap) extras.getParcelable("data");
								if (this.avatarBitmap != null) {
									this.avatarImage.setImageBitmap(this.avatarBitmap);
									AvatarStore avatarPacket = new AvatarStore();
									avatarPacket.saveAvatarBytes(PersonalInfoActivityIphone.bitmapToBytes(this.avatarBitmap));
									this.currentUser.setAvatar(avatarPacket);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					break;
			}
		}
		// Runs for every result, including cancelled ones and unknown request codes.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.info_return_iv:
				this.finish();
				break;
			// Empty inputs keep the current value.
			case R.id.info_finish_btn:
				// Any exception, including one from updateUserInfo, goes to showError and is
				// printed; the toast appears only after the update returns.
				try {
					// With no account manager, nothing is copied or saved, not even to
					// MyApplication.
					if (this.getAccountManager() != null) {
						if (this.nicknameEdit.getText().toString().length() != 0) {
							this.currentUser.setNickName(this.nicknameEdit.getText().toString());
						}
						if (this.phoneEdit.getText().toString().length() != 0) {
							this.currentUser.setPhone(this.phoneEdit.getText().toString());
						}
						if (this.emailEdit.getText().toString().length() != 0) {
							this.currentUser.setEmail(this.emailEdit.getText().toString());
						}
						if (this.avatarBitmap == null) {
							// 尚未选择头像
						} else {
							// Re-encoded from avatarBitmap on each submit, even when the crop
							// result already set an avatar.
							AvatarStore avatarPacket = new AvatarStore();
							avatarPacket.saveAvatarBytes(PersonalInfoActivityIphone.bitmapToBytes(this.avatarBitmap));
							this.currentUser.setAvatar(avatarPacket);
						}
						((MyApplication) this.getApplication()).setUser(this.currentUser);
						this.getAccountManager().updateUserInfo(this.currentUser);
						Toast.makeText(this, "提交信息完成！", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					showError(e);
					e.printStackTrace();
				}
				break;
			case R.id.userNameRL:
				// INVISIBLE keeps the label's space in the row; the focus listener later restores
				// it and hides the edit field with GONE.
				this.nicknameText.setVisibility(View.INVISIBLE);
				this.nicknameEdit.setVisibility(View.VISIBLE);
				// The later loss of this focus is what triggers the row's focus listener to write
				// the value back.
				this.nicknameEdit.requestFocus();
				break;
			case R.id.userPhoneRL:
				this.phoneText.setVisibility(View.INVISIBLE);
				this.phoneEdit.setVisibility(View.VISIBLE);
				this.phoneEdit.requestFocus();
				break;
			case R.id.userMailRL:
				this.emailText.setVisibility(View.INVISIBLE);
				this.emailEdit.setVisibility(View.VISIBLE);
				this.emailEdit.requestFocus();
				break;
			case R.id.person_choose_photo_rl:
				// A new popup is created on each tap; onStop dismisses whichever popup is showing.
				this.avatarPopup = new MenuPopupWindow(PersonalInfoActivityIphone.this, this.avatarListener);
				this.avatarPopup.showAtLocation((View) this.findViewById(R.id.personal_info_root), Gravity.CENTER, 0, 0);
				break;
			case R.id.info_logout_btn:
				this.logoutPopup = new SharePopupWindow(PersonalInfoActivityIphone.this, this.logoutListener);
				this.logoutPopup.showAtLocation((View) this.findViewById(R.id.personal_info_root), Gravity.CENTER, 0, 0);
				break;
			// Clicks on sexRow (userIDRL) reach this branch and do nothing.
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_info_iphone);
		this.database = new ImDao(PersonalInfoActivityIphone.this);
		// Requires a set user.
		this.currentUser = ((MyApplication) this.getApplication()).getImUser();
		this.nicknameEdit = (EditText) this.findViewById(R.id.userNameEdt);
		this.nicknameText = (TextView) this.findViewById(R.id.userNameTV);
		if (TextUtils.isEmpty(this.currentUser.getNickName())) {
			this.nicknameText.setText("请输入用户昵称");
		} else {
			this.nicknameText.setText(this.currentUser.getNickName());
		}

		this.nicknameRow = (RelativeLayout) this.findViewById(R.id.userNameRL);
		this.nicknameRow.setOnClickListener(this);
		this.nicknameEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
		this.phoneEdit = (EditText) this.findViewById(R.id.userPhoneEdt);
		this.phoneText = (TextView) this.findViewById(R.id.userPhoneTV);
		if (TextUtils.isEmpty(this.currentUser.getPhone())) {
			this.phoneText.setText("未绑定");
		} else {
			this.phoneText.setText(this.currentUser.getPhone());
		}

		this.phoneRow = (RelativeLayout) this.findViewById(R.id.userPhoneRL);
		this.phoneRow.setOnClickListener(this);
		this.phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));

		this.emailEdit = (EditText) this.findViewById(R.id.userMailEdt);
		this.emailText = (TextView) this.findViewById(R.id.userMailTV);
		if (TextUtils.isEmpty(this.currentUser.getEmail())) {
			this.emailText.setText("未绑定");
		} else {
			this.emailText.setText(this.currentUser.getEmail());
		}

		this.emailRow = (RelativeLayout) this.findViewById(R.id.userMailRL);
		this.emailRow.setOnClickListener(this);
		this.emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));

		this.sexText = (TextView) this.findViewById(R.id.userIDTV);
		this.sexText.setText(String.valueOf(this.currentUser.getSex()));
		this.sexRow = (RelativeLayout) this.findViewById(R.id.userIDRL);
		this.sexRow.setOnClickListener(this);

		this.submitButton = (Button) this.findViewById(R.id.info_finish_btn);
		this.submitButton.setOnClickListener(this);

		this.avatarRow = (RelativeLayout) this.findViewById(R.id.person_choose_photo_rl);
		this.avatarRow.setOnClickListener(this);
		this.avatarImage = (CircleImageView) this.findViewById(R.id.info_head_icon);
		if (this.currentUser.getAvatar() != null) {
			if (this.currentUser.getAvatar().getAvatarPath() != null) {
				File avatarFile = new File(this.currentUser.getAvatar().getAvatarPath());
				if (avatarFile.exists()) {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(avatarFile.getPath(), opts);

					// 计算缩放比
					int mHeight = opts.outHeight;
					int mWidth = opts.outWidth;
					// The target is 40 pixels here, against 80 in FriendsMainActivity. For
					// example, 200 by 120 gives width round(5.0)=5 and height round(3.0)=3, so
					// inSampleSize is 3 and the image decodes at about 66 by 40.
					int input = 40, reqHeight = input, reqWidth = input;
					int inSampleSize = 1;

					if (mHeight > reqHeight || mWidth > reqWidth) {
						float heightRatio = Math.round((float) mHeight / (float) reqHeight);
						float widthRatio = Math.round((float) mWidth / (float) reqWidth);
						inSampleSize = heightRatio < widthRatio ? (int) heightRatio : (int) widthRatio;
					}

					opts.inSampleSize = inSampleSize;
					opts.inJustDecodeBounds = false;
					Bitmap header = BitmapFactory.decodeFile(avatarFile.getPath(), opts);
					this.avatarImage.setImageBitmap(header);
				}
			}
		}

		this.logoutButton = (Button) this.findViewById(R.id.info_logout_btn);
		this.logoutButton.setOnClickListener(this);
		this.backButton = (ImageView) this.findViewById(R.id.info_return_iv);
		this.backButton.setOnClickListener(this);

		// 写入默认用户信息后再读取
		FriendDetail sampleUser = new FriendDetail();
		sampleUser.setName("波多野结衣");
		sampleUser.setNickName("波波");
		sampleUser.setStatus(PersonalInfoActivityIphone.SEX_MALE);
		sampleUser.setEmail("111111111");
		sampleUser.setAddress("0201314");
		sampleUser.setGroup("user@mail.example");
		sampleUser.setRemark("波波大v");
		sampleUser.setNote("一本道 ipondo");
		// Called on every onCreate; FriendsListFragment's constructor makes the same call with the
		// same values.
		this.database.insertUserInfo(sampleUser);

		this.profile = this.database.getUserInfo();

	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Every dialog id yields the same dialog with a fixed title and message.
		InfoDialogBuilder customBuilder = new InfoDialogBuilder(PersonalInfoActivityIphone.this);
		customBuilder.setMessage("Custom body").setTitle("Custom title");
		return customBuilder.build();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back reopens FriendsMainActivity and finishes this activity, instead of the default
			// back behaviour.
			Intent intent = new Intent(PersonalInfoActivityIphone.this, FriendsMainActivity.class);
			this.startActivity(intent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Either popup may be null if it was never opened; any that is showing is dismissed once
		// the activity stops.
		if (this.avatarPopup != null && this.avatarPopup.isShowing()) {
			this.avatarPopup.dismiss();
		}
		if (this.logoutPopup != null && this.logoutPopup.isShowing()) {
			this.logoutPopup.dismiss();
		}
	}
}
