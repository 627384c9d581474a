// Stand-in for the developer's more-apps server (the app's APIInterface.getmore_list, POST <more_app_url>index.php
// with the form field account_name): a small HTTP server on localhost that answers {MESSAGE, DATA:[...]} with the
// apps listed for that account in more_apps.json (stubs resources); an unknown account gets an empty DATA.
// remote_config.properties points the app at it (more_app_url=http://localhost:8089/); the port is the setting
// "more_apps.port" (default 8089). Started by the tests that need it and by the start command.
package com.telsaren.livevideochatcall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class MoreAppsServer {
    public static final String DATA_FILE = "more_apps.json";
    public static final int PORT = Integer.getInteger("more_apps.port", 8089);

    private final HttpServer server;
    private final JsonObject accounts;

    private MoreAppsServer(HttpServer server, JsonObject accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    /** Binds the loopback address on the given port and starts answering. */
    public static MoreAppsServer start(int port) throws IOException {
        JsonObject accounts;
        try (InputStream in = MoreAppsServer.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException("more-apps data file " + DATA_FILE + " not found");
            }
            accounts = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MoreAppsServer moreApps = new MoreAppsServer(http, accounts);
        http.createContext("/index.php", moreApps::answer);
        http.start();
        return moreApps;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String account = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("account_name")) {
                account = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        JsonElement apps = account == null ? null : accounts.get(account);
        if (apps != null && !apps.isJsonArray()) {
            apps = null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", apps == null ? "No apps for this account" : "Success");
        reply.add("DATA", apps == null ? new JsonArray() : apps);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
