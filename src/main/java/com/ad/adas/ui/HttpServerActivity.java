/*
 * Shows the address of a local HTTP server so it can be opened from a browser. On create it looks
 * up the device's Wi-Fi address, starts an HttpServer bound to that address, and displays the
 * resulting URL. If no address is found it only shows a network error toast. The server lives as
 * long as the activity and is stopped in onDestroy. The back button, the Back key and
 * onBackPressed all just finish the activity.
 */
package com.ad.adas.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.adas.R;
import com.ad.adas.server.HttpServer;
import com.ad.util.NetworkUtils;

import java.net.InetAddress;

public class HttpServerActivity extends Activity {

    private TextView addressText;
    private ImageButton backButton;

    /**
     * Stays null when no Wi-Fi address was found, which is why onDestroy checks it before
     * stopping.
     */
    private HttpServer httpServer;

    public HttpServerActivity() {
    }

    public void onBackPressed() {

        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        InetAddress inaddr;
        super.onCreate(savedInstanceState);
        // Features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.httpserver);

        addressText = (TextView) findViewById(R.id.address_text);
        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new FinishClickListener(this));
        inaddr = NetworkUtils.getWifiIpAddress(this);
        // Without an address no server is created, and the address text is cleared.
        if( inaddr == null )
        {
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
            addressText.setText("");
        } else {
            httpServer = new HttpServer(getApplicationContext(), inaddr.getHostAddress());
            try {
                httpServer.start();
            } catch (java.io.IOException ioexception) {
                ioexception.printStackTrace();
                // Returning early leaves the address text unset, so a URL is shown only after the
                // server has started.
                return;
            }
            addressText.setText((new StringBuilder("http://")).append(inaddr.getHostAddress()).append(":").append(8090).append("/").toString());
        }
    }

    protected void onDestroy() {
        // Guards the case where creation was skipped for lack of an address.
        if (httpServer != null) {
            httpServer.stop();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
                return true;
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
