/*
 * Checks the friend detail screen. After the server makes two accounts friends, the screen opens
 * for friend id 2 and shows its name. Delete then ends the friendship on both server sides and in
 * the client, and closes the screen.
 */
package com.ad.adas.im.ui;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.ad.adas.R;
import com.ad.adas.im.ImClient;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendDetailActivityTest {
    @Rule
    public final ImUsers.Server im = new ImUsers.Server("13000000001", "13000000003");

    @Test
    public void aFriendWhoAcceptedShowsAndDeleteEndsTheFriendshipOnTheServer() throws Exception {
        ImUsers.login("13000000001");
        // The server is told to make the two comma-separated accounts friends; the client learns
        // of it asynchronously.
        im.server.befriend("13000000001,13000000003");
        // The test waits until the client's friends include id 2, the id the screen is opened with
        // below.
        ImUsers.until(() -> ImClient.getInstance().getFriends().contains(2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class).putExtra("friendId", 2);
        FriendDetailActivity activity = Robolectric.buildActivity(FriendDetailActivity.class, intent).setup().get();
        TextView nickname = activity.findViewById(R.id.txv_person_info_nickname_value);
        // The nickname shown is expected to be the friend's account name, loaded asynchronously.
        ImUsers.until(() -> "13000000003".equals(nickname.getText().toString()));

        activity.findViewById(R.id.btn_im_delete).performClick();
        // Deletion must reach the server for both accounts and the client's list before the screen
        // closes.
        ImUsers.until(() -> im.server.friendIds("13000000001").isEmpty());
        assertTrue(im.server.friendIds("13000000003").isEmpty());
        assertFalse(ImClient.getInstance().getFriends().contains(2));
        assertTrue(activity.isFinishing());
    }
}
