/*
 * Stand-in backend (see StubServer): the endpoints of the Talents area (customer.CustomerIndex:
 * banners, the home tab's service types and contract ticker, the talent list with its filters,
 * talent details, comments, signed contracts) and of the short videos (version2_0.UserShortVideo:
 * feeds, publish, like, follow, fans/follow lists, author page, own/liked videos, delete, videos
 * taken down by review). Uploads go through CoreApi's common.UploadFile/uploadOssImage.
 *
 * State other areas may read or add to:
 *  - banners (seeded reference data): {banner_id, title, picture, banner_type (10 home, 20 share
 *    poster), jump_url ("100" task screen, "101" project pool), template_group (posters)}.
 *  - videos: {short_video_id, uid, video_title, video_url, length, state (10 under review,
 *    20 passed, 30 taken down), audit_remarks, forward_num, create_time}.
 *  - likes {uid, short_video_id}, follows {uid (the follower), to_uid}.
 *  - comments: a boss's rating of a talent's service, newest last: addComment() (keys of
 *    projectCommentList plus to_uid = the talent, store_name).
 *  - contracts: a boss signing a talent for a project, newest last: addContract() (keys of
 *    signContractList plus to_uid = the talent, start_time/end_time "yyyy-MM-dd" = the booked days).
 * Talents are users with ident 10 (CoreApi keys: realname, gender, avatar, album, profiels,
 * arr_service_type, teacher_labe; optional star, gold_brand, cap_gap [{start_time, end_time}]);
 * their service projects are CoreApi.projects. star(user) is a talent's rating as every area shows it.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TalentsApi {

    static final int PAGE_SIZE = 10;
    static final int REVIEWING = 10;
    static final int PASSED = 20;
    static final int TAKEN_DOWN = 30;

    final StubServer server;

    public final List<Db.Rec> banners = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> videos = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> likes = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> follows = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> comments = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> contracts = Collections.synchronizedList(new ArrayList<Db.Rec>());

    TalentsApi(StubServer server) {
        this.server = server;
        seed();

        // ---- home tab, talents ----
        server.route("customer.CustomerIndex/getBannerList", req -> {
            List<Db.Rec> out = new ArrayList<>();
            for (Db.Rec b : copy(banners)) {
                if (b.n("banner_type") == req.i("banner_type", 10)) {
                    out.add(b);
                }
            }
            return out;
        });
        server.route("customer.CustomerIndex/getSerViceList", req -> {
            List<Db.Rec> types = new ArrayList<>();
            for (Db.Rec t : copy(core().serviceTypes)) {
                types.add(new Db.Rec().with("service_type_id", t.n("service_type_id")).with("title", t.s("title")));
            }
            List<Db.Rec> ticker = new ArrayList<>();
            List<Db.Rec> all = newestFirst(contracts);
            for (int i = 0; i < all.size() && i < PAGE_SIZE; i++) {
                ticker.add(new Db.Rec().with("cont_text", all.get(i).s("cont_text")));
            }
            return new Db.Rec().with("service_type", types).with("contract", ticker);
        });
        server.route("customer.CustomerIndex/getTeacherList", req -> {
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec u : teachers()) {
                if (matches(u, req)) {
                    rows.add(teacherRow(u));
                }
            }
            return new Db.Rec().with("list", page(rows, req.i("page", 1))).with("total", rows.size());
        });
        server.route("customer.CustomerIndex/getTeacherDetails", req -> teacherDetails(teacher(req.p("uid"))));
        server.route("customer.CustomerIndex/projectCommentList", req -> {
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec c : newestFirst(comments)) {
                rows.add(commentRow(c));
            }
            return new Db.Rec().with("list", page(rows, req.i("page", 1))).with("total", rows.size());
        });
        server.route("customer.CustomerIndex/signContractList", req -> {
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec c : newestFirst(contracts)) {
                Db.Rec teacher = server.db.userById(c.n("to_uid"));
                rows.add(new Db.Rec().with("create_time", c.s("create_time")).with("cont_text", c.s("cont_text"))
                        .with("project_name", c.s("project_name")).with("province", c.s("province"))
                        .with("city", c.s("city")).with("store_brand", c.s("store_brand"))
                        .with("title", c.s("title")).with("boss_name", c.s("boss_name"))
                        .with("avatar", teacher == null ? "" : teacher.s("avatar")).with("to_uid", c.s("to_uid"))
                        .with("store_album", list(c.get("store_album"))));
            }
            return rows;
        });

        // ---- short videos ----
        server.route("version2_0.UserShortVideo/createUserVideo", req -> {
            Db.Rec u = req.needUser();
            if (req.p("video_title").trim().isEmpty()) {
                throw new StubServer.Fail(0, "请输入标题内容");
            }
            if (req.p("video_url").isEmpty()) {
                throw new StubServer.Fail(0, "请上传视频");
            }
            Db.Rec v = new Db.Rec().with("short_video_id", server.db.nextId()).with("uid", u.n("uid"))
                    .with("video_title", req.p("video_title")).with("video_url", req.p("video_url"))
                    .with("length", req.i("length", 0)).with("state", REVIEWING).with("audit_remarks", "")
                    .with("forward_num", 0).with("create_time", now());
            videos.add(v);
            return new Db.Rec().with("short_video_id", v.get("short_video_id"));
        });
        server.route("version2_0.UserShortVideo/allVideoList", req -> {
            Db.Rec viewer = req.user();
            boolean followedOnly = req.i("switch", 0) == 10;
            if (followedOnly && viewer == null) {
                throw new StubServer.Fail(401, "请先登录");
            }
            String search = req.p("search").trim();
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec v : newestFirst(videos)) {
                Db.Rec author = server.db.userById(v.n("uid"));
                if (!visible(v, viewer) || author == null) {
                    continue;
                }
                if (followedOnly && !follows(viewer.n("uid"), v.n("uid"))) {
                    continue;
                }
                if (!search.isEmpty() && !v.s("video_title").contains(search) && !author.s("realname").contains(search)) {
                    continue;
                }
                rows.add(videoRow(v, viewer));
            }
            return new Db.Rec().with("list", page(rows, req.i("page", 1)));
        });
        server.route("version2_0.UserShortVideo/clickLikeVideo", req -> {
            Db.Rec u = req.needUser();
            Db.Rec v = video(req.i("short_video_id", 0));
            Db.Rec like = like(u.n("uid"), v.n("short_video_id"));
            if (like == null) {
                likes.add(new Db.Rec().with("uid", u.n("uid")).with("short_video_id", v.n("short_video_id")));
            } else {
                likes.remove(like);
            }
            return new Db.Rec().with("is_like", like == null ? 1 : 0).with("like_num", likeCount(v.n("short_video_id")));
        });
        server.route("version2_0.UserShortVideo/cancelOrFollw", req -> {
            Db.Rec u = req.needUser();
            Db.Rec to = user(req.p("to_uid"));
            if (to.n("uid") == u.n("uid")) {
                throw new StubServer.Fail(0, "不能关注自己");
            }
            Db.Rec f = follow(u.n("uid"), to.n("uid"));
            if (f == null) {
                follows.add(new Db.Rec().with("uid", u.n("uid")).with("to_uid", to.n("uid")).with("create_time", now()));
            } else {
                follows.remove(f);
            }
            return new Db.Rec().with("is_follow", f == null ? 1 : 0);
        });
        server.route("version2_0.UserShortVideo/fansOrFollowList", req -> {
            Db.Rec viewer = req.user();
            Db.Rec owner = user(req.p("uid"));
            boolean fans = req.i("switch", 0) == 1;
            String search = req.p("search").trim();
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec f : newestFirst(follows)) {
                int other;
                if (fans) {
                    if (f.n("to_uid") != owner.n("uid")) {
                        continue;
                    }
                    other = f.n("uid");
                } else {
                    if (f.n("uid") != owner.n("uid")) {
                        continue;
                    }
                    other = f.n("to_uid");
                }
                Db.Rec u = server.db.userById(other);
                if (u == null || (!search.isEmpty() && !u.s("realname").contains(search))) {
                    continue;
                }
                rows.add(new Db.Rec().with("to_uid", String.valueOf(other)).with("client_fans_id", String.valueOf(other))
                        .with("avatar", u.s("avatar")).with("realname", u.s("realname")).with("city", city(u))
                        .with("ident_text", identText(u))
                        .with("is_mutual_follow", viewer != null && follows(viewer.n("uid"), other) ? 1 : 0));
            }
            return new Db.Rec().with("list", page(rows, req.i("page", 1)));
        });
        server.route("version2_0.UserShortVideo/getVideoUserDetails", req -> {
            Db.Rec viewer = req.user();
            Db.Rec u = user(req.p("uid"));
            int uid = u.n("uid");
            int likeCount = 0;
            for (Db.Rec v : copy(videos)) {
                if (v.n("uid") == uid) {
                    likeCount += likeCount(v.n("short_video_id"));
                }
            }
            List<Db.Rec> titles = new ArrayList<>();
            for (Object t : list(u.get("arr_service_type"))) {
                titles.add(new Db.Rec().with("service_type_title", rec(t).s("service_type_title")));
            }
            return new Db.Rec().with("avatar", u.s("avatar")).with("realname", u.s("realname"))
                    .with("follow_cont", countFollows(uid, false)).with("fans_cont", countFollows(uid, true))
                    .with("like_count", likeCount).with("star", star(u)).with("ident", u.n("ident"))
                    .with("ident_text", identText(u)).with("city", city(u))
                    .with("order_count", countFor(contracts, uid)).with("comment_count", countFor(comments, uid))
                    .with("is_follow", viewer != null && follows(viewer.n("uid"), uid) ? 1 : 0)
                    .with("service_title", titles);
        });
        server.route("version2_0.UserShortVideo/myVideoLikeList", req -> {
            Db.Rec viewer = req.user();
            Db.Rec owner = user(req.p("uid"));
            boolean liked = req.i("switch", 0) == 1;
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec v : newestFirst(videos)) {
                boolean mine = liked ? like(owner.n("uid"), v.n("short_video_id")) != null : v.n("uid") == owner.n("uid");
                if (mine && visible(v, viewer) && server.db.userById(v.n("uid")) != null) {
                    rows.add(videoRow(v, viewer));
                }
            }
            return new Db.Rec().with("list", page(rows, req.i("page", 1)));
        });
        server.route("version2_0.UserShortVideo/videoDelete", req -> {
            Db.Rec u = req.needUser();
            Db.Rec v = video(req.i("short_video_id", 0));
            if (v.n("uid") != u.n("uid")) {
                throw new StubServer.Fail(0, "只能删除自己的视频");
            }
            videos.remove(v);
            synchronized (likes) {
                likes.removeIf(l -> l.n("short_video_id") == v.n("short_video_id"));
            }
            return null;
        });
        server.route("version2_0.UserShortVideo/getVideoFail", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> rows = new ArrayList<>();
            for (Db.Rec v : newestFirst(videos)) {
                if (v.n("uid") == u.n("uid") && v.n("state") == TAKEN_DOWN) {
                    rows.add(videoRow(v, u));
                }
            }
            return new Db.Rec().with("list", rows);
        });
    }

    // ---- what an operator or another area does ----

    /** A boss rates a talent's service (the project a boss had served). */
    public Db.Rec addComment(Db.Rec boss, Db.Rec teacher, String projectName, String title, String storeName,
                             List<String> storeAlbum, float mark, String content, List<String> pictures) {
        Db.Rec c = new Db.Rec().with("comment_id", server.db.nextId()).with("uid", boss.n("uid"))
                .with("to_uid", teacher.n("uid")).with("project_name", projectName).with("title", title)
                .with("store_name", storeName).with("store_album", new ArrayList<>(storeAlbum)).with("mark", mark)
                .with("content", content).with("picture", new ArrayList<>(pictures)).with("create_time", now());
        comments.add(c);
        return c;
    }

    /** A boss signs a talent for a project served from start to end ("yyyy-MM-dd"). */
    public Db.Rec addContract(Db.Rec boss, Db.Rec teacher, String projectName, String title, String province,
                              String city, String storeBrand, List<String> storeAlbum, String start, String end) {
        Db.Rec c = new Db.Rec().with("contract_id", server.db.nextId()).with("uid", boss.n("uid"))
                .with("to_uid", teacher.n("uid")).with("project_name", projectName).with("title", title)
                .with("province", province).with("city", city).with("store_brand", storeBrand)
                .with("store_album", new ArrayList<>(storeAlbum)).with("boss_name", boss.s("realname"))
                .with("start_time", start).with("end_time", end).with("create_time", now())
                .with("cont_text", boss.s("realname") + "与" + teacher.s("realname") + "签约了" + projectName);
        contracts.add(c);
        return c;
    }

    // ---- talents ----

    private List<Db.Rec> teachers() {
        List<Db.Rec> out = new ArrayList<>();
        synchronized (server.db) {
            for (Db.Rec u : server.db.users) {
                if (u.n("ident") == 10 && !u.s("realname").isEmpty()) {
                    out.add(u);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    private Db.Rec teacher(String uid) {
        Db.Rec u = user(uid);
        if (u.n("ident") != 10) {
            throw new StubServer.Fail(0, "该用户不是人才");
        }
        return u;
    }

    /** The filters of getTeacherList; an empty field (gender 0, star "不限") does not filter. */
    private boolean matches(Db.Rec u, StubServer.Req req) {
        List<Db.Rec> projects = projects(u.n("uid"));
        List<Integer> types = new ArrayList<>();
        for (Object t : list(u.get("arr_service_type"))) {
            types.add(rec(t).n("service_type_id"));
        }
        String typeIds = req.p("service_type_id").trim();
        if (!typeIds.isEmpty()) {
            boolean any = false;
            for (String id : typeIds.split(",")) {
                any |= !id.trim().isEmpty() && types.contains(Integer.parseInt(id.trim()));
            }
            if (!any) {
                return false;
            }
        }
        String search = req.p("search").trim();
        if (!search.isEmpty()) {
            boolean hit = u.s("realname").contains(search);
            for (Db.Rec p : projects) {
                hit |= p.s("project_name").contains(search) || p.s("title").contains(search);
            }
            for (Object t : list(u.get("arr_service_type"))) {
                hit |= rec(t).s("service_type_title").contains(search);
            }
            if (!hit) {
                return false;
            }
        }
        int gender = req.i("gender", 0);
        if (gender != 0 && u.n("gender") != gender) {
            return false;
        }
        String from = req.p("start_price").trim();
        String to = req.p("end_price").trim();
        if (!from.isEmpty() || !to.isEmpty()) {
            double lo = from.isEmpty() ? 0 : Double.parseDouble(from);
            double hi = to.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(to);
            boolean inRange = false;
            for (Db.Rec p : projects) {
                inRange |= p.d("price") >= lo && p.d("price") <= hi;
            }
            if (!inRange) {
                return false;
            }
        }
        String start = req.p("start_time").trim();
        String end = req.p("end_time").trim();
        if (!start.isEmpty() || !end.isEmpty()) {
            String s = start.isEmpty() ? end : start;
            String e = end.isEmpty() ? start : end;
            for (Db.Rec gap : capGaps(u)) {
                if (gap.s("start_time").compareTo(e) <= 0 && gap.s("end_time").compareTo(s) >= 0) {
                    return false;
                }
            }
        }
        String star = req.p("star").trim();
        return star.isEmpty() || star.equals("不限") || star(u).equals(star);
    }

    private Db.Rec teacherRow(Db.Rec u) {
        List<Db.Rec> projects = projects(u.n("uid"));
        List<String> titles = new ArrayList<>();
        for (Object t : list(u.get("arr_service_type"))) {
            titles.add(rec(t).s("service_type_title"));
        }
        Db.Rec cheapest = null;
        for (Db.Rec p : projects) {
            if (cheapest == null || p.d("price") < cheapest.d("price")) {
                cheapest = p;
            }
        }
        return new Db.Rec().with("uid", u.s("uid")).with("avatar", u.s("avatar")).with("realname", u.s("realname"))
                .with("star", star(u)).with("price", cheapest == null ? "" : "¥" + cheapest.s("price"))
                .with("service_type_title", titles)
                .with("project_name", cheapest == null ? "" : cheapest.s("project_name"));
    }

    private Db.Rec teacherDetails(Db.Rec u) {
        int uid = u.n("uid");
        List<String> labels = new ArrayList<>();
        for (Object l : list(u.get("teacher_labe"))) {
            labels.add(rec(l).s("labe_title"));
        }
        List<Db.Rec> project = new ArrayList<>();
        for (Db.Rec p : projects(uid)) {
            project.add(new Db.Rec().with("title", p.s("title")).with("price", p.s("price"))
                    .with("project_name", p.s("project_name")).with("describe", p.s("describe")));
        }
        List<Db.Rec> comment = new ArrayList<>();
        for (Db.Rec c : newestFirst(comments)) {
            if (c.n("to_uid") == uid) {
                comment.add(new Db.Rec().with("store_album", list(c.get("store_album"))).with("store_name", c.s("store_name"))
                        .with("title", c.s("title")).with("content", c.s("content")).with("mark", c.get("mark"))
                        .with("picture", list(c.get("picture"))));
            }
        }
        return new Db.Rec().with("uid", u.s("uid")).with("album", u.s("album")).with("avatar", u.s("avatar"))
                .with("star", star(u)).with("gold_brand", u.s("gold_brand")).with("profiels", u.s("profiels"))
                .with("realname", u.s("realname")).with("labe_title", labels).with("project", project)
                .with("comment", comment).with("cap_gap", capGaps(u));
    }

    /** Booked days of a talent: the user's own cap_gap plus the days of the contracts signed. */
    private List<Db.Rec> capGaps(Db.Rec u) {
        List<Db.Rec> out = new ArrayList<>();
        for (Object g : list(u.get("cap_gap"))) {
            out.add(new Db.Rec().with("start_time", rec(g).s("start_time")).with("end_time", rec(g).s("end_time")));
        }
        for (Db.Rec c : copy(contracts)) {
            if (c.n("to_uid") == u.n("uid") && !c.s("start_time").isEmpty()) {
                out.add(new Db.Rec().with("start_time", c.s("start_time")).with("end_time", c.s("end_time")));
            }
        }
        return out;
    }

    private List<Db.Rec> projects(int uid) {
        List<Db.Rec> out = new ArrayList<>();
        for (Db.Rec p : copy(core().projects)) {
            if (p.n("uid") == uid) {
                out.add(p);
            }
        }
        return out;
    }

    private Db.Rec commentRow(Db.Rec c) {
        Db.Rec teacher = server.db.userById(c.n("to_uid"));
        Db.Rec boss = server.db.userById(c.n("uid"));
        return new Db.Rec().with("project_name", c.s("project_name")).with("title", c.s("title"))
                .with("mark", c.get("mark")).with("content", c.s("content"))
                .with("server_name", teacher == null ? "" : teacher.s("realname"))
                .with("server_avatar", teacher == null ? "" : teacher.s("avatar"))
                .with("boss_name", boss == null ? "" : boss.s("realname"))
                .with("boss_avatar", boss == null ? "" : boss.s("avatar"))
                .with("create_time", c.s("create_time")).with("to_uid", c.s("to_uid"))
                .with("store_album", list(c.get("store_album"))).with("picture", list(c.get("picture")));
    }

    // ---- videos ----

    /** Passed videos for everyone; an author also sees their own video under review. */
    private static boolean visible(Db.Rec v, Db.Rec viewer) {
        return v.n("state") == PASSED || (v.n("state") == REVIEWING && viewer != null && viewer.n("uid") == v.n("uid"));
    }

    private Db.Rec videoRow(Db.Rec v, Db.Rec viewer) {
        Db.Rec author = server.db.userById(v.n("uid"));
        int id = v.n("short_video_id");
        boolean liked = viewer != null && like(viewer.n("uid"), id) != null;
        boolean followed = viewer != null && follows(viewer.n("uid"), v.n("uid"));
        return new Db.Rec().with("short_video_id", id).with("uid", v.s("uid")).with("video_title", v.s("video_title"))
                .with("video_url", v.s("video_url")).with("length", v.n("length"))
                .with("realname", author == null ? "" : author.s("realname"))
                .with("avatar", author == null ? "" : author.s("avatar")).with("is_like", liked ? 1 : 0)
                .with("like_num", likeCount(id)).with("is_follow", followed ? 1 : 0)
                .with("forward_num", v.n("forward_num")).with("state", v.n("state"))
                .with("audit_remarks", v.s("audit_remarks")).with("create_time", v.s("create_time"));
    }

    private Db.Rec video(int id) {
        for (Db.Rec v : copy(videos)) {
            if (v.n("short_video_id") == id) {
                return v;
            }
        }
        throw new StubServer.Fail(0, "视频不存在");
    }

    private Db.Rec like(int uid, int videoId) {
        for (Db.Rec l : copy(likes)) {
            if (l.n("uid") == uid && l.n("short_video_id") == videoId) {
                return l;
            }
        }
        return null;
    }

    private int likeCount(int videoId) {
        int n = 0;
        for (Db.Rec l : copy(likes)) {
            if (l.n("short_video_id") == videoId) {
                n++;
            }
        }
        return n;
    }

    private Db.Rec follow(int uid, int toUid) {
        for (Db.Rec f : copy(follows)) {
            if (f.n("uid") == uid && f.n("to_uid") == toUid) {
                return f;
            }
        }
        return null;
    }

    private boolean follows(int uid, int toUid) {
        return follow(uid, toUid) != null;
    }

    /** fans: how many follow uid; else: how many uid follows. */
    private int countFollows(int uid, boolean fans) {
        int n = 0;
        for (Db.Rec f : copy(follows)) {
            if ((fans ? f.n("to_uid") : f.n("uid")) == uid) {
                n++;
            }
        }
        return n;
    }

    // ---- helpers ----

    private Db.Rec user(String uid) {
        Db.Rec u = null;
        try {
            u = server.db.userById(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (u == null) {
            throw new StubServer.Fail(0, "用户不存在");
        }
        return u;
    }

    /** A talent's star: the one stored on the user if set, else the rounded average mark of the comments, else 5. */
    public String star(Db.Rec u) {
        if (!u.s("star").isEmpty()) {
            return u.s("star");
        }
        double sum = 0;
        int n = 0;
        for (Db.Rec c : copy(comments)) {
            if (c.n("to_uid") == u.n("uid")) {
                sum += c.d("mark");
                n++;
            }
        }
        return n == 0 ? "5" : String.valueOf(Math.round(sum / n));
    }

    private static String identText(Db.Rec u) {
        return u.n("ident") == 10 ? "人才" : u.n("ident") == 20 ? "老板" : "游客";
    }

    /** The user's own city, else the city of a boss's first store. */
    private String city(Db.Rec u) {
        if (!u.s("city").isEmpty()) {
            return u.s("city");
        }
        for (Db.Rec s : copy(core().stores)) {
            if (s.n("uid") == u.n("uid")) {
                return s.s("city");
            }
        }
        return "";
    }

    private static int countFor(List<Db.Rec> records, int teacherUid) {
        int n = 0;
        for (Db.Rec r : copy(records)) {
            if (r.n("to_uid") == teacherUid) {
                n++;
            }
        }
        return n;
    }

    private CoreApi core() {
        return server.area(CoreApi.class);
    }

    static List<Db.Rec> page(List<Db.Rec> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static List<Db.Rec> copy(List<Db.Rec> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static List<Db.Rec> newestFirst(List<Db.Rec> list) {
        List<Db.Rec> out = copy(list);
        Collections.reverse(out);
        return out;
    }

    private static List<?> list(Object o) {
        return o instanceof List ? new ArrayList<>((List<?>) o) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Db.Rec rec(Object o) {
        if (o instanceof Db.Rec) {
            return (Db.Rec) o;
        }
        Db.Rec r = new Db.Rec();
        if (o instanceof java.util.Map) {
            r.putAll((java.util.Map<String, Object>) o);
        }
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private void seed() {
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
        String[][] home = {{"邀请好友赚分成", "100"}, {"项目池火热招募中", "101"}, {"平台介绍", ""}};
        String[][] posters = {{"海报一", "5"}, {"海报二", "6"}, {"海报三", "7"}};
        try {
            for (String[] b : home) {
                banners.add(new Db.Rec().with("banner_id", server.db.nextId()).with("title", b[0])
                        .with("picture", server.store("banner.png", png)).with("banner_type", 10).with("jump_url", b[1])
                        .with("template_group", 0));
            }
            for (String[] b : posters) {
                banners.add(new Db.Rec().with("banner_id", server.db.nextId()).with("title", b[0])
                        .with("picture", server.store("poster.png", png)).with("banner_type", 20).with("jump_url", "")
                        .with("template_group", Integer.parseInt(b[1])));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
