// Stand-in for the record server of RecordSyncClient: on 127.0.0.1, keeps the locked and uploaded names last sent.
package com.ad.common;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecordSyncServer {
    public final List<String> locked = new ArrayList<>();
    public final List<String> uploaded = new ArrayList<>();
    private final HttpServer server;

    private RecordSyncServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/locked", exchange -> keep(exchange, locked));
        server.createContext("/uploaded", exchange -> keep(exchange, uploaded));
        server.start();
    }

    /** Starts a server on a free port and points the app's setting at it. */
    public static RecordSyncServer start(Context context) throws IOException {
        RecordSyncServer s = new RecordSyncServer();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_key_record_server", "http://127.0.0.1:" + s.server.getAddress().getPort()).commit();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    private static void keep(HttpExchange exchange, List<String> names) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (names) {
            names.clear();
            if (!body.isEmpty()) names.addAll(Arrays.asList(body.split("\n")));
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
