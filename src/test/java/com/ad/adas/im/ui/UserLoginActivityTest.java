/*
 * Tests for the login screen. They cover a wrong password, a login attempt with an empty form, and
 * the screen unbinding its IM service connection when it is destroyed. The server rule starts with
 * no accounts; each test adds the one it needs.
 */
package com.ad.adas.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    /**
     * The rule's server starts with no accounts.
     */
    @Rule
    public final ImUsers.Server im = new ImUsers.Server();

    @Test
    public void aWrongPasswordShowsTheRefusal() throws Exception {
        // The stored password differs from the one typed below, so the server must refuse.
        im.server.addAccount("13000000001", "87654321");
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_user_username)).setText("13000000001");
        ((EditText) activity.findViewById(R.id.edittext_user_pwd)).setText("12345678");
        activity.findViewById(R.id.loginBtn).performClick();
        // Waits up to 150 × 100 ms = 15 s for a toast, idling the main looper each time so a toast
        // posted there gets shown.
        for (int i = 0; i < 150 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The refusal message is the string resource filled in with the server's wrong-password
        // reason.
        assertEquals(activity.getString(R.string.im_error_login_refused, ImServer.WRONG_PASSWORD),
                ShadowToast.getTextOfLatestToast());
        // After a refusal, nothing may be logged in, stored or started.
        assertFalse(im.server.loggedIn("13000000001"));
        assertNull(((MyApplication) activity.getApplication()).getImUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFormOpensEmptySoLoginAsksForTheAccount() {
        im.server.addAccount("13000000001", "12345678");
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Nothing is typed, so the click must stop at the empty-account check with a toast.
        activity.findViewById(R.id.loginBtn).performClick();
        assertEquals("无账号", ShadowToast.getTextOfLatestToast());
        // The password field opens empty.
        assertEquals("", ((EditText) activity.findViewById(R.id.edittext_user_pwd)).getText().toString());
    }

    @Test
    public void aClosedScreenEndsItsBindingToTheImService() {
        ActivityController<UserLoginActivity> screen = Robolectric.buildActivity(UserLoginActivity.class).setup();
        // The screen binds its serviceConnection on setup, and destroy must unbind that same
        // connection.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(screen.get().serviceConnection));
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(screen.get().serviceConnection));
    }
}
