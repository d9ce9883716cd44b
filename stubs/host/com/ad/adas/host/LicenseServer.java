// Stand-in for the licence server: it has issued no keys, so it refuses every key as invalid (status 3).
package com.ad.adas.host;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ad.adas.api.LicenseService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class LicenseServer {
    private final HttpServer server;

    private LicenseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1 and points the app's licence server setting at it. */
    public static LicenseServer start(Context context) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/license", LicenseServer::answer);
        server.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LicenseService.PREF_LICENSE_SERVER,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/license").commit();
        return new LicenseServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String request;
        try {
            request = new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            request = "";
        }
        // a request is "key:deviceId"
        int status = request.indexOf(':') > 0 ? 200 : 400;
        byte[] reply = (status == 200 ? "{\"status\":3}" : "").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
