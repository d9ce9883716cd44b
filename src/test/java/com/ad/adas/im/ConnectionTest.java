/*
 * Tests the IM client's connection: newline-delimited JSON packets over a socket, listeners fed
 * from a read holding two packets, paging of the friend list, and the writer draining its queue on
 * stop. The first test plays the server on a loopback socket and reads the login line; the others
 * feed a parsed page straight to its listener, run against ImServer, or write into a byte buffer.
 */
package com.ad.adas.im;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import com.ad.adas.im.listener.AccountListenerAdapter;
import com.ad.adas.im.login.LoginRequest;
import com.ad.adas.im.login.LoginResponse;
import com.ad.adas.im.login.RegisterInfoResponse;
import com.ad.adas.im.packet.FriendInfo;
import com.ad.adas.im.packet.ImResponse;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Listeners run on the connection's threads while the test thread reads the list, hence a
     * copy-on-write list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Test
    public void twoPacketsInOneReadBothReachTheListenersAndTheServerClosingEndsTheConnection() throws Exception {
        // Port 0 picks a free port; the connection finds it through the shared preference written
        // next.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(Connection.PREF_SERVER, "127.0.0.1:" + server.getLocalPort()).commit();
            Connection connection = new Connection();
            AccountManager accounts = new AccountManager(connection);
            accounts.addAccountListener(new AccountListenerAdapter() {
                @Override
                public void onLogin(LoginResponse response) {
                    events.add("login " + response.getCode());
                }

                @Override
                public void onAccountInfo(RegisterInfoResponse response) {
                    events.add("account " + response.getRegisterInfo().getNickName());
                }
            });
            // server.accept() blocks the test thread until the client connects, so the login is
            // sent from another thread; any failure is recorded in events and shows in the later
            // assertion.
            new Thread(() -> {
                try {
                    accounts.sendPacket(new LoginRequest("13000000001", "12345678"));
                } catch (Exception e) {
                    events.add(e.toString());
                }
            }).start();
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), UTF_8));
                assertEquals("{\"Type\":1,\"Data\":{\"Identity\":\"13000000001\",\"Pwd\":\"12345678\"}}", in.readLine());
                // Both responses go in one write, so the client must split one read at the newline
                // into two packets.
                client.getOutputStream().write(("{\"Type\":1,\"IsRsp\":1,\"ErrCode\":0,\"Data\":{}}\n"
                        + "{\"Type\":7,\"IsRsp\":1,\"ErrCode\":0,\"Data\":{\"RegisterInfo\":{\"nickName\":\"Ann\"}}}\n").getBytes(UTF_8));
                client.getOutputStream().flush();
                // Waits up to 5 seconds for both events.
                for (int i = 0; i < 50 && events.size() < 2; i++) Thread.sleep(100);
                assertEquals(Arrays.asList("login 0", "account Ann"), events);
            }
            // Closing the accepted socket must end the connection; waits up to 10 seconds.
            for (int i = 0; i < 100 && connection.isConnected(); i++) Thread.sleep(100);
            assertFalse(connection.isConnected());
        }
    }

    @Test
    public void aFriendPageIsKept() throws Exception {
        FriendManager friends = new FriendManager(new Connection());
        ImResponse page = new ImResponse();
        page.parse("{\"Type\":86,\"IsRsp\":1,\"ErrCode\":0,\"Data\":{\"GroupId\":0,\"Start\":0,\"Cnt\":1,\"AllCnt\":1,"
                + "\"FriendArr\":[{\"id\":2,\"name\":\"13000000002\",\"online\":true}]}}");
        // The page is handed straight to its listener, so no socket is involved.
        new FriendPageListener(friends).handle(page);
        assertEquals(1, friends.friends.size());
        FriendInfo friend = (FriendInfo) friends.friends.get(0);
        assertEquals(2, friend.getId());
        assertEquals("13000000002", friend.getName());
    }

    @Test
    public void aFriendListOfTwoPagesIsKeptWhole() throws Exception {
        ImServer server = ImServer.start(RuntimeEnvironment.getApplication());
        try {
            server.addAccount("me", ImUsers.PASSWORD);
            for (int i = 0; i < 12; i++) {
                server.addAccount("f" + i, ImUsers.PASSWORD);
                server.befriend("me,f" + i);
            }
            FriendManager friends = ImUsers.otherPhone(server, "me");
            friends.requestFriendPageFrom(0);
            // A single request from offset 0 must end with all 12 friends kept, whatever page size
            // the server uses.
            ImUsers.until(() -> friends.friends.size() == 12);
        } finally {
            server.stop();
        }
    }

    @Test
    public void requestsStillQueuedWhenTheWriterStopsAreSent() throws Exception {
        Connection connection = new Connection();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Output goes to a buffer, so nothing is connected.
        connection.output = sent;
        ConnectionWriter writer = new ConnectionWriter(connection);
        writer.enqueue(new LoginRequest("13000000001", "12345678"));
        // Stopped before the writer starts, yet the queued login must still be written; trim drops
        // the trailing newline.
        writer.stopped = true;
        writer.start();
        writer.writerThread.join(5000);
        assertEquals("{\"Type\":1,\"Data\":{\"Identity\":\"13000000001\",\"Pwd\":\"12345678\"}}", sent.toString("UTF-8").trim());
    }
}
