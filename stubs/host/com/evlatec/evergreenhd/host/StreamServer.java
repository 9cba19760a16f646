// Stand-in for the app's server (see README), which cannot be had here: the calls of ApiService over
// plain HTTP on 127.0.0.1, for the accounts and streams that its caller hands it. A sign-in replaces
// the account's token; the replaced token then gets 403 with X-Reason: ANOTHER_DEVICE, an unknown one 401.
package com.evlatec.evergreenhd.host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StreamServer {
    public static class Account {
        public final String id;
        public final String username;
        public final String name;
        public final String appName;
        public final String rechargeValidity;
        public final String accountStatus;
        public String password;
        public String token;
        final List<Map<String, String>> streams = new ArrayList<>();

        Account(String id, String username, String password, String name, String appName,
                String rechargeValidity, String accountStatus) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.name = name;
            this.appName = appName;
            this.rechargeValidity = rechargeValidity;
            this.accountStatus = accountStatus;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new HashMap<>();
    /** Every token ever given, current or replaced, with its account. */
    private final Map<String, Account> tokens = new HashMap<>();
    private HttpServer http;
    private int port;

    /** Serves on 127.0.0.1, on a free port the first time and on the same port after a stop; returns the base URL. */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + port + "/";
    }

    public synchronized void stop() {
        http.stop(0);
        http = null;
    }

    public synchronized boolean isRunning() {
        return http != null;
    }

    public synchronized void clear() {
        accounts.clear();
        tokens.clear();
    }

    public synchronized Account addAccount(String username, String password, String name, String appName,
                                           String rechargeValidity, String accountStatus) {
        Account account = new Account(String.valueOf(accounts.size() + 1), username, password, name, appName,
                rechargeValidity, accountStatus);
        accounts.put(username, account);
        return account;
    }

    public synchronized void addStream(String username, String title, String meetingId, String passcode) {
        Map<String, String> stream = new LinkedHashMap<>();
        stream.put("title", title);
        stream.put("meetingId", meetingId);
        stream.put("meetingPassword", passcode);
        accounts.get(username).streams.add(stream);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        if (route.equals("POST /auth/login")) {
            login(exchange);
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        Account account = tokens.get(token);
        if (account == null) {
            reply(exchange, 401, null);
        } else if (!token.equals(account.token)) {
            exchange.getResponseHeaders().add("X-Reason", "ANOTHER_DEVICE");
            reply(exchange, 403, null);
        } else if (route.equals("GET /events")) {
            reply(exchange, 200, account.streams);
        } else if (route.equals("PUT /users/password")) {
            account.password = body(exchange).get("newPassword").getAsString();
            reply(exchange, 200, Map.of("message", "Password updated"));
        } else if (route.equals("GET /auth/session")) {
            reply(exchange, 200, null);
        } else {
            reply(exchange, 404, null);
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        Account account = accounts.get(request.get("username").getAsString());
        if (account == null || !account.password.equals(request.get("password").getAsString())) {
            reply(exchange, 401, null);
            return;
        }
        account.token = UUID.randomUUID().toString();
        tokens.put(account.token, account);

        Map<String, Object> appInfo = new LinkedHashMap<>();
        appInfo.put("id", 1);
        appInfo.put("appName", account.appName);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("username", account.username);
        user.put("name", account.name);
        user.put("rechargeValidity", account.rechargeValidity);
        user.put("accountStatus", account.accountStatus);
        // An account that belongs to no app has no app info.
        user.put("appInfo", account.appName == null ? null : appInfo);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token", account.token);
        reply.put("zoomToken", UUID.randomUUID().toString());
        reply.put("appUsers", user);
        reply(exchange, 200, reply);
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private void reply(HttpExchange exchange, int code, Object body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
        } else {
            byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
