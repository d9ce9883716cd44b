/*
 * Profile editor for the logged-in user. onCreate reads the CurrentUser from the application,
 * clones it into editedUser and shows each field as text; tapping a row swaps the text for an
 * EditText. The avatar popup's listener starts the camera or gallery through the static helpers,
 * and onActivityResult decodes the returned image into avatarBitmap and the avatar view. Save
 * copies non-empty edits and the avatar into editedUser, then passes it to
 * ProfileService.updateProfile with SaveCallback. onStop dismisses any popup still showing.
 */
package com.ad.adas.im.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.adas.AppContext;
import com.ad.adas.R;
import com.ad.adas.im.ProfileService;
import com.ad.adas.model.im.AvatarData;
import com.ad.adas.model.im.CurrentUser;
import com.ad.adas.model.im.UpdateCallback;
import com.ad.adas.report.CrashReporter;
import com.ad.adas.ui.widget.AvatarPopupWindow;
import com.ad.adas.ui.widget.CircleImageView;
import com.ad.adas.ui.widget.DialogBuilder;
import com.ad.adas.ui.widget.MenuPopupWindow;
import com.ad.util.DisplayUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PersonalInfoActivityIphone extends ImBaseActivity implements View.OnClickListener {

	private static final String[] fieldLabels = new String[] {"头像", "呢称", "", "手机", "邮箱", "", "qq", "公司名称"};
	/**
	 * The instance held by the application; in this activity, edits are written only to the clone.
	 */
	CurrentUser originalUser;
	CurrentUser editedUser;
	EditText nicknameEdit;
	TextView nicknameView;
	EditText phoneEdit;
	TextView phoneView;
	EditText emailEdit;
	TextView emailView;
	
	private CircleImageView avatarView;
	private Button saveButton;
	private ImageView backButton;
	private TextView genderView;
	private RelativeLayout nicknameRow;
	private RelativeLayout phoneRow;
	private RelativeLayout emailRow;
	private RelativeLayout avatarRow;
	private RelativeLayout genderRow;
	private Button menuButton;

	
	private AvatarPopupWindow avatarPopup;
	private MenuPopupWindow menuPopup;

	/**
	 * Read from the "FromRegister" extra, false when the extra is absent.
	 */
	boolean fromRegister = false;
	ProfileService imService = ProfileService.getInstance();
	
	/**
	 * The latest image from the camera or gallery; save compresses it again into the avatar.
	 */
	private Bitmap avatarBitmap;
	
	private View.OnClickListener avatarClickListener;

	/**
	 * The helpers pass the literals 0 and 1, which match these values, rather than reading these
	 * fields.
	 */
	public static int PICK_IMAGE_REQUEST = 0;

	public static int CAPTURE_IMAGE_REQUEST = 1;
	
	private View.OnClickListener menuClickListener;
	
	private UpdateCallback saveCallback;
	
	/**
	 * Each handler is built with a reference to this activity and is handed to popups or the save
	 * call later.
	 */
	public PersonalInfoActivityIphone() {
		avatarClickListener = new AvatarClickListener(this);
		menuClickListener = new MenuClickListener(this);
		saveCallback = new SaveCallback(this);
	}

	// Opens the camera; the photo goes to external storage when it is mounted
	static void startImageCapture(PersonalInfoActivityIphone activity) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// "mounted" and "output" are the values of Environment.MEDIA_MOUNTED and
		// MediaStore.EXTRA_OUTPUT; without mounted storage no output file is set, and the camera
		// returns its image in the result intent.
		if (Environment.getExternalStorageState().equals("mounted")) {
			intent.putExtra("output",
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
		}
		// Request code 1 is handled by case 1 of onActivityResult.
		activity.startActivityForResult(intent, 1);
	}

	// Opens the gallery to pick an image
	static void startImagePick(PersonalInfoActivityIphone activity) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction("android.intent.action.GET_CONTENT");
		// Request code 0 is handled by case 0 of onActivityResult, which reads the returned
		// content URI.
		activity.startActivityForResult(intent, 0);
	}
	
	private byte[] compressAvatar(Bitmap bitmap) {

		// Logs the byte size before and after scaling.
		Log.e("headphoto", "src bmp size: " + bitmap.getByteCount());

		// Both sides are set to 80dp, so a non-square image is stretched to a square rather than
		// cropped.
		Bitmap avatar = Bitmap.createScaledBitmap(bitmap, DisplayUtil.dip2px(this, 80.0f),
				DisplayUtil.dip2px(this, 80.0f), true);

		Log.e("headphoto", "des bmp size: " + avatar.getByteCount());

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		avatar.compress(Bitmap.CompressFormat.PNG, 100, byteStream);

		return byteStream.toByteArray();

	}

	@Override
	protected final void registerListener() {

	}

	@Override
	protected final void unregisterListener() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than a cancel is processed; a null intent (but the camera's, whose photo
		// is in its file) or a null image is skipped quietly.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// Gallery result: the image is shown and also stored at once as compressed avatar data
			// in editedUser.
			case 0:
				if (data != null) {
					Uri iconUri = data.getData();
					if (iconUri != null) {
						Log.e("onActivityResult", iconUri.toString());
						try {
							avatarBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), iconUri);
							if (avatarBitmap != null) {
								avatarView.setImageBitmap(avatarBitmap);

								AvatarData photoData = new AvatarData();

								photoData.setData(compressAvatar(avatarBitmap));
								editedUser.setAvatar(photoData);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
				break;
			// Camera result: the image is only shown here; it reaches editedUser when save
			// compresses avatarBitmap.
			case 1:
				if (data != null) {
					Uri iconUri = data.getData();
					if (iconUri != null) {
						try {
							avatarBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), iconUri);
							if (avatarBitmap != null) {
								avatarView.setImageBitmap(avatarBitmap);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// With no URI, the camera returns a small bitmap in the "data" extra.
						Bundle imageInfo = data.getExtras();
						if (imageInfo != null) {
							avatarBitmap = (Bitmap) imageInfo.getParcelable("data");
							if (avatarBitmap != null) {
								avatarView.setImageBitmap(avatarBitmap);
							}
						}
					}

				} else {
					// Given an output file (storage mounted), the camera wrote the photo there and
					// returned no data.
					avatarBitmap = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg").getPath());
					if (avatarBitmap != null) {
						avatarView.setImageBitmap(avatarBitmap);
					}
				}
				break;
			// Reads a bitmap from the "data" extra and stores it both on screen and as avatar
			// data.
			case 2:
				if (data != null) {
					Bundle imageInfo = data.getExtras();
					if (imageInfo != null) {
						try {
							avatarBitmap = (Bitmap) imageInfo.getParcelable("data");
							if (avatarBitmap != null) {
								avatarView.setImageBitmap(avatarBitmap);

								AvatarData photoData = new AvatarData();
								photoData.setData(compressAvatar(avatarBitmap));
								editedUser.setAvatar(photoData);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;

			default:
				break;
			}

		}
		// Called for every request code and result, including cancels.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imv_person_info_return:
				finish();
				break;
			case R.id.btn_person_info_save:
				try {
					if (imService != null) {
						// An empty edit box leaves the cloned value unchanged, so a field cannot
						// be saved as empty from here.
						if(nicknameEdit.getText().toString().length() != 0)
							editedUser.setNickname(nicknameEdit.getText().toString());
						if(phoneEdit.getText().toString().length() != 0)
							editedUser.setPhone(phoneEdit.getText().toString());
						if(emailEdit.getText().toString().length() != 0)
							editedUser.setEmail(emailEdit.getText().toString());
						// The bitmap is compressed again even if case 0 or 2 already stored avatar
						// data; the later value replaces the earlier one.
						if (avatarBitmap != null) {
							AvatarData photoData = new AvatarData();

							photoData.setData(compressAvatar(avatarBitmap));
							editedUser.setAvatar(photoData);
						}
						
						// Any exception from building or sending the update is passed to
						// CrashReporter and then printed.
						CrashReporter.getInstance().begin();
	
						imService.updateProfile(editedUser, saveCallback);
					}						
				} catch (Exception ex) {
					CrashReporter.getInstance().report(ex);
					ex.printStackTrace();
				}
				
				break;
			case R.id.rel_person_info_avatar_row:
				// A new popup is created on each tap; the field keeps the latest one so that
				// onStop can dismiss it.
				avatarPopup = new AvatarPopupWindow(this, avatarClickListener);
				avatarPopup.showAtLocation(findViewById(R.id.rel_person_info), Gravity.CENTER, 0, 0);

				break;
			case R.id.rel_person_info_nickname_row:
				// INVISIBLE keeps the text's layout space while the EditText is shown and focused
				// in the same row.
				nicknameView.setVisibility(View.INVISIBLE);
				nicknameEdit.setVisibility(View.VISIBLE);
				nicknameEdit.requestFocus();
				break;
			case R.id.rel_person_info_phone_row:
				phoneView.setVisibility(View.INVISIBLE);
				phoneEdit.setVisibility(View.VISIBLE);
				phoneEdit.requestFocus();
				break;
			case R.id.rel_person_info_email_row:
				emailView.setVisibility(View.INVISIBLE);
				emailEdit.setVisibility(View.VISIBLE);
				emailEdit.requestFocus();
				break;
			case R.id.btn_im_menu:
				menuPopup = new MenuPopupWindow(this, menuClickListener);
				menuPopup.showAtLocation(findViewById(R.id.rel_person_info), Gravity.CENTER, 0, 0);
				break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_personal_info);
		
		if (getIntent() != null) {
			fromRegister = getIntent().getBooleanExtra("FromRegister", false);
		}
		originalUser = ((AppContext) getApplication()).getCurrentUser();
		try {
			// If cloning throws, the error is only printed and editedUser stays unset.
			editedUser = (CurrentUser) originalUser.clone();
		}catch(Exception e){
			e.printStackTrace();
		}

		nicknameEdit = (EditText)findViewById(R.id.et_person_info_nickname_edit);
		nicknameView = (TextView)findViewById(R.id.txv_person_info_nickname_value);
		// An empty nickname shows the registration hint; an empty phone or email below shows the
		// null_field placeholder.
		if(originalUser.getNickname().length() == 0)
			nicknameView.setText(getResources().getString(R.string.register_user_nickname));
		else
			nicknameView.setText(originalUser.getNickname());
		
		nicknameRow = (RelativeLayout)findViewById(R.id.rel_person_info_nickname_row);
		nicknameRow.setOnClickListener(this);
		nicknameEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
		
		phoneEdit = (EditText)findViewById(R.id.et_person_info_phone_edit);
		phoneView = (TextView)findViewById(R.id.txv_person_info_phone_value);
		if(originalUser.getPhone().length() == 0)
			phoneView.setText(getResources().getString(R.string.null_field));
		else
			phoneView.setText(originalUser.getPhone());
		phoneRow = (RelativeLayout)findViewById(R.id.rel_person_info_phone_row);		
		phoneRow.setOnClickListener(this);
		phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
		
		emailEdit = (EditText)findViewById(R.id.et_person_info_email_edit);
		emailView = (TextView)findViewById(R.id.txv_person_info_email_value);
		if(originalUser.getEmail().length() == 0)
			emailView.setText(getResources().getString(R.string.null_field));
		else
			emailView.setText(originalUser.getEmail());
		emailRow = (RelativeLayout)findViewById(R.id.rel_person_info_email_row);
		emailRow.setOnClickListener(this);
		emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));
		
		genderView = (TextView)findViewById(R.id.txv_person_info_gender_value);
		// The gender row shows the numeric user id.
		genderView.setText(String.valueOf(originalUser.getUserId()));
		genderRow = (RelativeLayout)findViewById(R.id.rel_person_info_gender_row);
		genderRow.setOnClickListener(this);
		
		
		saveButton = (Button) findViewById(R.id.btn_person_info_save);
		saveButton.setOnClickListener(this);
		
		avatarRow = (RelativeLayout) findViewById(R.id.rel_person_info_avatar_row);
		avatarRow.setOnClickListener(this);
		
		avatarView = (CircleImageView) findViewById(R.id.civ_person_info_avatar_value);
		if (originalUser.getAvatar() != null) {
			if (originalUser.getAvatar().getPath() != null) {
				File avatarFile = new File(originalUser.getAvatar().getPath());
				if (avatarFile.exists()) {
					// Uses the same bounds-then-sample decode as the main screen, with a 40dp box.
					// Example: a 600x600 image and an 80 px target give round(7.5)=8 for both
					// ratios, so the decoder receives a sample size of 8.
					int height = DisplayUtil.dip2px(this, 40.0f);
					int width = DisplayUtil.dip2px(this, 40.0f);

					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(avatarFile.getPath(), opts);

					final int realWidth = opts.outHeight;
					final int realHeight = opts.outWidth;
					int sampleRatio = 1;

					if (realWidth > width || realHeight > height) {

						// Calculate ratios of height and width to requested height
						// and width
						final int heightRatio = Math.round((float) realHeight / (float) height);
						final int widthRatio = Math.round((float) realWidth / (float) width);

						// Choose the smallest ratio as inSampleSize value
						sampleRatio = heightRatio < widthRatio ? heightRatio : widthRatio;
					}

					opts.inSampleSize = sampleRatio;
					opts.inJustDecodeBounds = false;
					Bitmap photoImage = BitmapFactory.decodeFile(avatarFile.getPath(), opts);
					avatarView.setImageBitmap(photoImage);
				}
			}

		}
		
		menuButton = (Button)findViewById(R.id.btn_im_menu);
		menuButton.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.imv_person_info_return);
		backButton.setOnClickListener(this);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		DialogBuilder builder = new DialogBuilder(this);
		// The dialog always carries these fixed title and body strings.
		builder.setTitle("Custom title").setMessage("Custom body");

		return builder.create();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens the friends screen and finishes this one; unsaved edits in editedUser are
		// dropped with it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, FriendsMainActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismissing here stops popups from staying attached after the activity is no longer
		// visible.
		if(avatarPopup!= null && avatarPopup.isShowing()) {
			avatarPopup.dismiss();
		}
		if(menuPopup!=null && menuPopup.isShowing()){
			menuPopup.dismiss();
		}
	}
}
