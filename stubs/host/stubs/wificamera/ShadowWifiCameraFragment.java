// Stand-in for the Wi-Fi dash camera's session (libFHDEV_Net, SDL's main): login, link, live frames, playback stream.
package stubs.wificamera;

import com.ad.adas.ui.fragment.WifiCameraFragment;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(WifiCameraFragment.class)
public class ShadowWifiCameraFragment {
    /** The camera's address and account; a login with others fails, and so does any while refuse is set (-Dcamera.refuse=true). */
    public static final String ADDRESS = "172.16.10.1:8888", ACCOUNT = "admin/admin";
    public static volatile boolean refuse = Boolean.getBoolean("camera.refuse");
    /** Cleared to drop the link: getConnectFlag answers 0 and the stream ends. */
    public static volatile boolean linked = true;
    static volatile int session;
    private static int sessions;
    private static volatile boolean quit;

    public static void reset() {
        refuse = Boolean.getBoolean("camera.refuse");
        linked = true;
        session = 0;
        quit = true;
    }

    static boolean open(int userId) {
        return userId != 0 && userId == session;
    }

    @Implementation
    protected static int apiInit() {
        return 1;
    }

    @Implementation
    protected static int apiCleanup() {
        return 1;
    }

    @Implementation
    protected static int registerDevNotifyFun() {
        return 1;
    }

    @Implementation
    protected static int login(String ip, int port, String username, String password) {
        if (refuse || !ADDRESS.equals(ip + ":" + port) || !ACCOUNT.equals(username + "/" + password)) {
            return 0;
        }
        return session = ++sessions;
    }

    @Implementation
    protected static int logout(int loginID) {
        if (!open(loginID)) {
            return 0;
        }
        session = 0;
        return 1;
    }

    @Implementation
    protected static int setEncodeVideo(int user) {
        return open(user) ? 1 : 0;
    }

    @Implementation
    protected static int getConnectFlag() {
        return session != 0 && linked ? 1 : 0;
    }

    @Implementation
    protected static int quitVideoPlay() {
        quit = true;
        return 1;
    }

    /** SDL's main: sends grey 640x480 NV21 frames, or in playback mode plays PBStartTime..PBStopTime, until quit or logout. */
    @Implementation
    protected static int nativeInit(WifiCameraFragment fragment) {
        int user = session;
        boolean playBack = ReflectionHelpers.getField(fragment, "playBack");
        if (playBack) {
            ShadowCameraOperation.play(WifiCameraFragment.PBStartTime);
        }
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        quit = false;
        while (!quit && open(user) && linked) {
            if (!playBack) {
                WifiCameraFragment.wifiCameraCallback(frame, 640, 480);
            } else if (!ShadowCameraOperation.advance(200, WifiCameraFragment.PBStopTime)) {
                break;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                break;
            }
        }
        return 0;
    }
}
