/*
 * Stand-in backend (see StubServer): the endpoints of the Core area — SMS codes, registration,
 * login, forgotten password, the signed-in user's details, role choice, teacher and boss
 * onboarding (service types, labels, service projects, stores), uploads, version check and the
 * unread-message total.
 *
 * State other areas may read:
 *  - users (server.db.users): keys uid, mobile, password, ident, token, realname, gender, avatar,
 *    album, profiels, user_sig, inv_url, invcode, arr_service_type [{service_type_id,
 *    service_type_title}], teacher_labe [{labe_id, labe_title}], and any key another area adds
 *    (they all show in getUserDetails' user_info, over the values computed there: star from
 *    TalentsApi, the project counters from ProjectApi). Unread counts: keys chat_msg_total and
 *    platform_smg_total on the user (sumMessageTotal adds them).
 *  - projects: a teacher's service projects {teacher_project_id, uid, service_type_id,
 *    service_type_name, title, project_name, price, describe, state}.
 *  - stores: {store_id, uid, state (0 under review), audit_remark, store_album [urls], store_name,
 *    license_pic, store_brand, store_porfiels, province, city, area, loctions}.
 *  - serviceTypes, labels (seeded reference data), releases (version info; publish() adds one).
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoreApi {

    final StubServer server;

    public final List<Db.Rec> serviceTypes = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> labels = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> projects = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> stores = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Android releases, oldest first: version, version_code, log, force ("10" forced, "00" not), url. */
    public final List<Db.Rec> releases = Collections.synchronizedList(new ArrayList<Db.Rec>());

    CoreApi(StubServer server) {
        this.server = server;
        seed();

        // ---- SMS codes ----
        server.route("common.SendMessage/sendMobileCode", req -> {
            String mobile = mobile(req);
            String scene = req.p("code_scene");
            if ("uplus_register".equals(scene) && server.db.userByMobile(mobile) != null) {
                throw new StubServer.Fail(0, "该手机号已注册");
            }
            server.db.sendCode(mobile);
            return null;
        });
        server.route("common.SendMessage/sendCodeForgetPass", req -> {
            String mobile = mobile(req);
            if (server.db.userByMobile(mobile) == null) {
                throw new StubServer.Fail(0, "该手机号未注册");
            }
            server.db.sendCode(mobile);
            return null;
        });

        // ---- account ----
        server.route("customer.Customer/registerUser", req -> {
            String mobile = mobile(req);
            if (server.db.userByMobile(mobile) != null) {
                throw new StubServer.Fail(0, "该手机号已注册");
            }
            checkCode(mobile, req.p("mobile_code"));
            if (req.p("password").isEmpty()) {
                throw new StubServer.Fail(0, "请输入密码");
            }
            Db.Rec u = newUser(mobile, req.p("password"));
            Db.Rec inviter = byInvcode(req.p("inv_code"));
            if (inviter != null) {
                u.put("inv_uid", inviter.n("uid"));
            }
            u.with("registered_source", req.p("RegisteredSource")).with("realname", req.p("realname"))
                    .with("gender", req.i("gender", 0));
            return new Db.Rec().with("uid", u.get("uid")).with("token", u.get("token"));
        });
        server.route("customer.Customer/logOnType", req -> {
            String mobile = mobile(req);
            Db.Rec u = server.db.userByMobile(mobile);
            int type = req.i("logon_type", 0);
            if (type == 20) {
                if (u == null) {
                    throw new StubServer.Fail(102, "该手机号未注册");
                }
                if (u.s("password").isEmpty() || !u.s("password").equals(req.p("password"))) {
                    throw new StubServer.Fail(104, "密码错误");
                }
            } else if (type == 10) {
                checkCode(mobile, req.p("code"));
                server.db.codes.remove(mobile);
                if (u == null) {
                    u = newUser(mobile, "");
                }
            } else {
                throw new StubServer.Fail(0, "登录方式错误");
            }
            u.put("token", UUID.randomUUID().toString());
            return new Db.Rec().with("uid", u.get("uid")).with("ident", u.n("ident"))
                    .with("gender", u.n("gender")).with("realname", u.s("realname"))
                    .with("token", u.get("token"));
        });
        server.route("customer.Customer/forgetUserPass", req -> {
            String mobile = mobile(req);
            Db.Rec u = server.db.userByMobile(mobile);
            if (u == null) {
                throw new StubServer.Fail(0, "该手机号未注册");
            }
            checkCode(mobile, req.p("code"));
            if (req.p("password").isEmpty()) {
                throw new StubServer.Fail(0, "请输入密码");
            }
            server.db.codes.remove(mobile);
            u.put("password", req.p("password"));
            return null;
        });
        server.route("customer.MySelf/getUserDetails", req -> details(req.needUser()));
        server.route("customer.Customer/affirmIdent", req -> {
            Db.Rec u = req.needUser();
            int ident = req.i("ident", 0);
            if (ident != 10 && ident != 20) {
                throw new StubServer.Fail(0, "身份错误");
            }
            if (u.n("ident") != -10 && u.n("ident") != ident) {
                throw new StubServer.Fail(0, "身份已确认，无法修改");
            }
            u.put("ident", ident);
            return null;
        });

        // ---- reference data ----
        server.route("customer.CustomerServiceType/getList", req -> {
            List<Db.Rec> list;
            synchronized (serviceTypes) {
                list = new ArrayList<>(serviceTypes);
            }
            return new Db.Rec().with("list", list).with("total", list.size());
        });
        server.route("customer.CustomerLabe/getList", req -> {
            synchronized (labels) {
                return new ArrayList<>(labels);
            }
        });

        // ---- teacher onboarding / profile ----
        server.route("customer.Customer/registerTeacher", req -> {
            Db.Rec u = req.needUser();
            if (u.n("ident") == 20) {
                throw new StubServer.Fail(0, "身份已确认，无法修改");
            }
            profile(u, req);
            List<Map<String, Object>> list = StubServer.GSON.fromJson(req.p("porject"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (list != null) {
                for (Map<String, Object> p : list) {
                    Db.Rec r = new Db.Rec();
                    r.putAll(p);
                    addProject(u, String.valueOf(num(p.get("service_type_id"))), r.s("project_name"),
                            r.s("price"), r.s("describe"));
                }
            }
            u.put("ident", 10);
            return null;
        });
        server.route("customer.MySelf/editPersonalDatea", req -> {
            profile(req.needUser(), req);
            return null;
        });
        server.route("customer.MySelf/addProject", req -> {
            Db.Rec u = req.needUser();
            if (req.p("project_name").isEmpty()) {
                throw new StubServer.Fail(0, "请输入项目名称");
            }
            Db.Rec p = addProject(u, req.p("service_type_id"), req.p("project_name"), req.p("price"), req.p("describe"));
            return new Db.Rec().with("teacher_project_id", p.get("teacher_project_id"));
        });
        server.route("customer.MySelf/editTheacherSproject", req -> {
            Db.Rec p = ownProject(req.needUser(), req.i("teacher_project_id", 0));
            Db.Rec type = serviceType(req.i("service_type_id", 0));
            p.with("service_type_id", type.n("service_type_id")).with("service_type_name", type.s("title"))
                    .with("title", type.s("title")).with("project_name", req.p("project_name"))
                    .with("price", req.p("price")).with("describe", req.p("describe"));
            return null;
        });
        server.route("customer.MySelf/serviceProjectDel", req -> {
            projects.remove(ownProject(req.needUser(), req.i("teacher_project_id", 0)));
            return null;
        });

        // ---- boss onboarding / stores ----
        server.route("customer.CustomerStores/registerStore", req -> {
            Db.Rec u = req.needUser();
            if (u.n("ident") == 10) {
                throw new StubServer.Fail(0, "身份已确认，无法修改");
            }
            if (req.p("realname").isEmpty()) {
                throw new StubServer.Fail(0, "请输入姓名");
            }
            u.with("realname", req.p("realname")).with("avatar", req.p("avatar"))
                    .with("profiels", req.p("profiels")).with("gender", req.i("gender", 0));
            List<Map<String, Object>> list = StubServer.GSON.fromJson(req.p("stores"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (list != null) {
                for (Map<String, Object> s : list) {
                    Db.Rec r = new Db.Rec();
                    r.putAll(s);
                    Db.Rec store = newStore(u);
                    storeFields(store, r.get("store_album") instanceof List ? (List<?>) r.get("store_album") : new ArrayList<>(),
                            r.s("store_name"), r.s("license_pic"), r.s("store_brand"), r.s("store_porfiels"),
                            r.s("province"), r.s("city"), r.s("area"), r.s("loctions"));
                }
            }
            u.put("ident", 20);
            return null;
        });
        server.route("customer.CustomerStores/createData", req -> {
            Db.Rec u = req.needUser();
            if (req.p("store_name").isEmpty()) {
                throw new StubServer.Fail(0, "请输入店铺名称");
            }
            Db.Rec store = newStore(u);
            storeFields(store, album(req.p("store_album")), req.p("store_name"), req.p("license_pic"),
                    req.p("store_brand"), req.p("store_porfiels"), req.p("province"), req.p("city"),
                    req.p("area"), req.p("loctions"));
            return new Db.Rec().with("store_id", store.get("store_id"));
        });
        server.route("customer.CustomerStores/updateData", req -> {
            Db.Rec u = req.needUser();
            Db.Rec store = null;
            synchronized (stores) {
                for (Db.Rec s : stores) {
                    if (s.n("store_id") == req.i("store_id", 0) && s.n("uid") == u.n("uid")) {
                        store = s;
                    }
                }
            }
            if (store == null) {
                throw new StubServer.Fail(0, "门店不存在");
            }
            storeFields(store, album(req.p("store_album")), req.p("store_name"), req.p("license_pic"),
                    req.p("store_brand"), req.p("store_porfiels"), req.p("province"), req.p("city"),
                    req.p("area"), req.p("loctions"));
            store.with("state", 0).with("audit_remark", "");
            return null;
        });

        // ---- upload, version, unread ----
        server.route("common.UploadFile/uploadOssImage", req -> {
            if (req.fileUrls.isEmpty()) {
                throw new StubServer.Fail(0, "请选择文件");
            }
            return req.fileUrls.values().iterator().next();
        });
        server.route("system.VersionCheck/getCheckVersion", req -> {
            int installed = req.i("ins_version", 0);
            Db.Rec newest = null;
            synchronized (releases) {
                for (Db.Rec r : releases) {
                    if (r.n("version_code") > installed && (newest == null || r.n("version_code") > newest.n("version_code"))) {
                        newest = r;
                    }
                }
            }
            if (newest == null) {
                throw new StubServer.Fail(0, "已是最新版本");
            }
            return new Db.Rec().with("version", newest.s("version")).with("log", newest.s("log"))
                    .with("force", newest.s("force")).with("url", newest.s("url"));
        });
        server.route("customer.CustomerChat/sumMessageTotal", req -> {
            Db.Rec u = req.needUser();
            int chat = u.n("chat_msg_total");
            int platform = u.n("platform_smg_total");
            return new Db.Rec().with("chat_msg_total", chat).with("platform_smg_total", platform)
                    .with("count_total", chat + platform);
        });
    }

    private void seed() {
        String[] types = {"形象设计", "美容护肤", "美发造型", "美甲美睫", "化妆培训", "门店管理"};
        for (int i = 0; i < types.length; i++) {
            serviceTypes.add(new Db.Rec().with("service_type_id", i + 1).with("title", types[i]));
        }
        String[][] groups = {{"专业技能", "烫染", "剪发", "皮肤管理", "半永久"},
                {"管理能力", "团队管理", "门店运营", "员工培训"},
                {"营销能力", "活动策划", "客户维护", "线上推广"}};
        int id = 1;
        for (String[] g : groups) {
            List<Db.Rec> child = new ArrayList<>();
            for (int i = 1; i < g.length; i++) {
                child.add(new Db.Rec().with("labe_id", id++).with("title", g[i]));
            }
            labels.add(new Db.Rec().with("title", g[0]).with("child", child));
        }
        // The build's own version (the manifest carries no versionCode, so it reports 0).
        try {
            publish("1.0.0", 0, "首个版本", "00", new byte[]{'P', 'K', 3, 4});
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Publishes a release whose APK is served from the server; returns its record. */
    public Db.Rec publish(String version, int versionCode, String log, String force, byte[] apk) throws java.io.IOException {
        Db.Rec r = new Db.Rec().with("version", version).with("version_code", versionCode).with("log", log)
                .with("force", force).with("url", server.store("youjia-" + version + ".apk", apk));
        releases.add(r);
        return r;
    }

    /** The JSON of getUserDetails for a user: {user_info, teacher_info}. */
    public Db.Rec details(Db.Rec u) {
        Db.Rec info = new Db.Rec();
        info.with("uid", u.get("uid")).with("mobile", u.s("mobile")).with("token", u.s("token"))
                .with("ident", u.n("ident")).with("realname", u.s("realname")).with("avatar", u.s("avatar"))
                .with("album", u.s("album")).with("profiels", u.s("profiels")).with("gender", u.n("gender"))
                .with("gender_text", u.n("gender") == 10 ? "男" : u.n("gender") == 20 ? "女" : "")
                .with("ident_text", u.n("ident") == 10 ? "人才" : u.n("ident") == 20 ? "老板" : "游客")
                .with("user_sig", "sig-" + u.get("uid")).with("invcode", "INV" + u.get("uid"))
                .with("inv_url", server.baseUrl() + "/invite?code=INV" + u.get("uid"))
                .with("is_auth", -10).with("is_auth_text", "未认证").with("id_name", "").with("id_number", "")
                .with("id_card_pic", new ArrayList<String>())
                .with("is_adopt", (u.n("ident") == 10 || u.n("ident") == 20) && !u.s("realname").isEmpty() ? "已入驻" : "未入驻")
                .with("star", server.area(TalentsApi.class).star(u))
                .with("state_text", u.s("realname").isEmpty() || u.s("avatar").isEmpty() ? "未完善" : "已完善")
                .with("money", "0.00").with("pay_password", -10)
                .with("pay_tips", "平台收取项目金额的" + Math.round(ProjectApi.money(ProjectApi.FINAL_TAKES) * 100) + "%作为服务费")
                .with("total_number", "0").with("surp_number", "0").with("dec_number", "0").with("count_number", "0");
        info.putAll(server.area(ProjectApi.class).counters(u));
        for (Map.Entry<String, Object> e : u.entrySet()) {
            String k = e.getKey();
            if (!k.equals("password") && !k.equals("arr_service_type") && !k.equals("teacher_labe") && e.getValue() != null) {
                info.put(k, e.getValue());
            }
        }
        List<Db.Rec> arrProject = new ArrayList<>();
        synchronized (projects) {
            for (Db.Rec p : projects) {
                if (p.n("uid") == u.n("uid")) {
                    arrProject.add(p);
                }
            }
        }
        Db.Rec teacher = new Db.Rec()
                .with("arr_service_type", u.get("arr_service_type") == null ? new ArrayList<>() : u.get("arr_service_type"))
                .with("arr_project", arrProject)
                .with("teacher_labe", u.get("teacher_labe") == null ? new ArrayList<>() : u.get("teacher_labe"));
        return new Db.Rec().with("user_info", info).with("teacher_info", teacher);
    }

    private Db.Rec newUser(String mobile, String password) {
        Db.Rec u = server.db.addUser(mobile, password);
        u.with("realname", "").with("gender", 0).with("avatar", "");
        return u;
    }

    private Db.Rec byInvcode(String code) {
        synchronized (server.db) {
            for (Db.Rec u : server.db.users) {
                if (!code.isEmpty() && code.equals("INV" + u.get("uid"))) {
                    return u;
                }
            }
        }
        return null;
    }

    private static String mobile(StubServer.Req req) {
        String m = req.p("mobile");
        if (!m.matches("1\\d{10}")) {
            throw new StubServer.Fail(0, "请输入正确的手机号码");
        }
        return m;
    }

    private void checkCode(String mobile, String code) {
        String sent = server.db.codes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Fail(0, "验证码错误");
        }
    }

    /** Profile keys of registerTeacher and editPersonalDatea. */
    private void profile(Db.Rec u, StubServer.Req req) {
        if (req.p("realname").isEmpty()) {
            throw new StubServer.Fail(0, "请输入姓名");
        }
        u.with("realname", req.p("realname")).with("gender", req.i("gender", 0)).with("album", req.p("album"))
                .with("avatar", req.p("avatar")).with("profiels", req.p("profiels"));
        List<Db.Rec> types = new ArrayList<>();
        for (String id : req.p("service_type_id").split(",")) {
            if (!id.trim().isEmpty()) {
                Db.Rec t = serviceType(Integer.parseInt(id.trim()));
                types.add(new Db.Rec().with("service_type_id", t.n("service_type_id")).with("service_type_title", t.s("title")));
            }
        }
        List<Db.Rec> labes = new ArrayList<>();
        for (String id : req.p("labe_id").split(",")) {
            if (!id.trim().isEmpty()) {
                labes.add(new Db.Rec().with("labe_id", Integer.parseInt(id.trim())).with("labe_title", labelTitle(Integer.parseInt(id.trim()))));
            }
        }
        u.with("arr_service_type", types).with("teacher_labe", labes);
    }

    private Db.Rec serviceType(int id) {
        synchronized (serviceTypes) {
            for (Db.Rec t : serviceTypes) {
                if (t.n("service_type_id") == id) {
                    return t;
                }
            }
        }
        throw new StubServer.Fail(0, "服务类型不存在");
    }

    private String labelTitle(int id) {
        synchronized (labels) {
            for (Db.Rec g : labels) {
                for (Object c : (List<?>) g.get("child")) {
                    if (((Db.Rec) c).n("labe_id") == id) {
                        return ((Db.Rec) c).s("title");
                    }
                }
            }
        }
        throw new StubServer.Fail(0, "标签不存在");
    }

    private Db.Rec addProject(Db.Rec u, String typeId, String name, String price, String describe) {
        Db.Rec type = serviceType(Integer.parseInt(typeId.trim().isEmpty() ? "0" : typeId.trim()));
        Db.Rec p = new Db.Rec().with("teacher_project_id", server.db.nextId()).with("uid", u.n("uid"))
                .with("service_type_id", type.n("service_type_id")).with("service_type_name", type.s("title"))
                .with("title", type.s("title")).with("project_name", name).with("price", price)
                .with("describe", describe).with("state", 20);
        projects.add(p);
        return p;
    }

    private Db.Rec ownProject(Db.Rec u, int id) {
        synchronized (projects) {
            for (Db.Rec p : projects) {
                if (p.n("teacher_project_id") == id && p.n("uid") == u.n("uid")) {
                    return p;
                }
            }
        }
        throw new StubServer.Fail(0, "服务项目不存在");
    }

    private Db.Rec newStore(Db.Rec u) {
        Db.Rec s = new Db.Rec().with("store_id", server.db.nextId()).with("uid", u.n("uid")).with("state", 0)
                .with("audit_remark", "");
        stores.add(s);
        return s;
    }

    private static void storeFields(Db.Rec s, List<?> album, String name, String license, String brand, String intro,
                                    String province, String city, String area, String address) {
        s.with("store_album", new ArrayList<>(album)).with("store_name", name).with("license_pic", license)
                .with("store_brand", brand).with("store_porfiels", intro).with("province", province)
                .with("city", city).with("area", area).with("loctions", address);
    }

    private static List<?> album(String json) {
        List<?> l = json.isEmpty() ? null : StubServer.GSON.fromJson(json, List.class);
        return l == null ? new ArrayList<>() : l;
    }

    private static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
