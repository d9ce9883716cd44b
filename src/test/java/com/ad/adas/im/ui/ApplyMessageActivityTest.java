package com.ad.adas.im.ui;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import com.ad.adas.R;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import com.ad.adas.im.friends.FriendItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyMessageActivityTest {
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        server = ImServer.start(RuntimeEnvironment.getApplication());
        server.addAccount("13000000001", PASSWORD);
        server.addAccount("13000000002", PASSWORD);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aFriendRequestReceivedShowsInTheOpenList() throws Exception {
        ImUsers.login("13000000002");
        ApplyMessageActivity activity = Robolectric.buildActivity(ApplyMessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.applyMessageList);

        ImUsers.otherPhone(server, "13000000001").requestAddFriend(2, null);
        ImUsers.until(() -> list.getAdapter().getCount() == 1);
        FriendItem request = (FriendItem) list.getAdapter().getItem(0);
        assertEquals(Long.valueOf(1), request.getId());
        assertEquals("13000000001", request.getName());
    }
}
