/*
 * Drives HttpServerActivity through Robolectric. After HostWifi.connect, the activity must show
 * its address, serve a file written to AppConfig's video folder under the /video/ path on port
 * 8090, and stop answering once its lifecycle is torn down. Without that call, it must only toast
 * the net_error string.
 */
package com.ad.adas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;

import android.widget.TextView;

import com.ad.adas.R;
import com.ad.common.HostWifi;
import com.ad.util.AppConfig;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HttpServerActivityTest {

    @Test
    public void servesARecordingOnTheWifiAddressUntilClosed() throws Exception {
        // Runs before the activity is built. The second test skips it and expects the network
        // error toast instead.
        HostWifi.connect(RuntimeEnvironment.getApplication());
        File video = new File(AppConfig.getVideoDir(RuntimeEnvironment.getApplication()), "2015-03-01_10_00_00.mp4");
        // The video folder may not exist yet, and Files.write fails on a missing parent folder.
        video.getParentFile().mkdirs();
        byte[] content = "video bytes".getBytes("UTF-8");
        Files.write(video.toPath(), content);

        ActivityController<HttpServerActivity> controller = Robolectric.buildActivity(HttpServerActivity.class).setup();
        TextView address = controller.get().findViewById(R.id.address_text);
        assertEquals("http://127.0.0.1:8090/", address.getText().toString());
        try (InputStream in = new URL("http://127.0.0.1:8090/video/" + video.getName()).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }

        // Pause, stop and destroy are driven in full so the server goes down with the activity. A
        // ConnectException afterwards is the pass condition, and any answer fails the test.
        controller.pause().stop().destroy();
        try {
            new URL("http://127.0.0.1:8090/").openStream().close();
            throw new AssertionError("server still answers");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void withoutWifiShowsTheNetworkError() {
        HttpServerActivity activity = Robolectric.setupActivity(HttpServerActivity.class);
        assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }
}
