/*
 * Helpers for IM tests: a JUnit rule that runs ImServer with given accounts, a login through the
 * app's own login screen, a second client logged in without any UI, and a polling wait. Every
 * account uses PASSWORD. login and otherPhone both wait through until, which also runs the main
 * looper so callbacks posted there get delivered.
 */
package com.ad.adas.im;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.ad.adas.R;
import com.ad.adas.im.friends.FriendsMainActivity;
import com.ad.adas.im.login.LoginRequest;
import com.ad.adas.im.ui.UserLoginActivity;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: users of the IM stand-in server, the app's and another phone's. */
public final class ImUsers {
    public static final String PASSWORD = "12345678";

    private ImUsers() {
    }

    /** A rule: the stand-in server, with these accounts (password PASSWORD), for the length of a test. */
    public static final class Server extends ExternalResource {
        /**
         * The accounts are created in before(), after the server starts.
         */
        private final String[] accounts;
        public ImServer server;

        public Server(String... accounts) {
            this.accounts = accounts;
        }

        @Override
        protected void before() throws Exception {
            server = ImServer.start(RuntimeEnvironment.getApplication());
            for (String account : accounts) {
                server.addAccount(account, PASSWORD);
            }
        }

        @Override
        protected void after() {
            try {
                server.stop();
            } catch (java.io.IOException e) {
                // after() cannot throw checked exceptions, so a failure to stop is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs the app in through its login screen and returns the friends screen it opens. */
    public static FriendsMainActivity login(String name) throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edittext_user_username)).setText(name);
        ((EditText) login.findViewById(R.id.edittext_user_pwd)).setText(PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        // A one-element array lets the lambda store the started intent, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // The friends screen is built from the very intent the login screen started, so it gets
        // whatever extras were put in it.
        return Robolectric.buildActivity(FriendsMainActivity.class, next[0]).setup().get();
    }

    /** Another phone's client, logged in as this user. */
    public static FriendManager otherPhone(ImServer server, String name) throws Exception {
        Connection connection = new Connection();
        // The FriendManager is made on the connection before the login is sent.
        FriendManager friends = new FriendManager(connection);
        new AccountManager(connection).sendPacket(new LoginRequest(name, PASSWORD));
        // Returns only once the server reports the login.
        until(() -> server.loggedIn(name));
        return friends;
    }

    /** Lets the app run until the condition holds (at most 15 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        boolean held = false;
        // The condition is checked before each sleep, so one already true returns at once; 150
        // rounds of 100 ms gives the 15 seconds.
        for (int i = 0; i < 150 && !(held = condition.getAsBoolean()); i++) {
            Thread.sleep(100);
            // Idling each round delivers callbacks the app posted to the main looper.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(held);
    }
}
