/*
 * Checks that a friend request sent from another client appears in the open request list of the
 * logged-in account, with the sender's id and name.
 */
package com.ad.adas.im.ui;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import com.ad.adas.im.friends.FriendItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyMessageActivityTest {
    @Rule
    public final ImUsers.Server im = new ImUsers.Server("13000000001", "13000000002");

    @Test
    public void aFriendRequestReceivedShowsInTheOpenList() throws Exception {
        ImUsers.login("13000000002");
        ApplyMessageActivity activity = Robolectric.buildActivity(ApplyMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.applyMessageList);

        // The first account, on its own client, asks to add id 2; the logged-in second account
        // should receive it.
        ImUsers.otherPhone(im.server, "13000000001").requestAddFriend(2, null);
        // Delivery is asynchronous, so the test waits for the adapter to hold one item.
        ImUsers.until(() -> list.getAdapter().getCount() == 1);
        FriendItem request = (FriendItem) list.getAdapter().getItem(0);
        // The request item's id is a Long, so the comparison boxes 1 the same way.
        assertEquals(Long.valueOf(1), request.getId());
        assertEquals("13000000001", request.getName());
    }
}
