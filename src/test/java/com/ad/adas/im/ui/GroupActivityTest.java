/*
 * Tests for the group screens. They check that the panels fold and the add buttons move between
 * the group screens, and that refresh reloads the logged-in account from the server and dismisses
 * its progress dialog. The first test uses no server; the second starts and stops one itself.
 */
package com.ad.adas.im.ui;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.ad.adas.MyApplication;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {
    @Test
    public void panelsFoldAndTheAddButtonsOpenTheGroupScreens() {
        // No server rule here; folding panels and starting screens need no account.
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        activity.findViewById(R.id.newgroupRL).performClick();
        // Clicking the new-group header shows its content, and clicking the created-groups header
        // hides that list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newgroupcontentRL).getVisibility());
        activity.findViewById(R.id.groupcreateRL).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.myCreatedLV).getVisibility());

        activity.findViewById(R.id.add_group).performClick();
        // The group list screen is built from the intent the add button started.
        GroupMainActivity groups = Robolectric.buildActivity(GroupMainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The list must hold five rows.
        assertEquals(5, ((android.widget.ListView) groups.findViewById(R.id.group_list_panel)).getCount());
        groups.findViewById(R.id.add_new_group).performClick();
        assertEquals(GroupActivity.class.getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshTakesTheAccountFromTheServerAndEndsTheWait() throws Exception {
        ImServer server = ImServer.start(RuntimeEnvironment.getApplication());
        server.addAccount("13000000001", PASSWORD);
        ImUsers.login("13000000001");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The user is cleared after login, so only the refresh can fill it in again.
        app.setUser(null);
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        activity.findViewById(R.id.refresh_status).performClick();

        ImUsers.until(() -> app.getImUser() != null);
        // Once the user is back, idling runs the main-thread work that hides the progress dialog.
        ShadowLooper.idleMainLooper();
        assertEquals("13000000001", app.getImUser().getNickName());
        assertFalse(activity.progressDialog.isShowing());
        // The server started by this test is stopped here, since no rule owns it.
        server.stop();
    }
}
