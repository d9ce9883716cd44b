// Stand-in for the IM server: on 127.0.0.1, keeps accounts, friends, friend requests and groups in memory.
package com.ad.adas.im;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Speaks the client's protocol: one JSON packet a line (as ShadowPacketFactory frames them), requests
 * {"Type","Data"}, replies {"Type","IsRsp":1,"ErrCode","Data"} and pushes to the other user {"Type","IsRsp":0,...}.
 * Users are the RegisterInfo objects registered (name, password, ...) plus a numeric "id" and "online".
 */
public final class ImServer {
    public static final int OK = 0, NO_ACCOUNT = 1, WRONG_PASSWORD = 2, ACCOUNT_EXISTS = 3, NOT_LOGGED_IN = 4,
            NO_USER = 5, NO_GROUP = 6, NOT_ALLOWED = 7, UNKNOWN_TYPE = 8;
    private static final int PAGE = 10;

    private final ServerSocket listener;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new TreeMap<>();
    private final List<Socket> sockets = new ArrayList<>();
    private int lastId;

    private static final class Account {
        final int id;
        final JsonObject info;
        final Map<Integer, String> friends = new TreeMap<>(); // friend id -> since
        final Map<Integer, String> removed = new TreeMap<>(); // friend id -> when
        final Set<Integer> requests = new LinkedHashSet<>(); // applicants
        final List<Object[]> away = new ArrayList<>(); // {type, body} pushed while not logged in
        Session session;

        Account(int id, JsonObject info) {
            this.id = id;
            this.info = info;
        }
    }

    private static final class Group {
        JsonObject info;
        final Set<Integer> members = new LinkedHashSet<>();
        final Set<Integer> applicants = new LinkedHashSet<>();
        final Set<Integer> invited = new LinkedHashSet<>();
        String since;
    }

    private final class Session {
        final OutputStream out;
        Account account;

        Session(OutputStream out) {
            this.out = out;
        }
    }

