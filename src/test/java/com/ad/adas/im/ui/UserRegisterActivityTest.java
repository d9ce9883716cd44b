/*
 * Tests for the register screen. A filled form must create the account on the server, log it in,
 * store the user, open the friends screen and finish. An empty form must only show the no-account
 * toast and create nothing.
 */
package com.ad.adas.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.friends.FriendsMainActivity;
import com.ad.adas.im.ImUsers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest {
    @Rule
    public final ImUsers.Server im = new ImUsers.Server();

    @Test
    public void registeringLogsTheNewAccountInAndOpensTheFriendsScreen() throws Exception {
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_user_username)).setText("13000000002");
        ((EditText) activity.findViewById(R.id.edittext_user_pwd)).setText("12345678");
        ((EditText) activity.findViewById(R.id.confirm)).setText("12345678");
        activity.findViewById(R.id.registerBtn).performClick();
        Intent next = null;
        // Waits up to 15 s, in 100 ms steps, for the next screen to start, idling the main looper
        // so posted work runs.
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(FriendsMainActivity.class.getName(), next.getComponent().getClassName());
        // The password typed is the one stored on the server.
        assertEquals("12345678", im.server.account("13000000002").get("password").getAsString());
        assertTrue(im.server.loggedIn("13000000002"));
        // A new account's nickname is expected to be its account name.
        assertEquals("13000000002", ((MyApplication) activity.getApplication()).getImUser().getNickName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormOpensEmptySoRegisteringAsksForTheAccount() {
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        activity.findViewById(R.id.registerBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.register_noaccount), ShadowToast.getTextOfLatestToast());
        // The empty form must not create the account.
        assertNull(im.server.account("13000000002"));
    }
}
