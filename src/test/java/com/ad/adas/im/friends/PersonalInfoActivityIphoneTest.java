package com.ad.adas.im.friends;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import com.ad.adas.im.json.GsonHelper;
import com.ad.adas.im.packet.ImUser;
import com.ad.adas.im.ui.UserLoginActivity;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityIphoneTest {
    @Rule
    public final ImUsers.Server im = new ImUsers.Server("13000000001");

    @Test
    public void saveSendsNicknamePhoneAndEmailToTheServerAndKeepsThePassword() throws Exception {
        FriendsMainActivity main = ImUsers.login("13000000001");
        main.findViewById(R.id.friends_usr_icon_img).performClick();
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.userNameRL).performClick();
        ((EditText) activity.findViewById(R.id.userNameEdt)).setText("Ann");
        ((EditText) activity.findViewById(R.id.userPhoneEdt)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.userMailEdt)).setText("ann@example.com");
        activity.findViewById(R.id.info_finish_btn).performClick();

        ImUsers.until(() -> "Ann".equals(im.server.account("13000000001").get("nickName").getAsString()));
        JsonObject account = im.server.account("13000000001");
        assertEquals("13800000000", account.get("phone").getAsString());
        assertEquals("ann@example.com", account.get("email").getAsString());
        assertEquals(PASSWORD, account.get("password").getAsString());
        assertEquals("Ann", ((MyApplication) activity.getApplication()).getImUser().getNickName());
    }

    @Test
    public void logoutForgetsTheUserAndOpensTheLogin() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setUser((ImUser) GsonHelper.fromJson("{\"id\":1,\"name\":\"13000000001\",\"qq\":\"\",\"nickName\":\"Ann\"}", ImUser.class));
        PersonalInfoActivityIphone activity = Robolectric.buildActivity(PersonalInfoActivityIphone.class).setup().get();
        activity.findViewById(R.id.info_logout_btn).performClick();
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
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
