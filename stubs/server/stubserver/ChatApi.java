/*
 * Stand-in backend (see StubServer): the endpoints of the Chat area — chat contacts and history
 * (customer.CustomerChat), saving a sent message and handing it to the receiver (customer.TencentIm
 * paceChatRecord), pin, blacklist, delete, the chat-card gate, platform messages, report reasons —
 * and the web socket (ChatSocket) that pushes live frames {"type","data","fromid"} to the app.
 *
 * Report reasons (common.PublicFunction/getReport) are MineApi's.
 *
 * A socket is tied to its user by the client's first frame {"type":"bind","uid":..,"token":..}
 * (WebSocketService sends it on open); frames go to every socket bound to the receiver.
 *
 * State other areas may read or use:
 *  - messages {chat_id, fromid, touid, type, content, create_time (epoch seconds), isread (0/1),
 *    blocked (the receiver had blacklisted the sender: not delivered, not shown to the receiver)};
 *  - platform messages: notify(uid, message_type, title, content, data_json) adds one for a user
 *    and pushes a "tips" frame; {sid, uid, message_type, state (10 unread, 20 read), title,
 *    content, create_time, data_json {store_project_id, relation_id, order_id, order_number}};
 *  - unread counts kept on the user as chat_msg_total and platform_smg_total (read by CoreApi's
 *    sumMessageTotal);
 *  - chat cards (MineApi): isDecCard reads the user key surp_number (uses left); the first message
 *    to a new contact takes one use (MineApi.useChatCard); opened(a, b) tells whether two users'
 *    conversation was opened so.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class ChatApi {

    static final int PAGE = 15;
    static final int PLATFORM_PAGE = 10;
    static final Set<String> TYPES = new HashSet<>(java.util.Arrays.asList("say_text", "say_img", "say_project", "say_resume"));

    final StubServer server;

    public final List<Db.Rec> messages = new ArrayList<>();
    public final List<Db.Rec> platform = new ArrayList<>();
    /** uid -> contact uid -> sort (non-zero: pinned). */
    private final Map<Integer, Map<Integer, Integer>> tops = new HashMap<>();
    /** uid -> uids this user has blacklisted. */
    private final Map<Integer, Set<Integer>> blacklist = new HashMap<>();
    /** uid -> contact uid -> last chat_id this user deleted (older messages are hidden for them). */
    private final Map<Integer, Map<Integer, Integer>> deleted = new HashMap<>();
    /** Pairs "a-b" (a < b) whose conversation was opened with a chat card. */
    private final Set<String> opened = new HashSet<>();
    private int nextChatId = 0;
    private int nextSid = 0;

    private final ChatSocket socket;

    ChatApi(StubServer server) {
        this.server = server;
        socket = new ChatSocket();
        socket.setReuseAddr(true);
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("web socket did not start");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }

        // ---- contacts and history ----
        server.route("customer.CustomerChat/getChatUser", req -> contacts(req.needUser(), req.p("search").trim()));
        server.route("customer.CustomerChat/getMessageRecord", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            int page = Math.max(1, req.i("page", 1));
            int limit = Math.max(1, req.i("limit", PAGE));
            return new Db.Rec().with("list", history(me, peer, page, limit));
        });
        server.route("customer.CustomerChat/chatRecord", req -> {
            Db.Rec me = req.needUser();
            return new Db.Rec().with("list", search(me, req.p("search").trim(), Math.max(1, req.i("page", 1))));
        });
        server.route("customer.CustomerChat/getCoopProject", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            ProjectApi projects = server.area(ProjectApi.class);
            List<Db.Rec> list = new ArrayList<>();
            List<Db.Rec> all;
            synchronized (projects.projects) {
                all = new ArrayList<>(projects.projects);
            }
            Collections.reverse(all);
            for (Db.Rec p : all) {
                Db.Rec o = projects.order(p);
                if (o == null || o.n("pay_state") == 30) {
                    continue;
                }
                int boss = p.n("uid"), teacher = o.n("apply_uid");
                if ((boss == me.n("uid") && teacher == peer.n("uid")) || (boss == peer.n("uid") && teacher == me.n("uid"))) {
                    list.add(projects.listRow(p, me));
                }
            }
            return new Db.Rec().with("list", list);
        });
        server.route("customer.CustomerChat/reLoads", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            synchronized (this) {
                return new Db.Rec().with("uid", peer.s("uid")).with("avatar", peer.s("avatar"))
                        .with("realname", peer.s("realname")).with("ident", identText(peer))
                        .with("is_black_house", blocked(me.n("uid"), peer.n("uid")) ? 10 : 0)
                        .with("sort", top(me.n("uid"), peer.n("uid")));
            }
        });
        server.route("customer.CustomerChat/handleTop", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            synchronized (this) {
                Map<Integer, Integer> mine = tops.computeIfAbsent(me.n("uid"), k -> new HashMap<>());
                if (req.i("is_top", 0) == 0) {
                    mine.remove(peer.n("uid"));
                } else {
                    mine.put(peer.n("uid"), req.i("is_top", 0));
                }
            }
            return null;
        });
        server.route("customer.CustomerChat/friendsDelete", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            synchronized (this) {
                deleted.computeIfAbsent(me.n("uid"), k -> new HashMap<>()).put(peer.n("uid"), nextChatId);
                Map<Integer, Integer> mine = tops.get(me.n("uid"));
                if (mine != null) {
                    mine.remove(peer.n("uid"));
                }
                totals(me);
            }
            return null;
        });
        server.route("customer.CustomerChat/isDecCard", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            synchronized (this) {
                if (!opened.contains(pair(me.n("uid"), peer.n("uid")))) {
                    int left = me.n("surp_number");
                    if (left <= 0) {
                        throw new StubServer.Fail(201, "畅聊卡剩余次数不足，请购买畅聊卡");
                    }
                    throw new StubServer.Fail(2, "与新联系人聊天将使用1次畅聊卡（剩余" + left + "次），是否继续？");
                }
            }
            return null;
        });

        // ---- sending ----
        server.route("customer.TencentIm/paceChatRecord", req -> {
            Db.Rec me = req.needUser();
            Db.Rec peer = user(req.p("touid"));
            String type = req.p("type");
            if (!TYPES.contains(type)) {
                throw new StubServer.Fail(0, "消息类型错误");
            }
            if (req.p("content").isEmpty()) {
                throw new StubServer.Fail(0, "消息内容不能为空");
            }
            return save(me.n("uid"), peer.n("uid"), type, req.p("content"));
        });
        server.route("customer.TencentIm/blackListAdd", req -> blacklist(req, true));
        server.route("customer.TencentIm/blackListDel", req -> blacklist(req, false));

        // ---- platform messages ----
        server.route("customer.CustomerChat/platformMessageList", req -> {
            Db.Rec me = req.needUser();
            int page = Math.max(1, req.i("page", 1));
            List<Db.Rec> mine = new ArrayList<>();
            synchronized (this) {
                for (int i = platform.size() - 1; i >= 0; i--) {
                    if (platform.get(i).n("uid") == me.n("uid")) {
                        mine.add(platform.get(i));
                    }
                }
            }
            int from = Math.min((page - 1) * PLATFORM_PAGE, mine.size());
            return new Db.Rec().with("list", new ArrayList<>(mine.subList(from, Math.min(from + PLATFORM_PAGE, mine.size()))));
        });
        server.route("customer.CustomerChat/readMessage", req -> {
            Db.Rec me = req.needUser();
            synchronized (this) {
                for (Db.Rec m : mySids(me, req.p("sid"))) {
                    m.put("state", 20);
                }
                totals(me);
            }
            return null;
        });
        server.route("customer.CustomerChat/messageDel", req -> {
            Db.Rec me = req.needUser();
            synchronized (this) {
                List<Db.Rec> gone = mySids(me, req.p("sid"));
                if (gone.isEmpty()) {
                    throw new StubServer.Fail(0, "消息不存在");
                }
                platform.removeAll(gone);
                totals(me);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- messages

    /**
     * Saves a message from one user to another and hands it to the receiver's sockets, unless the
     * receiver has blacklisted the sender. The first message of a new conversation uses one of the
     * sender's chat-card uses; with none left it is refused (code 201) and the sender gets a
     * "warning" frame.
     */
    public Db.Rec save(int from, int to, String type, String content) {
        Db.Rec sender = server.db.userById(from);
        Db.Rec m;
        boolean deliver;
        synchronized (this) {
            String key = pair(from, to);
            if (!opened.contains(key)) {
                Db.Rec peer = server.db.userById(to);
                String title = "与" + (peer == null ? "" : peer.s("realname")) + "聊天";
                if (!server.area(MineApi.class).useChatCard(sender, title)) {
                    push(from, frame("warning", "畅聊卡剩余次数不足，消息未发出，点击购买畅聊卡", to));
                    throw new StubServer.Fail(201, "畅聊卡剩余次数不足，请购买畅聊卡");
                }
                opened.add(key);
            }
            deliver = !blocked(to, from);
            m = new Db.Rec().with("chat_id", ++nextChatId).with("fromid", from).with("touid", to).with("type", type)
                    .with("content", content).with("create_time", now()).with("isread", 0).with("blocked", !deliver);
            messages.add(m);
            Db.Rec receiver = server.db.userById(to);
            if (receiver != null) {
                totals(receiver);
            }
        }
        if (deliver) {
            push(to, frame(type, content, from));
        }
        return row(m);
    }

    /** Whether the conversation of these two users was opened (a chat card was used for it). */
    public synchronized boolean opened(int a, int b) {
        return opened.contains(pair(a, b));
    }

    /** The conversation between two users as one of them sees it, oldest first. */
    private synchronized List<Db.Rec> visible(int me, int peer) {
        int cut = deletedUpTo(me, peer);
        List<Db.Rec> list = new ArrayList<>();
        for (Db.Rec m : messages) {
            int f = m.n("fromid"), t = m.n("touid");
            boolean between = (f == me && t == peer) || (f == peer && t == me);
            if (between && m.n("chat_id") > cut && !(t == me && Boolean.TRUE.equals(m.get("blocked")))) {
                list.add(m);
            }
        }
        return list;
    }

    /** One page of history, newest page first, each page oldest first; marks the peer's messages read. */
    private List<Db.Rec> history(Db.Rec me, Db.Rec peer, int page, int limit) {
        synchronized (this) {
            List<Db.Rec> all = visible(me.n("uid"), peer.n("uid"));
            for (Db.Rec m : all) {
                if (m.n("touid") == me.n("uid")) {
                    m.put("isread", 1);
                }
            }
            totals(me);
            int end = all.size() - (page - 1) * limit;
            List<Db.Rec> list = new ArrayList<>();
            for (int i = Math.max(0, end - limit); i < end; i++) {
                list.add(row(all.get(i)));
            }
            return list;
        }
    }

    /** A history item (SendMeassageEntity keys). */
    private Db.Rec row(Db.Rec m) {
        Db.Rec from = server.db.userById(m.n("fromid"));
        Db.Rec to = server.db.userById(m.n("touid"));
        return new Db.Rec().with("chat_id", m.s("chat_id")).with("type", m.s("type"))
                .with("fromid", m.s("fromid")).with("touid", m.s("touid"))
                .with("data", m.s("content")).with("content", m.s("content"))
                .with("create_time", m.s("create_time"))
                .with("fr_avatar", from == null ? "" : from.s("avatar")).with("to_avatar", to == null ? "" : to.s("avatar"));
    }

    /** The chat contacts of a user (pinned first, then newest), plus the platform-message row. */
    private synchronized List<Db.Rec> contacts(Db.Rec me, String search) {
        int uid = me.n("uid");
        Map<Integer, Db.Rec> last = new LinkedHashMap<>();
        for (Db.Rec m : messages) {
            int peer = m.n("fromid") == uid ? m.n("touid") : m.n("touid") == uid ? m.n("fromid") : -1;
            if (peer >= 0 && !visible(uid, peer).isEmpty()) {
                last.put(peer, null);
            }
        }
        List<Db.Rec> rows = new ArrayList<>();
        for (Integer peer : last.keySet()) {
            Db.Rec p = server.db.userById(peer);
            if (p == null || (!search.isEmpty() && !p.s("realname").contains(search))) {
                continue;
            }
            List<Db.Rec> conv = visible(uid, peer);
            Db.Rec m = conv.get(conv.size() - 1);
            int unread = 0;
            for (Db.Rec c : conv) {
                if (c.n("touid") == uid && c.n("isread") == 0) {
                    unread++;
                }
            }
            rows.add(new Db.Rec().with("chat_type", "chat").with("touid", p.s("uid")).with("realname", p.s("realname"))
                    .with("avatar", p.s("avatar")).with("type", m.s("type")).with("content", m.s("content"))
                    .with("create_time", m.s("create_time")).with("chat_id", m.n("chat_id"))
                    .with("unread", unread).with("sort", top(uid, peer)));
        }
        rows.sort((a, b) -> a.n("sort") != b.n("sort") ? b.n("sort") - a.n("sort") : b.n("chat_id") - a.n("chat_id"));
        if (search.isEmpty()) {
            Db.Rec newest = null;
            int unread = 0;
            for (Db.Rec pm : platform) {
                if (pm.n("uid") == uid) {
                    newest = pm;
                    unread += pm.n("state") == 10 ? 1 : 0;
                }
            }
            if (newest != null) {
                rows.add(0, new Db.Rec().with("chat_type", "system").with("touid", "").with("realname", "系统消息")
                        .with("avatar", "").with("type", "").with("content", newest.s("title"))
                        .with("create_time", newest.s("create_time")).with("unread", unread).with("sort", 0));
            }
        }
        return rows;
    }

    /** Text messages of a user's conversations that contain the search text, newest first. */
    private synchronized List<Db.Rec> search(Db.Rec me, String text, int page) {
        int uid = me.n("uid");
        List<Db.Rec> hits = new ArrayList<>();
        if (!text.isEmpty()) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Db.Rec m = messages.get(i);
                int peer = m.n("fromid") == uid ? m.n("touid") : m.n("touid") == uid ? m.n("fromid") : -1;
                if (peer < 0 || !"say_text".equals(m.s("type")) || !m.s("content").contains(text)
                        || !visible(uid, peer).contains(m)) {
                    continue;
                }
                Db.Rec p = server.db.userById(peer);
                hits.add(new Db.Rec().with("chat_id", m.s("chat_id")).with("fromid", m.s("fromid")).with("touid", m.s("touid"))
                        .with("uid", String.valueOf(peer)).with("realname", p == null ? "" : p.s("realname"))
                        .with("avatar", p == null ? "" : p.s("avatar")).with("type", m.s("type"))
                        .with("content", m.s("content")).with("create_time", m.s("create_time")));
            }
        }
        int from = Math.min((page - 1) * PAGE, hits.size());
        return new ArrayList<>(hits.subList(from, Math.min(from + PAGE, hits.size())));
    }

    private Object blacklist(StubServer.Req req, boolean add) {
        Db.Rec me = req.needUser();
        List<String> ids;
        try {
            ids = StubServer.GSON.fromJson(req.p("arr_to_uid"), new TypeToken<List<String>>() {
            }.getType());
        } catch (RuntimeException e) {
            ids = null;
        }
        if (ids == null || ids.isEmpty()) {
            throw new StubServer.Fail(0, "请选择用户");
        }
        synchronized (this) {
            Set<Integer> mine = blacklist.computeIfAbsent(me.n("uid"), k -> new HashSet<>());
            for (String id : ids) {
                int uid = user(id).n("uid");
                if (add) {
                    mine.add(uid);
                } else {
                    mine.remove(uid);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- platform messages

    /** Adds a platform message for a user (as the platform does on an event) and pushes a "tips" frame. */
    public Db.Rec notify(int uid, int messageType, String title, String content, Db.Rec dataJson) {
        Db.Rec pm;
        synchronized (this) {
            Db.Rec json = new Db.Rec().with("store_project_id", null).with("relation_id", null)
                    .with("order_id", null).with("order_number", null);
            if (dataJson != null) {
                json.putAll(dataJson);
            }
            pm = new Db.Rec().with("sid", String.valueOf(++nextSid)).with("uid", uid).with("message_type", messageType)
                    .with("state", 10).with("title", title).with("content", content)
                    .with("create_time", String.valueOf(now())).with("data_json", json);
            platform.add(pm);
            Db.Rec u = server.db.userById(uid);
            if (u != null) {
                totals(u);
            }
        }
        push(uid, frame("tips", title, 0));
        return pm;
    }

    private List<Db.Rec> mySids(Db.Rec me, String json) {
        List<String> sids;
        try {
            sids = StubServer.GSON.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (RuntimeException e) {
            sids = null;
        }
        List<Db.Rec> found = new ArrayList<>();
        if (sids != null) {
            for (Db.Rec pm : platform) {
                if (pm.n("uid") == me.n("uid") && sids.contains(pm.s("sid"))) {
                    found.add(pm);
                }
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- helpers

    /** Recomputes a user's unread counts (chat_msg_total, platform_smg_total). */
    private void totals(Db.Rec u) {
        int uid = u.n("uid");
        int chat = 0;
        Set<Integer> peers = new HashSet<>();
        for (Db.Rec m : messages) {
            if (m.n("touid") == uid) {
                peers.add(m.n("fromid"));
            }
        }
        for (Integer peer : peers) {
            for (Db.Rec m : visible(uid, peer)) {
                if (m.n("touid") == uid && m.n("isread") == 0) {
                    chat++;
                }
            }
        }
        int plat = 0;
        for (Db.Rec pm : platform) {
            if (pm.n("uid") == uid && pm.n("state") == 10) {
                plat++;
            }
        }
        u.put("chat_msg_total", chat);
        u.put("platform_smg_total", plat);
    }

    private Db.Rec user(String uid) {
        Db.Rec u = null;
        try {
            u = server.db.userById(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException ignored) {
            // not a uid
        }
        if (u == null) {
            throw new StubServer.Fail(0, "用户不存在");
        }
        return u;
    }

    private boolean blocked(int owner, int other) {
        Set<Integer> set = blacklist.get(owner);
        return set != null && set.contains(other);
    }

    private int top(int owner, int other) {
        Map<Integer, Integer> m = tops.get(owner);
        Integer v = m == null ? null : m.get(other);
        return v == null ? 0 : v;
    }

    private int deletedUpTo(int owner, int other) {
        Map<Integer, Integer> m = deleted.get(owner);
        Integer v = m == null ? null : m.get(other);
        return v == null ? 0 : v;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private static String identText(Db.Rec u) {
        if (!u.s("ident_text").isEmpty()) {
            return u.s("ident_text");
        }
        return u.n("ident") == 10 ? "人才" : u.n("ident") == 20 ? "老板" : "游客";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String frame(String type, String data, int fromid) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", type);
        f.put("data", data);
        f.put("fromid", String.valueOf(fromid));
        return StubServer.GSON.toJson(f);
    }

    // ---------------------------------------------------------------- web socket

    /** The web-socket address (system property youjia.ws). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + socket.getPort();
    }

    /** Sends a frame to every socket bound to the user; returns how many got it. */
    public int push(int uid, String frame) {
        int n = 0;
        for (Map.Entry<WebSocket, Integer> e : socket.bound.entrySet()) {
            if (e.getValue() == uid && e.getKey().isOpen()) {
                e.getKey().send(frame);
                n++;
            }
        }
        return n;
    }

    /** How many open sockets are bound to the user. */
    public int sockets(int uid) {
        int n = 0;
        for (Map.Entry<WebSocket, Integer> e : socket.bound.entrySet()) {
            if (e.getValue() == uid && e.getKey().isOpen()) {
                n++;
            }
        }
        return n;
    }

    private class ChatSocket extends WebSocketServer {
        final Map<WebSocket, Integer> bound = new ConcurrentHashMap<>();
        final CountDownLatch started = new CountDownLatch(1);

        ChatSocket() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            bound.remove(conn);
        }

        /** {"type":"bind","uid":..,"token":..}: ties the socket to the user of the token. */
        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                Db.Rec f = StubServer.GSON.fromJson(message, Db.Rec.class);
                if (f != null && "bind".equals(f.s("type"))) {
                    Db.Rec u = server.db.userByToken(f.s("token"));
                    if (u != null && (f.get("uid") == null || f.n("uid") == u.n("uid"))) {
                        bound.put(conn, u.n("uid"));
                    } else {
                        bound.remove(conn);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("[stub-server] ws: bad frame " + message);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("[stub-server] ws error: " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
