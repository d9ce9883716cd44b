/*
 * Robolectric tests for the personal-info screen. They cover saving the profile to the server,
 * saving when the avatar came as empty text, showing a camera photo as the avatar, and the logout
 * confirmation, which clears the user and restarts login in a fresh task. The user is either
 * logged in through ImUsers.login or set directly on MyApplication from JSON, which lets a test
 * shape odd field values.
 */
package com.ad.adas.im.friends;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import com.ad.adas.im.json.GsonHelper;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.im.ui.UserLoginActivity;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityIphoneTest {
    /**
     * One account exists on the server for every test in this class.
     */
    @Rule
    public final ImUsers.Server im = new ImUsers.Server("13000000001");

    @Test
    public void saveSendsNicknamePhoneAndEmailToTheServerAndKeepsThePassword() throws Exception {
        FriendsMainActivity main = ImUsers.login("13000000001");
        main.findViewById(R.id.friends_usr_icon_img).performClick();
        // The screen is built from the intent the icon click started, so it gets whatever extras
        // the friends screen put on it.
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The name row is clicked before typing, as a user would before the name field is edited.
        activity.findViewById(R.id.userNameRL).performClick();
        ((EditText) activity.findViewById(R.id.userNameEdt)).setText("Ann");
        ((EditText) activity.findViewById(R.id.userPhoneEdt)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.userMailEdt)).setText("ann@example.com");
        activity.findViewById(R.id.info_finish_btn).performClick();

        // Saving is asynchronous; the server's nickName changing is the sign that the update
        // arrived.
        ImUsers.until(() -> "Ann".equals(im.server.account("13000000001").get("nickName").getAsString()));
        JsonObject account = im.server.account("13000000001");
        assertEquals("13800000000", account.get("phone").getAsString());
        assertEquals("ann@example.com", account.get("email").getAsString());
        // Saving the profile must not overwrite the stored password.
        assertEquals(PASSWORD, account.get("password").getAsString());
        // The local user must be updated as well as the server account.
        assertEquals("Ann", ((MyApplication) activity.getApplication()).getImUser().getNickName());
    }

    @Test
    public void aUserWhoseAvatarCameAsEmptyTextSavesTheProfile() throws Exception {
        FriendsMainActivity main = ImUsers.login("13000000001");
        ((MyApplication) main.getApplication()).setUser((ImUser) GsonHelper.fromJson(
                "{\"id\":1,\"name\":\"13000000001\",\"password\":\"" + PASSWORD + "\",\"qq\":\"\",\"avatar\":\"\"}", ImUser.class));
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class).setup().get();
        ((EditText) activity.findViewById(R.id.userNameEdt)).setText("Ann");
        activity.findViewById(R.id.info_finish_btn).performClick();
        ImUsers.until(() -> "Ann".equals(im.server.account("13000000001").get("nickName").getAsString()));
    }

    @Test
    public void aPhotoTheCameraWroteToItsFileShowsAsTheAvatar() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // This user has no password field; the camera path never contacts the server.
        app.setUser((ImUser) GsonHelper.fromJson("{\"id\":1,\"name\":\"13000000001\",\"qq\":\"\",\"nickName\":\"Ann\"}", ImUser.class));
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class).setup().get();
        // Storage is marked mounted before openCamera runs, because the camera capture needs an
        // output file on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalInfoActivityIphone.openCamera(activity);
        // The camera intent carries an output URI; the test writes a 64×48 JPEG there, as the
        // camera would.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The result has no data, so the screen must load the photo from the output file it chose
        // itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView avatar = activity.findViewById(R.id.info_head_icon);
        // A width of 64 shows the bitmap came from the written file.
        assertEquals(64, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void logoutForgetsTheUserAndOpensTheLogin() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setUser((ImUser) GsonHelper.fromJson("{\"id\":1,\"name\":\"13000000001\",\"qq\":\"\",\"nickName\":\"Ann\"}", ImUser.class));
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class).setup().get();
        activity.findViewById(R.id.info_logout_btn).performClick();
        // The logout button opens a confirmation popup, and clicking its container confirms.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_popup_container).performClick();

        assertNull(app.getImUser());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutOpensTheLoginInATaskOfItsOwnClosingTheImScreens() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setUser((ImUser) GsonHelper.fromJson("{\"id\":1,\"name\":\"13000000001\",\"qq\":\"\",\"nickName\":\"Ann\"}", ImUser.class));
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class).setup().get();
        activity.findViewById(R.id.info_logout_btn).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_popup_container).performClick();

        int flags = shadowOf(activity).getNextStartedActivity().getFlags();
        // Masking keeps only the two flags, so the check passes whatever other flags are set, as
        // long as both of these are.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
