/*
 * Robolectric tests that drive the friends screen through its views and check the results: the
 * server search and friend request, swipe-to-delete against the activity's database, the friends
 * list and search view surviving recreation, which screen owns the profile popup after a rebuild,
 * and the back key with nobody logged in. Most tests first click position 1 of the tab list and
 * idle the main looper, so the friends views exist before they are looked up.
 */
package com.ad.adas.im.friends;

import static com.ad.adas.im.ImUsers.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.ad.adas.R;
import com.ad.adas.im.FriendManager;
import com.ad.adas.im.ImServer;
import com.ad.adas.im.ImUsers;
import com.ad.adas.im.listener.FriendListenerAdapter;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.im.ui.UserLoginActivity;
import com.ad.adas.ui.widget.SlideView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FriendsMainActivityTest {
    /**
     * Every test here shares a server rule built with these two account names: the first logs in
     * on this screen and the second is the one found by search.
     */
    @Rule
    public final ImUsers.Server im = new ImUsers.Server("13000000001", "13000000002");

    @Test
    public void aUserFoundByIdShowsWithItsStateAndTheFriendRequestReachesThem() throws Exception {
        // A thread-safe list, so the listener can add to it while the test thread keeps reading
        // its size.
        List<FriendInfo> requests = new CopyOnWriteArrayList<>();
        // A second client logged in as the other account, so the request sent from this screen has
        // somewhere to arrive.
        FriendManager otherPhone = ImUsers.otherPhone(im.server, "13000000002");
        otherPhone.addFriendListener(new FriendListenerAdapter() {
            @Override
            public void onFriendRequest(FriendRequestHandler request) {
                requests.add(request.getFriendInfo());
            }
        });
        FriendsMainActivity activity = ImUsers.login("13000000001");
        ((ListView) activity.findViewById(R.id.friends_tab_list_view)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.friends_add_friend_img).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_searchtext_search)).setText("2");
        activity.findViewById(R.id.search_friends_button).performClick();
        ListView results = activity.findViewById(R.id.result_list_view);
        // Search results arrive asynchronously, so the test waits for exactly one row before
        // checking that it shows the other account and its status text.
        ImUsers.until(() -> results.getChildCount() == 1);
        View row = results.getChildAt(0);
        assertEquals("13000000002", ((TextView) row.findViewById(R.id.search_result_name)).getText().toString());
        assertEquals("在线", ((TextView) row.findViewById(R.id.search_result_status_txt)).getText().toString());

        row.findViewById(R.id.search_result_add).performClick();
        ImUsers.until(() -> requests.size() == 1);
        // The request must carry the sender's identity, and this account is expected to hold id 1.
        assertEquals(1, requests.get(0).getId());
        assertEquals("13000000001", requests.get(0).getName());
    }

    @Test
    public void aRowSlidOpenIsDeletedFromTheListAndTheStore() throws Exception {
        // No login happens here; the rows come from the activity's own database, which is what the
        // counts compare against.
        FriendsMainActivity activity = Robolectric.buildActivity(FriendsMainActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.friends_tab_list_view)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.friends_list_view);
        int before = activity.getDatabase().getFriends().size();
        // Every stored friend must have a row before the swipe, so that before - 1 is a real check
        // afterwards.
        assertEquals(before, list.getChildCount());
        SlideView row = (SlideView) list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.friend_name)).getText().toString();
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts 10 px inside the right edge and moves left in 20 px steps. For a 320 px
        // list the moves are at 310, 290 … 30 and the up event lands at 10, all at the row's
        // vertical centre.
        int x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (; x > 10; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // A positive horizontal scroll means the row has slid open and its delete button can be
        // clicked.
        assertTrue(row.getScrollX() > 0);

        row.findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        // Delete must shrink both the visible list and the stored friends, and the name loop
        // checks that the swiped row was the one removed.
        assertEquals(before - 1, list.getChildCount());
        List<?> left = activity.getDatabase().getFriends();
        assertEquals(before - 1, left.size());
        for (Object friend : left) {
            assertNotEquals(name, ((FriendItem) friend).getName());
        }
    }

    @Test
    public void theFriendsListAndTheSearchComeBackWhenTheScreenIsMadeAgain() {
        ActivityController<FriendsMainActivity> screen = Robolectric.buildActivity(FriendsMainActivity.class).setup();
        ((ListView) screen.get().findViewById(R.id.friends_tab_list_view)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // After the tab switch, recreation must bring the list back, filled from the database. A
        // second recreation after opening the search must keep the result list.
        screen.recreate();
        ListView list = screen.get().findViewById(R.id.friends_list_view);
        assertEquals(screen.get().getDatabase().getFriends().size(), list.getCount());
        screen.get().findViewById(R.id.friends_add_friend_img).performClick();
        ShadowLooper.idleMainLooper();
        screen.recreate();
        assertNotNull(screen.get().findViewById(R.id.result_list_view));
    }

    @Test
    public void theProfileMenuOfAScreenMadeAgainOpensOnThatScreen() {
        // A first screen is fully destroyed so the popup is opened on a second instance.
        // getInstance(again) must then attach the popup to that new screen, not the dead one.
        Robolectric.buildActivity(FriendsMainActivity.class).setup().pause().stop().destroy();
        FriendsMainActivity again = Robolectric.buildActivity(FriendsMainActivity.class).setup().get();
        FriendsListFragment.getInstance(again).onItemClick(null, null, 0, 0);
        assertSame(again, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getContext());
    }

    @Test
    public void backWithNoOneLoggedInOpensTheLogin() {
        FriendsMainActivity activity = Robolectric.buildActivity(FriendsMainActivity.class).setup().get();
        // Nobody logged in during this test, so the back key must start the login screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