    private ImServer() throws IOException {
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "IM server");
        t.setDaemon(true);
        t.start();
    }

    /** Starts on a free port and points the client's server setting at it. */
    public static ImServer start(Context context) throws IOException {
        ImServer server = new ImServer();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Connection.PREF_SERVER, "127.0.0.1:" + server.listener.getLocalPort()).commit();
        return server;
    }

    /** Closes the listener and every client connection. */
    public synchronized void stop() throws IOException {
        listener.close();
        for (Socket s : sockets) s.close();
    }

    /** Registers an account as a client's registration would. */
    public synchronized void addAccount(String name, String password) {
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.addProperty("password", password);
        register(new Session(null), info, new JsonObject());
    }

    /** Registers the accounts of a list "name:password;name:password" (Launch: -Dim.accounts=...). */
    public ImServer addAccounts(String list) {
        for (String account : list.split(";")) {
            if (account.contains(":")) addAccount(account.substring(0, account.indexOf(':')), account.substring(account.indexOf(':') + 1));
        }
        return this;
    }

    /** For each pair "a,b" of a list "a,b;c,d": b accepts a friend request from a (Launch: -Dim.friends=...). */
    public synchronized ImServer befriend(String list) throws IOException {
        for (String pair : list.split(";")) {
            if (!pair.contains(",")) continue;
            Account a = accounts.get(pair.substring(0, pair.indexOf(','))), b = accounts.get(pair.substring(pair.indexOf(',') + 1));
            link(a, b);
            link(b, a);
            JsonObject push = new JsonObject();
            push.add("FriendInfo", user(b));
            push.addProperty("IsAccepted", 1);
            push(a, 81, push);
        }
        return this;
    }

    /** The ids of the friends of the account registered under this name. */
    public synchronized Set<Integer> friendIds(String name) {
        return new LinkedHashSet<>(accounts.get(name).friends.keySet());
    }

    /** The account registered under this name, as the server keeps it, or null. */
    public synchronized JsonObject account(String name) {
        Account a = accounts.get(name);
        return a == null ? null : a.info.deepCopy();
    }

    public synchronized boolean loggedIn(String name) {
        Account a = accounts.get(name);
        return a != null && a.session != null && a.session.account == a;
    }

    private void accept() {
        try {
            while (true) {
                Socket s = listener.accept();
                synchronized (this) {
                    sockets.add(s);
                }
                Thread t = new Thread(() -> serve(s), "IM server client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void serve(Socket s) {
        Session session = null;
        try {
            session = new Session(s.getOutputStream());
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) continue;
                JsonObject request = JsonParser.parseString(line).getAsJsonObject();
                JsonObject data = request.has("Data") && request.get("Data").isJsonObject()
                        ? request.getAsJsonObject("Data") : new JsonObject();
                synchronized (this) {
                    answer(session, request.get("Type").getAsInt(), data);
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            synchronized (this) {
                if (session != null && session.account != null && session.account.session == session) {
                    session.account.session = null;
                }
                sockets.remove(s);
            }
        }
    }

    private void answer(Session session, int type, JsonObject data) throws IOException {
        JsonObject body = new JsonObject();
        int err = OK;
        Account me = session.account;
        if (type == 1) {
            Account a = accounts.get(str(data, "Identity"));
            err = a == null ? NO_ACCOUNT : !a.info.get("password").getAsString().equals(str(data, "Pwd")) ? WRONG_PASSWORD : OK;
            if (err == OK) {
                if (me != null && me.session == session) me.session = null;
                session.account = a;
                a.session = session;
                body.add("RegisterInfo", a.info);
            }
        } else if (type == 6) {
            err = register(session, data.has("RegisterInfo") ? data.getAsJsonObject("RegisterInfo") : new JsonObject(), body);
        } else if (me == null) {
            err = NOT_LOGGED_IN;
        } else if (type == 2) {
            me.session = null;
            session.account = null;
        } else if (type == 7) {
            body.add("RegisterInfo", me.info);
        } else if (type >= 80 && type <= 89) {
            err = friends(me, type, data, body);
        } else if (type >= 96 && type <= 106) {
            err = groups(me, type, data, body);
        } else {
            err = UNKNOWN_TYPE;
        }
        send(session, type, 1, err, body);
        if (type == 1 && err == OK) {
            // what was pushed to the account while it was away
            for (Object[] p : session.account.away) send(session, (Integer) p[0], 0, OK, (JsonObject) p[1]);
            session.account.away.clear();
        }
    }

    /** A new name makes an account; the same name again updates it for its owner (logged in or giving its password). */
    private int register(Session session, JsonObject info, JsonObject body) {
        String name = str(info, "name");
        String password = str(info, "password");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) return NO_ACCOUNT;
        Account a = accounts.get(name);
        if (a == null) {
            a = new Account(++lastId, new JsonObject());
            a.info.addProperty("id", a.id);
            a.info.addProperty("qq", "");
            a.info.addProperty("nickName", name);
            a.info.addProperty("sex", 0);
            accounts.put(name, a);
        } else if (session.account != a && !password.equals(a.info.get("password").getAsString())) {
            return ACCOUNT_EXISTS;
        }
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) a.info.add(e.getKey(), e.getValue());
        }
        body.add("RegisterInfo", a.info);
        return OK;
    }

    private int friends(Account me, int type, JsonObject data, JsonObject body) throws IOException {
        Account other = byId(num(data, "FriendId"));
        if (type == 86) {
            int start = Math.max(0, num(data, "Start"));
            List<Integer> ids = new ArrayList<>(me.friends.keySet());
            JsonArray page = new JsonArray();
            for (int i = start; i < ids.size() && i < start + PAGE; i++) page.add(user(byId(ids.get(i))));
            body.addProperty("GroupId", 0);
            body.addProperty("Start", start);
            body.addProperty("Cnt", page.size());
            body.addProperty("AllCnt", ids.size());
            body.add("FriendArr", page);
            return OK;
        }
        if (type == 89) {
            String since = data.has("UpdateDateTime") ? str(data, "UpdateDateTime") : "";
            JsonArray added = new JsonArray(), deleted = new JsonArray(), online = new JsonArray();
            for (Map.Entry<Integer, String> f : me.friends.entrySet()) {
                if (f.getValue().compareTo(since) > 0) added.add(user(byId(f.getKey())));
                if (byId(f.getKey()).session != null) online.add(f.getKey());
            }
            for (Map.Entry<Integer, String> f : me.removed.entrySet()) {
                if (f.getValue().compareTo(since) > 0) deleted.add(f.getKey());
            }
            body.addProperty("GroupId", num(data, "GroupId"));
            body.addProperty("UpdateDateTime", now());
            body.add("FriendInfoArr", added);
            body.add("DelIdArr", deleted);
            body.add("OnlineIdArr", online);
            return OK;
        }
        if (other == null) return NO_USER;
        JsonObject push = new JsonObject();
        if (type == 80) {
            other.requests.add(me.id);
            push.add("FriendInfo", user(me));
            push(other, 80, push);
        } else if (type == 81) {
            if (!me.requests.remove(other.id)) return NOT_ALLOWED;
            boolean accepted = num(data, "IsAccepted") == 1;
            if (accepted) {
                link(me, other);
                link(other, me);
            }
            push.add("FriendInfo", user(me));
            push.addProperty("IsAccepted", accepted ? 1 : 0);
            push(other, 81, push);
        } else if (type == 82) {
            if (me.friends.remove(other.id) == null) return NOT_ALLOWED;
            other.friends.remove(me.id);
            me.removed.put(other.id, now());
            other.removed.put(me.id, now());
            push.addProperty("FriendId", me.id);
            push(other, 82, push);
        } else if (type == 87) {
            body.add("FriendInfo", user(other));
        } else if (type == 88) {
            body.addProperty("FriendId", other.id);
            body.addProperty("IsOnline", other.session != null ? 1 : 0);
        } else {
            return UNKNOWN_TYPE;
        }
        return OK;
    }

    private int groups(Account me, int type, JsonObject data, JsonObject body) throws IOException {
        if (type == 96) {
            Group g = new Group();
            g.info = data.has("GroupInfo") ? data.getAsJsonObject("GroupInfo").deepCopy() : new JsonObject();
            g.info.addProperty("GroupId", ++lastId);
            g.info.addProperty("OwnerId", me.id);
            g.members.add(me.id);
            g.since = now();
            groups.put(lastId, g);
            body.add("GroupInfo", info(g));
            return OK;
        }
        if (type == 103) {
            String since = data.has("UpdateDateTime") ? str(data, "UpdateDateTime") : "";
            JsonArray list = new JsonArray();
            for (Group g : groups.values()) {
                if (g.members.contains(me.id) && g.since.compareTo(since) > 0) list.add(info(g));
            }
            body.addProperty("UpdateDateTime", now());
            body.add("GroupInfoArr", list);
            body.add("DelIdArr", new JsonArray());
            return OK;
        }
        int id = num(data, "GroupId");
        Group g = groups.get(id);
        if (g == null) return NO_GROUP;
        int owner = g.info.get("OwnerId").getAsInt();
        Account other = byId(num(data, "FriendId"));
        JsonObject push = new JsonObject();
        push.addProperty("GroupId", id);
        if (type == 97) {
            if (owner != me.id) return NOT_ALLOWED;
            groups.remove(id);
            body.addProperty("GroupId", id);
        } else if (type == 98) {
            g.applicants.add(me.id);
            push.add("FriendInfo", user(me));
            push(byId(owner), 98, push);
        } else if (type == 99) {
            if (other == null) return NO_USER;
            if (!g.members.contains(me.id)) return NOT_ALLOWED;
            g.invited.add(other.id);
            push.add("GroupInfo", info(g));
            push(other, 99, push);
        } else if (type == 101 || type == 102) {
            int gone = type == 101 ? me.id : other == null ? -1 : other.id;
            if (type == 102 && owner != me.id || !g.members.remove(gone)) return NOT_ALLOWED;
            g.since = now();
            push.addProperty("FriendId", gone);
            for (int m : g.members) if (m != me.id) push(byId(m), type, push);
            if (type == 102) push(other, type, push);
            body.add("GroupId", push.get("GroupId"));
            body.addProperty("FriendId", gone);
        } else if (type == 104) {
            body.add("GroupInfo", info(g));
        } else if (type == 105) {
            if (!g.invited.remove(me.id)) return NOT_ALLOWED;
            boolean accepted = num(data, "IsAccepted") == 1;
            if (accepted) g.members.add(me.id);
            g.since = now();
            push.add("FriendInfo", user(me));
            push.addProperty("IsAccepted", accepted ? 1 : 0);
            push(byId(owner), 105, push);
        } else if (type == 106) {
            if (other == null) return NO_USER;
            if (owner != me.id || !g.applicants.remove(other.id)) return NOT_ALLOWED;
            boolean accepted = num(data, "IsAccepted") == 1;
            if (accepted) g.members.add(other.id);
            g.since = now();
            JsonObject answer = new JsonObject();
            answer.addProperty("IsAccepted", accepted ? 1 : 0);
            answer.add("GroupInfo", info(g));
            push(other, 106, answer);
        } else {
            return UNKNOWN_TYPE;
        }
        return OK;
    }

    private void link(Account a, Account friend) {
        a.friends.put(friend.id, now());
        a.removed.remove(friend.id);
    }

    private Account byId(int id) {
        for (Account a : accounts.values()) {
            if (a.id == id) return a;
        }
        return null;
    }

    /** A user as others see it: no password, with its online state. */
    private static JsonObject user(Account a) {
        JsonObject u = a.info.deepCopy();
        u.remove("password");
        u.addProperty("online", a.session != null);
        return u;
    }

    private static JsonObject info(Group g) {
        JsonObject i = g.info.deepCopy();
        JsonArray members = new JsonArray();
        for (int m : g.members) members.add(m);
        i.add("MemberIdArr", members);
        return i;
    }

    private void push(Account to, int type, JsonObject body) throws IOException {
        if (to != null && to.session != null) send(to.session, type, 0, OK, body);
        else if (to != null) to.away.add(new Object[] {type, body});
    }

    private static void send(Session session, int type, int isRsp, int err, JsonObject body) throws IOException {
        JsonObject packet = new JsonObject();
        packet.addProperty("Type", type);
        packet.addProperty("IsRsp", isRsp);
        packet.addProperty("ErrCode", err);
        packet.add("Data", body);
        try {
            session.out.write((packet + "\n").getBytes(StandardCharsets.UTF_8));
            session.out.flush();
        } catch (IOException gone) {
            // that client went away; its own thread ends the session
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : -1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }
}
