/*
 * Stand-in backend (see StubServer): the endpoints of the Project area — the projects a boss
 * publishes (customer.CustomerProject), the boss's stores (customer.CustomerStores getList, getFind,
 * storesDel; the stores themselves live in CoreApi.stores, which creates and updates them), orders
 * and their payment (payment.WeChatPay), schedules, cancelling, refunds and settlements
 * (payment.OrderManage), comments, and the reasons lists (common.PublicFunction).
 *
 * A project moves through the states the screens switch on:
 *   10 待审核 (created or edited; the stand-in operator approves it AUDIT_DELAY_MS later, or approve())
 *   20 沟通中 (in the project pool; teachers may apply)
 *   30 招募中 (a teacher applied: an unpaid order exists)
 *   40 待服务 (the boss paid the order)
 *   50 服务中 (the teacher set a first schedule)
 *   60 待评价 (the settlement was agreed)
 *   70 已完成 (the boss rated the service)
 *   99 已关闭 (the teacher agreed to a refund)
 * after_state: 0 none, 10 a settlement was filed (settle), 20 a refund was filed (refund).
 * Cancelling a paid order (40) returns the project to 20 and the money to the boss's wallet.
 *
 * State other areas may read: projects (records as stored, see newProject), orders, comments
 * {store_project_id, teacher_uid, boss_uid, mark, content, picture, store_name, store_album, title,
 * create_time}; listRow(project, viewer) gives a MyProjectListEntity row, myProjects(user) a user's
 * rows. A paid order is also a TalentsApi contract, a comment also a TalentsApi comment; each event
 * is a ChatApi platform message to the other party (types 25-90 open the details, 35 the payment). Wallets and the payment password are MineApi's (addMoney, checkPayPassword); paid(order) is
 * the payment provider's notice that a project order was paid.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ProjectApi {

    final StubServer server;

    public final List<Db.Rec> projects = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Orders: order_id, order_number, store_project_id, apply_uid, boss_uid, unit_price, total_price, days, pay_state (10 unpaid, 20 paid, 30 cancelled), pay_time. */
    public final List<Db.Rec> orders = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> comments = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Reasons for cancelling an order and for a refund (reference data). */
    public final List<Db.Rec> cancelCauses = new ArrayList<>();
    public final List<Db.Rec> refundReasons = new ArrayList<>();
    /** How long the stand-in operator takes to approve a new or edited project. */
    private static final long AUDIT_DELAY_MS = 5000;
    /** The platform's commission on a teacher's income (operator setting). */
    static final String FINAL_TAKES = "0.1";
    private static final int PAGE = 10;

    ProjectApi(StubServer server) {
        this.server = server;
        for (String t : new String[]{"老师时间冲突", "项目需求变更", "双方协商一致取消", "其他原因"}) {
            cancelCauses.add(new Db.Rec().with("title", t));
        }
        for (String t : new String[]{"老师未按约定时间到店", "服务效果与预期不符", "老师服务态度差", "其他原因"}) {
            refundReasons.add(new Db.Rec().with("title", t));
        }

        // ---- projects ----
        route("customer.CustomerProject/myProjectList", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> list = new ArrayList<>();
            for (Db.Rec p : myProjects(u)) {
                if (req.p("is_invite").isEmpty() || p.n("state") == 20) {
                    list.add(p);
                }
            }
            int limit = req.i("limit", PAGE);
            return new Db.Rec().with("list", list.subList(0, Math.min(limit, list.size()))).with("total", list.size());
        });
        route("customer.CustomerProject/projectPondList", req -> {
            String name = req.p("project_name").trim();
            Db.Rec viewer = req.user();
            List<Db.Rec> all = new ArrayList<>();
            for (Db.Rec p : newestFirst()) {
                if (p.n("state") == 20 && p.s("project_name").contains(name)) {
                    all.add(listRow(p, viewer));
                }
            }
            int page = Math.max(1, req.i("page", 1));
            int from = Math.min((page - 1) * PAGE, all.size());
            return new Db.Rec().with("list", new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size()))))
                    .with("total", all.size());
        });
        route("customer.CustomerProject/getProjectDetails", req -> details(project(req.p("store_project_id"))));
        route("customer.CustomerProject/createData", req -> {
            Db.Rec u = req.needUser();
            if (u.n("ident") != 20) {
                throw new StubServer.Fail(0, "只有老板可以发起项目");
            }
            Db.Rec p = newProject(u);
            projectFields(p, u, req);
            return new Db.Rec().with("store_project_id", p.s("store_project_id"));
        });
        route("customer.CustomerProject/updateData", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = own(u, project(req.p("store_project_id")));
            if (p.n("state") > 30) {
                throw new StubServer.Fail(0, "项目已确认，无法修改");
            }
            projectFields(p, u, req);
            p.put("state", 10);
            p.put("audit_at", System.currentTimeMillis() + AUDIT_DELAY_MS);
            return null;
        });
        route("customer.CustomerProject/projectDelect", req -> {
            Db.Rec p = own(req.needUser(), project(req.p("store_project_id")));
            if (p.n("state") > 30 && p.n("state") < 70) {
                throw new StubServer.Fail(0, "项目进行中，无法删除");
            }
            projects.remove(p);
            for (Db.Rec o : ordersOf(p)) {
                o.put("pay_state", 30);
            }
            return null;
        });

        // ---- orders and payment ----
        route("customer.CustomerProject/applyProject", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = project(req.p("store_project_id"));
            if (u.n("ident") != 10) {
                throw new StubServer.Fail(0, "只有人才可以接单");
            }
            Db.Rec current = order(p);
            if (p.n("state") != 20 && !(p.n("state") == 30 && current != null && current.n("apply_uid") == u.n("uid"))) {
                throw new StubServer.Fail(0, p.n("state") < 20 ? "项目审核中" : "该项目已被其他老师接单");
            }
            double unit = money(req.p("unit_price"));
            int days = req.i("project_day", 0);
            if (unit <= 0 || days <= 0) {
                throw new StubServer.Fail(0, "请输入单价和服务天数");
            }
            Db.Rec o = current;
            if (o == null) {
                o = new Db.Rec().with("order_id", String.valueOf(server.db.nextId()))
                        .with("order_number", "XM" + System.currentTimeMillis() + server.db.nextId())
                        .with("store_project_id", p.s("store_project_id")).with("apply_uid", u.n("uid"))
                        .with("boss_uid", p.n("uid")).with("pay_state", 10).with("pay_time", "")
                        .with("create_time", now());
                orders.add(o);
            }
            // The total is what the days at the unit price come to (the app sends it computed so).
            o.with("unit_price", fmt(unit)).with("days", days).with("total_price", fmt(unit * days));
            p.put("state", 30);
            note(p.n("uid"), 35, "老师申请接单", u.s("realname") + "申请接单「" + p.s("project_name") + "」，请尽快支付", p, o);
            return new Db.Rec().with("order_id", o.s("order_id")).with("order_number", o.s("order_number"))
                    .with("total_price", o.s("total_price"));
        });
        route("customer.CustomerProject/chatProjectDetails", req -> {
            Db.Rec o = orderById(req.p("order_id"));
            Db.Rec p = project(o.s("store_project_id"));
            Db.Rec boss = user(p.n("uid"));
            Db.Rec teacher = user(o.n("apply_uid"));
            return new Db.Rec().with("project_name", p.s("project_name")).with("avatar", boss.s("avatar"))
                    .with("realname", boss.s("realname")).with("title", p.s("type_title"))
                    .with("budget_price", p.s("budget_price")).with("slot_time", p.s("slot_time"))
                    .with("describe", p.s("describe")).with("project_day", p.s("project_day"))
                    .with("to_avatar", teacher.s("avatar")).with("to_name", teacher.s("realname"))
                    .with("star", star(teacher)).with("unit_price", o.s("unit_price")).with("days", o.n("days"))
                    .with("total_price", o.s("total_price")).with("pay_state", o.n("pay_state"))
                    .with("relation_id", p.s("store_project_id")).with("order_id", o.s("order_id"))
                    .with("order_number", o.s("order_number"));
        });
        route("payment.WeChatPay/smallChangePay", req -> {
            Db.Rec u = req.needUser();
            Db.Rec o = payable(u, req.p("order_id"));
            if (!MineApi.hasPayPassword(u)) {
                throw new StubServer.Fail(0, "请先设置支付密码");
            }
            if (!MineApi.checkPayPassword(u, req.p("pay_password"))) {
                throw new StubServer.Fail(0, "支付密码错误");
            }
            double total = money(o.s("total_price"));
            if (u.d("money") + 1e-9 < total) {
                throw new StubServer.Fail(0, "钱包余额不足");
            }
            addMoney(u, -total, "项目支付", o.s("order_number"));
            paid(o);
            return null;
        });
        route("payment.WeChatPay/aliArousePay", req -> {
            Db.Rec o = payable(req.needUser(), req.p("order_id"));
            return aliOrder(o);
        });
        route("payment.WeChatPay/wechatArousePay", req -> {
            Db.Rec o = payable(req.needUser(), req.p("order_id"));
            if (!o.s("order_number").equals(req.p("order_number"))) {
                throw new StubServer.Fail(0, "订单号错误");
            }
            return wxPrepay(o);
        });
        route("payment.OrderManage/cancelOrder", req -> {
            Db.Rec u = req.needUser();
            Db.Rec o = orderById(req.p("order_id"));
            Db.Rec p = project(o.s("store_project_id"));
            if (o.n("apply_uid") != u.n("uid") && o.n("boss_uid") != u.n("uid")) {
                throw new StubServer.Fail(0, "无权操作该订单");
            }
            if (p.n("state") != 40 || o.n("pay_state") != 20) {
                throw new StubServer.Fail(0, "当前订单无法取消");
            }
            if (req.p("option_title").isEmpty()) {
                throw new StubServer.Fail(0, "请选择取消订单原因");
            }
            o.with("pay_state", 30).with("cancel_reason", req.p("option_title")).with("cancel_describe", req.p("describe"))
                    .with("cancel_uid", u.n("uid"));
            addMoney(user(o.n("boss_uid")), money(o.s("total_price")), "取消订单退款", o.s("order_number"));
            p.put("state", 20);
            p.put("cap_gap", new ArrayList<Db.Rec>());
            note(u.n("uid") == o.n("boss_uid") ? o.n("apply_uid") : o.n("boss_uid"), 45, "订单已取消",
                    "「" + p.s("project_name") + "」的订单已取消：" + req.p("option_title"), p, o);
            return null;
        });

        // ---- schedules ----
        route("customer.CustomerProject/actionServiceProject", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = project(req.p("store_project_id"));
            Db.Rec o = teacherOrder(u, p);
            if (p.n("state") != 40 && p.n("state") != 50) {
                throw new StubServer.Fail(0, "当前项目无法安排档期");
            }
            int days = days(req);
            if (days > restDays(p, o)) {
                throw new StubServer.Fail(0, "服务天数不能大于剩余天数");
            }
            String[] between = between(req);
            caps(p).add(new Db.Rec().with("cap_gap_id", String.valueOf(server.db.nextId()))
                    .with("start_time", between[0]).with("end_time", between[1]).with("project_day", days));
            p.put("state", 50);
            return null;
        });
        route("customer.CustomerProject/editCapGap", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = project(req.p("store_project_id"));
            Db.Rec o = teacherOrder(u, p);
            Db.Rec cap = cap(p, req.p("cap_gap_id"));
            if (p.n("state") > 50) {
                throw new StubServer.Fail(0, "服务已结束，无法修改档期");
            }
            int days = days(req);
            if (days > restDays(p, o) + cap.n("project_day")) {
                throw new StubServer.Fail(0, "服务天数不能大于剩余天数");
            }
            String[] between = between(req);
            cap.with("start_time", between[0]).with("end_time", between[1]).with("project_day", days);
            return null;
        });
        route("customer.CustomerProject/capGapDel", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = projectOfCap(req.p("cap_gap_id"));
            teacherOrder(u, p);
            if (caps(p).size() < 2) {
                throw new StubServer.Fail(0, "至少保留一个档期");
            }
            caps(p).remove(cap(p, req.p("cap_gap_id")));
            return null;
        });

        // ---- settlement ----
        route("customer.CustomerProject/endServiceProject", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = project(req.p("store_project_id"));
            Db.Rec o = order(p);
            if (p.n("state") != 50 || o == null) {
                throw new StubServer.Fail(0, "项目不在服务中");
            }
            if (u.n("uid") != p.n("uid") && u.n("uid") != o.n("apply_uid")) {
                throw new StubServer.Fail(0, "无权操作该项目");
            }
            Db.Rec refund = (Db.Rec) p.get("refund");
            if (p.n("after_state") == 20 && refund != null && refund.n("state") == 10) {
                throw new StubServer.Fail(0, "退款处理中，无法结算");
            }
            Db.Rec settle = (Db.Rec) p.get("settle");
            if (p.n("after_state") == 10 && settle != null && settle.n("state") == 10) {
                throw new StubServer.Fail(0, "结算审核中");
            }
            int has = req.i("has_service_days", -1);
            if (has < 0 || has > o.n("days")) {
                throw new StubServer.Fail(0, "实际服务天数错误");
            }
            double amount = has * money(o.s("unit_price"));
            p.put("settle", new Db.Rec().with("end_project_id", String.valueOf(server.db.nextId()))
                    .with("uid", String.valueOf(u.n("uid"))).with("state", 10).with("title", "等待对方确认结算")
                    .with("has_service_days", String.valueOf(has)).with("not_service_days", String.valueOf(o.n("days") - has))
                    .with("amount", fmt(amount)).with("refund_amount", fmt(money(o.s("total_price")) - amount))
                    .with("remarks", "").with("create_time", now()).with("audit_time", "")
                    .with("end_time", System.currentTimeMillis() / 1000 + TimeUnit.DAYS.toSeconds(7)));
            p.put("after_state", 10);
            note(u.n("uid") == p.n("uid") ? o.n("apply_uid") : p.n("uid"), 80, "结算申请", "「" + p.s("project_name") + "」对方申请结算，请确认", p, o);
            return null;
        });
        route("payment.OrderManage/settlementHandle", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = null;
            synchronized (projects) {
                for (Db.Rec x : projects) {
                    Db.Rec s = (Db.Rec) x.get("settle");
                    if (s != null && s.s("end_project_id").equals(req.p("end_project_id"))) {
                        p = x;
                    }
                }
            }
            if (p == null) {
                throw new StubServer.Fail(0, "结算不存在");
            }
            Db.Rec settle = (Db.Rec) p.get("settle");
            Db.Rec o = order(p);
            if (settle.n("state") != 10) {
                throw new StubServer.Fail(0, "结算已处理");
            }
            if (settle.s("uid").equals(String.valueOf(u.n("uid")))
                    || (u.n("uid") != p.n("uid") && u.n("uid") != o.n("apply_uid"))) {
                throw new StubServer.Fail(0, "请等待对方处理结算");
            }
            int state = req.i("state", 0);
            if (state == 20) {
                double amount = money(settle.s("amount"));
                settle.with("state", 20).with("title", "结算成功").with("audit_time", now()).with("remarks", "结算金额已存入钱包");
                Db.Rec teacher = user(o.n("apply_uid"));
                Db.Rec boss = user(p.n("uid"));
                addMoney(teacher, amount - amount * money(FINAL_TAKES), "项目结算", o.s("order_number"));
                if (money(settle.s("refund_amount")) > 0) {
                    addMoney(boss, money(settle.s("refund_amount")), "项目结算退回", o.s("order_number"));
                }
                commission(teacher, 10, p, o, amount);
                commission(boss, 20, p, o, amount);
                p.put("state", 60);
                note(Integer.parseInt(settle.s("uid")), 85, "结算成功", "「" + p.s("project_name") + "」结算成功", p, o);
            } else if (state == 30) {
                settle.with("state", 30).with("title", "对方拒绝结算").with("audit_time", now());
                note(Integer.parseInt(settle.s("uid")), 85, "结算被拒绝", "「" + p.s("project_name") + "」对方拒绝结算", p, o);
            } else {
                throw new StubServer.Fail(0, "处理状态错误");
            }
            return null;
        });

        // ---- refunds ----
        route("payment.OrderManage/reFundApply", req -> {
            Db.Rec u = req.needUser();
            Db.Rec o = orderById(req.p("order_id"));
            Db.Rec p = project(o.s("store_project_id"));
            own(u, p);
            if (p.n("state") != 50) {
                throw new StubServer.Fail(0, "项目不在服务中，无法退款");
            }
            Db.Rec old = (Db.Rec) p.get("refund");
            if (p.n("after_state") == 20 && old != null && old.n("state") == 10) {
                throw new StubServer.Fail(0, "退款申请处理中");
            }
            Db.Rec settle = (Db.Rec) p.get("settle");
            if (p.n("after_state") == 10 && settle != null && settle.n("state") == 10) {
                throw new StubServer.Fail(0, "结算审核中，无法退款");
            }
            Db.Rec refund = new Db.Rec().with("refund_id", String.valueOf(server.db.nextId()))
                    .with("refund_number", "TK" + System.currentTimeMillis()).with("order_id", o.s("order_id"))
                    .with("create_time", now()).with("audit_time", "").with("remarks", "");
            refundFields(refund, req, o);
            p.put("refund", refund);
            p.put("after_state", 20);
            note(o.n("apply_uid"), 50, "退款申请", "「" + p.s("project_name") + "」老板申请退款，请处理", p, o);
            return null;
        });
        route("payment.OrderManage/reFundApplyUpdate", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = projectOfRefund(req.p("refund_id"));
            own(u, p);
            Db.Rec refund = (Db.Rec) p.get("refund");
            if (refund.n("state") != 10) {
                throw new StubServer.Fail(0, "退款申请已处理");
            }
            refundFields(refund, req, order(p));
            return null;
        });
        route("payment.OrderManage/applyRefundDel", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = projectOfRefund(req.p("refund_id"));
            own(u, p);
            if (((Db.Rec) p.get("refund")).n("state") != 10) {
                throw new StubServer.Fail(0, "退款申请已处理");
            }
            p.remove("refund");
            p.put("after_state", 0);
            return null;
        });
        route("payment.OrderManage/handleRefund", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = projectOfRefund(req.p("refund_id"));
            Db.Rec o = order(p);
            Db.Rec refund = (Db.Rec) p.get("refund");
            if (o == null || o.n("apply_uid") != u.n("uid")) {
                throw new StubServer.Fail(0, "无权处理该退款");
            }
            if (refund.n("state") != 10) {
                throw new StubServer.Fail(0, "退款申请已处理");
            }
            int state = req.i("state", 0);
            if (state == 20) {
                refund.with("state", 20).with("title", "退款成功").with("audit_time", now()).with("remarks", "退款金额已退回老板钱包");
                addMoney(user(p.n("uid")), money(refund.s("refund_price")), "项目退款", refund.s("refund_number"));
                p.put("state", 99);
                note(p.n("uid"), 55, "退款成功", "「" + p.s("project_name") + "」老师已同意退款", p, o);
            } else if (state == 30) {
                refund.with("state", 30).with("title", "老师拒绝退款").with("audit_time", now());
                note(p.n("uid"), 55, "退款被拒绝", "「" + p.s("project_name") + "」老师拒绝退款", p, o);
            } else {
                throw new StubServer.Fail(0, "处理状态错误");
            }
            return null;
        });

        // ---- comments ----
        route("customer.CustomerProject/createComment", req -> {
            Db.Rec u = req.needUser();
            Db.Rec p = own(u, project(req.p("store_project_id")));
            if (p.n("state") != 60) {
                throw new StubServer.Fail(0, "当前项目无法评价");
            }
            int mark = req.i("mark", 0);
            if (mark < 1 || mark > 5) {
                throw new StubServer.Fail(0, "请选择评分");
            }
            if (req.p("content").trim().isEmpty()) {
                throw new StubServer.Fail(0, "请输入评价内容");
            }
            Db.Rec store = store(p.n("store_id"));
            Db.Rec c = new Db.Rec().with("store_project_id", p.s("store_project_id"))
                    .with("teacher_uid", order(p).n("apply_uid")).with("boss_uid", u.n("uid")).with("mark", mark)
                    .with("content", req.p("content").trim()).with("picture", pictures(req.p("picture")))
                    .with("store_name", store == null ? "" : store.s("store_name"))
                    .with("store_album", store == null ? new ArrayList<>() : store.get("store_album"))
                    .with("title", p.s("project_name")).with("create_time", now());
            comments.add(c);
            server.area(TalentsApi.class).addComment(u, user(order(p).n("apply_uid")), p.s("project_name"), p.s("type_title"),
                    c.s("store_name"), pictures(StubServer.GSON.toJson(c.get("store_album"))), mark, c.s("content"), pictures(req.p("picture")));
            p.put("state", 70);
            note(order(p).n("apply_uid"), 90, "收到评价", "「" + p.s("project_name") + "」老板评价了您的服务", p, order(p));
            return null;
        });

        // ---- stores (records in CoreApi.stores) ----
        route("customer.CustomerStores/getList", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> list = new ArrayList<>();
            CoreApi core = server.area(CoreApi.class);
            synchronized (core.stores) {
                for (Db.Rec s : core.stores) {
                    if (s.n("uid") == u.n("uid")) {
                        Db.Rec row = new Db.Rec();
                        row.putAll(s);
                        list.add(row.with("state_text", storeStateText(s.n("state"))));
                    }
                }
            }
            Collections.reverse(list);
            return new Db.Rec().with("list", list).with("total", list.size());
        });
        route("customer.CustomerStores/getFind", req -> {
            Db.Rec s = store(req.i("store_id", 0));
            if (s == null) {
                throw new StubServer.Fail(0, "门店不存在");
            }
            Db.Rec row = new Db.Rec();
            row.putAll(s);
            return row.with("state_text", storeStateText(s.n("state")));
        });
        route("customer.CustomerStores/storesDel", req -> {
            Db.Rec u = req.needUser();
            Db.Rec s = store(req.i("store_id", 0));
            if (s == null || s.n("uid") != u.n("uid")) {
                throw new StubServer.Fail(0, "门店不存在");
            }
            synchronized (projects) {
                for (Db.Rec p : projects) {
                    if (p.n("store_id") == s.n("store_id") && p.n("state") >= 30 && p.n("state") < 70) {
                        throw new StubServer.Fail(0, "该门店有进行中的项目，无法删除");
                    }
                }
            }
            server.area(CoreApi.class).stores.remove(s);
            return null;
        });

        // ---- reference data ----
        route("common.PublicFunction/cancelCause", req -> new ArrayList<>(cancelCauses));
        route("common.PublicFunction/cancelPrice", req -> new ArrayList<>(refundReasons));
    }

    /** Every handler runs under this object's lock, after pending audits are done. */
    private void route(String path, StubServer.Api api) {
        server.route(path, req -> {
            synchronized (ProjectApi.this) {
                audit();
                return api.handle(req);
            }
        });
    }

    // ---------------------------------------------------------------- projects

    /** The stand-in operator: approves projects whose audit time has come. */
    private void audit() {
        long now = System.currentTimeMillis();
        synchronized (projects) {
            for (Db.Rec p : projects) {
                if (p.n("state") == 10 && (!(p.get("audit_at") instanceof Number) || ((Number) p.get("audit_at")).longValue() <= now)) {
                    p.put("state", 20);
                    note(p.n("uid"), 25, "项目审核通过", "您的项目「" + p.s("project_name") + "」已通过审核", p, null);
                }
            }
        }
    }

    /** Approves a project at once (as the operator would), e.g. for a test. */
    public synchronized void approve(String storeProjectId) {
        Db.Rec p = project(storeProjectId);
        if (p.n("state") == 10) {
            p.put("audit_at", 0L);
            audit();
        }
    }

    private Db.Rec newProject(Db.Rec boss) {
        Db.Rec p = new Db.Rec().with("store_project_id", String.valueOf(server.db.nextId())).with("uid", boss.n("uid"))
                .with("state", 10).with("after_state", 0).with("audit_at", System.currentTimeMillis() + AUDIT_DELAY_MS)
                .with("create_time", now()).with("cap_gap", new ArrayList<Db.Rec>());
        projects.add(p);
        return p;
    }

    /** The form of createData/updateData. */
    private void projectFields(Db.Rec p, Db.Rec boss, StubServer.Req req) {
        if (req.p("project_name").trim().isEmpty()) {
            throw new StubServer.Fail(0, "请输入项目名称");
        }
        Db.Rec type = null;
        CoreApi core = server.area(CoreApi.class);
        synchronized (core.serviceTypes) {
            for (Db.Rec t : core.serviceTypes) {
                if (t.n("service_type_id") == req.i("service_type_id", 0)) {
                    type = t;
                }
            }
        }
        if (type == null) {
            throw new StubServer.Fail(0, "请选择项目类型");
        }
        Db.Rec store = store(req.i("store_id", 0));
        if (store == null || store.n("uid") != boss.n("uid")) {
            throw new StubServer.Fail(0, "请选择参与的门店");
        }
        if (req.p("slot_time").isEmpty()) {
            throw new StubServer.Fail(0, "请选择档期时间");
        }
        if (req.i("project_day", 0) <= 0) {
            throw new StubServer.Fail(0, "请输入服务天数");
        }
        if (money(req.p("budget_price")) <= 0) {
            throw new StubServer.Fail(0, "请输入项目预算");
        }
        p.with("project_name", req.p("project_name").trim()).with("service_type_id", type.n("service_type_id"))
                .with("type_title", type.s("title")).with("store_id", store.n("store_id"))
                .with("slot_time", req.p("slot_time")).with("budget_price", req.p("budget_price"))
                .with("describe", req.p("describe")).with("project_day", String.valueOf(req.i("project_day", 0)));
    }

    public synchronized Db.Rec project(String id) {
        synchronized (projects) {
            for (Db.Rec p : projects) {
                if (p.s("store_project_id").equals(id)) {
                    return p;
                }
            }
        }
        throw new StubServer.Fail(0, "项目不存在");
    }

    private Db.Rec own(Db.Rec u, Db.Rec p) {
        if (p.n("uid") != u.n("uid")) {
            throw new StubServer.Fail(0, "无权操作该项目");
        }
        return p;
    }

    private List<Db.Rec> newestFirst() {
        List<Db.Rec> list;
        synchronized (projects) {
            list = new ArrayList<>(projects);
        }
        Collections.reverse(list);
        return list;
    }

    /** A user's projects as MyProjectListEntity rows: a boss's own, a teacher's taken (not cancelled) ones. */
    public synchronized List<Db.Rec> myProjects(Db.Rec u) {
        List<Db.Rec> list = new ArrayList<>();
        for (Db.Rec p : newestFirst()) {
            Db.Rec o = order(p);
            if (p.n("uid") == u.n("uid") || (o != null && o.n("apply_uid") == u.n("uid"))) {
                list.add(listRow(p, u));
            }
        }
        return list;
    }

    /**
     * The Mine tab's counters of a user: count_Project (projects published as a boss or taken as a
     * teacher), count_price (the paid orders' total), action_project (those paid and not yet settled).
     */
    public synchronized Db.Rec counters(Db.Rec u) {
        int count = 0, active = 0;
        double total = 0;
        for (Db.Rec p : newestFirst()) {
            Db.Rec o = order(p);
            boolean boss = p.n("uid") == u.n("uid");
            if (!boss && (o == null || o.n("apply_uid") != u.n("uid"))) {
                continue;
            }
            count++;
            if (o != null && o.n("pay_state") == 20) {
                total += money(o.s("total_price"));
                active += p.n("state") == 40 || p.n("state") == 50 ? 1 : 0;
            }
        }
        return new Db.Rec().with("count_Project", String.valueOf(count)).with("count_price", fmt(total))
                .with("action_project", String.valueOf(active));
    }

    /** One MyProjectListEntity / ProjectPoolListEntity row of a project, as the viewer sees it. */
    public synchronized Db.Rec listRow(Db.Rec p, Db.Rec viewer) {
        Db.Rec s = store(p.n("store_id"));
        Db.Rec o = order(p);
        Db.Rec other = null;
        if (o != null) {
            other = user(viewer != null && viewer.n("uid") == o.n("apply_uid") ? p.n("uid") : o.n("apply_uid"));
        }
        return new Db.Rec().with("store_project_id", p.s("store_project_id")).with("project_name", p.s("project_name"))
                .with("province", s == null ? "" : s.s("province")).with("city", s == null ? "" : s.s("city"))
                .with("area", s == null ? "" : s.s("area")).with("loctions", s == null ? "" : s.s("loctions"))
                .with("store_name", s == null ? "" : s.s("store_name")).with("store_brand", s == null ? "" : s.s("store_brand"))
                .with("store_album", s == null ? new ArrayList<>() : s.get("store_album"))
                .with("service_title", p.s("type_title")).with("budget_price", p.s("budget_price"))
                .with("payment_price", o == null ? "" : o.s("total_price")).with("slot_time", p.s("slot_time"))
                .with("describe", p.s("describe")).with("remark", s == null ? "" : s.s("audit_remark"))
                .with("days", o == null ? p.s("project_day") : String.valueOf(o.n("days")))
                .with("project_day", p.s("project_day")).with("state", p.n("state")).with("state_text", stateText(p.n("state")))
                .with("to_realname", other == null ? "" : other.s("realname")).with("is_invite", 0)
                .with("order_id", o == null ? "" : o.s("order_id")).with("order_number", o == null ? "" : o.s("order_number"));
    }

    /** The data of getProjectDetails (ProjectDetailsEntity.DataBean). */
    public synchronized Db.Rec details(Db.Rec p) {
        Db.Rec boss = user(p.n("uid"));
        Db.Rec o = order(p);
        Db.Rec d = new Db.Rec().with("store_project_id", p.s("store_project_id")).with("uid", String.valueOf(p.n("uid")))
                .with("avatar", boss.s("avatar")).with("realname", boss.s("realname"))
                .with("project_name", p.s("project_name")).with("service_type_id", p.n("service_type_id"))
                .with("type_title", p.s("type_title")).with("store_id", p.n("store_id"))
                .with("budget_price", p.s("budget_price")).with("slot_time", p.s("slot_time"))
                .with("project_day", p.s("project_day")).with("describe", p.s("describe"))
                .with("state", p.n("state")).with("state_text", stateText(p.n("state")))
                .with("after_state", p.n("after_state")).with("final_takes", FINAL_TAKES)
                .with("days", o == null ? p.s("project_day") : String.valueOf(o.n("days")))
                .with("rest_days", o == null ? 0 : restDays(p, o));
        Db.Rec s = store(p.n("store_id"));
        if (s != null) {
            d.put("store_info", new Db.Rec().with("store_id", s.n("store_id")).with("store_name", s.s("store_name"))
                    .with("province", s.s("province")).with("city", s.s("city")).with("area", s.s("area"))
                    .with("store_brand", s.s("store_brand")).with("loctions", s.s("loctions"))
                    .with("audit_remark", s.s("audit_remark")).with("store_album", s.get("store_album"))
                    .with("state", s.n("state")));
        }
        if (o != null) {
            Db.Rec t = user(o.n("apply_uid"));
            d.put("service_info", new Db.Rec().with("order_id", o.s("order_id")).with("order_number", o.s("order_number"))
                    .with("apply_uid", String.valueOf(o.n("apply_uid"))).with("avatar", t.s("avatar"))
                    .with("realname", t.s("realname")).with("star", star(t)).with("unit_price", o.s("unit_price"))
                    .with("days", o.n("days")).with("total_price", o.s("total_price"))
                    .with("payment_price", o.n("pay_state") == 20 ? o.s("total_price") : "0.00")
                    .with("pay_time", o.s("pay_time")));
        }
        if (p.get("refund") != null) {
            d.put("refund_info", p.get("refund"));
        }
        if (p.get("settle") != null) {
            d.put("settle_project_info", p.get("settle"));
        }
        List<Db.Rec> caps = new ArrayList<>();
        for (Db.Rec c : caps(p)) {
            caps.add(capRow(c));
        }
        d.put("cap_gap", caps);
        List<Db.Rec> cs = new ArrayList<>();
        synchronized (comments) {
            for (Db.Rec c : comments) {
                if (c.s("store_project_id").equals(p.s("store_project_id"))) {
                    cs.add(new Db.Rec().with("mark", c.n("mark")).with("content", c.s("content")).with("picture", c.get("picture")));
                }
            }
        }
        d.put("comment", cs);
        return d;
    }

    static String stateText(int state) {
        switch (state) {
            case 10: return "待审核";
            case 20: return "沟通中";
            case 30: return "招募中";
            case 40: return "待服务";
            case 50: return "服务中";
            case 60: return "待评价";
            case 70: return "已完成";
            default: return "已关闭";
        }
    }

    private static String storeStateText(int state) {
        return state == 30 ? "审核未通过" : state == 20 ? "已通过" : "审核中";
    }

    /** A platform message (ChatApi) about a project event; its types open the project details or the payment. */
    private void note(int uid, int type, String title, String content, Db.Rec p, Db.Rec o) {
        server.area(ChatApi.class).notify(uid, type, title, content, new Db.Rec()
                .with("store_project_id", p.s("store_project_id")).with("relation_id", p.s("store_project_id"))
                .with("order_id", o == null ? null : o.s("order_id")).with("order_number", o == null ? null : o.s("order_number")));
    }

    // ---------------------------------------------------------------- orders

    private List<Db.Rec> ordersOf(Db.Rec p) {
        List<Db.Rec> list = new ArrayList<>();
        synchronized (orders) {
            for (Db.Rec o : orders) {
                if (o.s("store_project_id").equals(p.s("store_project_id"))) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** The project's current order (paid, else unpaid), or null. */
    public synchronized Db.Rec order(Db.Rec p) {
        Db.Rec unpaid = null;
        for (Db.Rec o : ordersOf(p)) {
            if (o.n("pay_state") == 20) {
                return o;
            }
            if (o.n("pay_state") == 10) {
                unpaid = o;
            }
        }
        return unpaid;
    }

    private Db.Rec orderById(String id) {
        synchronized (orders) {
            for (Db.Rec o : orders) {
                if (o.s("order_id").equals(id)) {
                    return o;
                }
            }
        }
        throw new StubServer.Fail(0, "订单不存在");
    }

    /** The boss's unpaid order of a project awaiting payment. */
    private Db.Rec payable(Db.Rec u, String orderId) {
        Db.Rec o = orderById(orderId);
        if (o.n("boss_uid") != u.n("uid")) {
            throw new StubServer.Fail(0, "无权支付该订单");
        }
        if (o.n("pay_state") != 10) {
            throw new StubServer.Fail(0, o.n("pay_state") == 20 ? "订单已支付" : "订单已取消");
        }
        return o;
    }

    /** The payment provider's notice that a project order was paid (Alipay / WeChat). */
    public synchronized void paid(String orderId) {
        paid(orderById(orderId));
    }

    /** Marks an order paid: the project is confirmed (40), other unpaid orders of it are closed. */
    private void paid(Db.Rec o) {
        o.with("pay_state", 20).with("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        Db.Rec p = project(o.s("store_project_id"));
        p.put("state", 40);
        note(o.n("apply_uid"), 40, "订单已支付", "「" + p.s("project_name") + "」老板已支付，请开始服务", p, o);
        // The signing shows in the talents tab's ticker and books the talent's days from the slot time.
        Db.Rec s = store(p.n("store_id"));
        Date start = date(p.s("slot_time"));
        if (s != null && start != null) {
            String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(start.getTime() + TimeUnit.DAYS.toMillis(o.n("days") - 1)));
            server.area(TalentsApi.class).addContract(user(p.n("uid")), user(o.n("apply_uid")), p.s("project_name"), p.s("type_title"),
                    s.s("province"), s.s("city"), s.s("store_brand"), pictures(StubServer.GSON.toJson(s.get("store_album"))),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start), end);
        }
        for (Db.Rec other : ordersOf(p)) {
            if (other != o && other.n("pay_state") == 10) {
                other.put("pay_state", 30);
            }
        }
    }

    private Db.Rec teacherOrder(Db.Rec u, Db.Rec p) {
        Db.Rec o = order(p);
        if (o == null || o.n("pay_state") != 20 || o.n("apply_uid") != u.n("uid")) {
            throw new StubServer.Fail(0, "无权操作该项目");
        }
        return o;
    }

    // ---------------------------------------------------------------- schedules

    @SuppressWarnings("unchecked")
    private List<Db.Rec> caps(Db.Rec p) {
        return (List<Db.Rec>) p.get("cap_gap");
    }

    private Db.Rec cap(Db.Rec p, String id) {
        for (Db.Rec c : caps(p)) {
            if (c.s("cap_gap_id").equals(id)) {
                return c;
            }
        }
        throw new StubServer.Fail(0, "档期不存在");
    }

    private Db.Rec projectOfCap(String id) {
        synchronized (projects) {
            for (Db.Rec p : projects) {
                for (Db.Rec c : caps(p)) {
                    if (c.s("cap_gap_id").equals(id)) {
                        return p;
                    }
                }
            }
        }
        throw new StubServer.Fail(0, "档期不存在");
    }

    /** Days of the order not yet given a schedule. */
    private int restDays(Db.Rec p, Db.Rec o) {
        int used = 0;
        for (Db.Rec c : caps(p)) {
            used += c.n("project_day");
        }
        return o.n("days") - used;
    }

    private static int days(StubServer.Req req) {
        int days = req.i("project_day", 0);
        if (days <= 0) {
            throw new StubServer.Fail(0, "服务天数不能为0");
        }
        return days;
    }

    /** between_time: a JSON array [start, end] of dates. */
    private static String[] between(StubServer.Req req) {
        List<String> l;
        try {
            l = StubServer.GSON.fromJson(req.p("between_time"), new TypeToken<List<String>>() { }.getType());
        } catch (RuntimeException e) {
            l = null;
        }
        if (l == null || l.size() != 2 || date(l.get(0)) == null || date(l.get(1)) == null) {
            throw new StubServer.Fail(0, "请选择服务时间");
        }
        if (date(l.get(1)).before(date(l.get(0)))) {
            throw new StubServer.Fail(0, "服务时间不能大于结束时间");
        }
        return new String[]{l.get(0), l.get(1)};
    }

    /** A schedule row as the screens read it: dates with "/", the action state by today's date. */
    private Db.Rec capRow(Db.Rec c) {
        Date start = date(c.s("start_time"));
        Date end = date(c.s("end_time"));
        Date today = date(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        String action;
        int rest;
        if (today.before(start)) {
            action = "未开始";
            rest = c.n("project_day");
        } else if (today.after(end)) {
            action = "已结束";
            rest = 0;
        } else {
            action = "进行中";
            rest = Math.max(0, c.n("project_day") - (int) TimeUnit.MILLISECONDS.toDays(today.getTime() - start.getTime()));
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return new Db.Rec().with("cap_gap_id", c.s("cap_gap_id")).with("start_time", out.format(start))
                .with("end_time", out.format(end)).with("project_day", c.n("project_day"))
                .with("rest_days", rest).with("action_state", action);
    }

    private static Date date(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            f.setLenient(false);
            return f.parse(text.trim().replace('/', '-').replace('.', '-'));
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- refunds

    private void refundFields(Db.Rec refund, StubServer.Req req, Db.Rec o) {
        if (req.p("refund_reason").isEmpty()) {
            throw new StubServer.Fail(0, "请选择退款原因");
        }
        double price = money(req.p("refund_price"));
        if (price <= 0 || price > money(o.s("total_price"))) {
            throw new StubServer.Fail(0, "退款金额错误");
        }
        refund.with("state", 10).with("title", "等待老师处理退款").with("refund_reason", req.p("refund_reason"))
                .with("describe", req.p("describe")).with("refund_price", fmt(price))
                .with("has_service_days", req.p("has_service_days")).with("picture", pictures(req.p("picture")))
                .with("end_time", System.currentTimeMillis() / 1000 + TimeUnit.DAYS.toSeconds(7));
    }

    private Db.Rec projectOfRefund(String id) {
        synchronized (projects) {
            for (Db.Rec p : projects) {
                Db.Rec r = (Db.Rec) p.get("refund");
                if (r != null && r.s("refund_id").equals(id)) {
                    return p;
                }
            }
        }
        throw new StubServer.Fail(0, "退款申请不存在");
    }

    private static List<String> pictures(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<String> l = StubServer.GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
            return l == null ? new ArrayList<String>() : l;
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "图片格式错误");
        }
    }

    // ---------------------------------------------------------------- users, stores, money

    private Db.Rec user(int uid) {
        Db.Rec u = server.db.userById(uid);
        return u == null ? new Db.Rec() : u;
    }

    private String star(Db.Rec u) {
        return server.area(TalentsApi.class).star(u);
    }

    Db.Rec store(int id) {
        CoreApi core = server.area(CoreApi.class);
        synchronized (core.stores) {
            for (Db.Rec s : core.stores) {
                if (s.n("store_id") == id) {
                    return s;
                }
            }
        }
        return null;
    }

    /** Changes a wallet through MineApi, which writes the money record (type 30 in, -30 out). */
    private void addMoney(Db.Rec u, double amount, String remark, String orderNumber) {
        server.area(MineApi.class).addMoney(u, amount, amount < 0 ? -30 : 30, remark, orderNumber);
    }

    /** The share-out for the inviter of a settled project's teacher (10) or boss (20). */
    private void commission(Db.Rec invited, int takesType, Db.Rec p, Db.Rec o, double amount) {
        Db.Rec inviter = invited.get("inv_uid") == null ? null : server.db.userById(invited.n("inv_uid"));
        if (inviter != null && amount > 0) {
            server.area(MineApi.class).addCommission(inviter, invited, takesType, p.s("project_name"), o.s("order_number"), amount);
        }
    }

    /** The Alipay order string the app hands to the Alipay SDK for an order {order_id, order_number, total_price}. */
    static String aliOrder(Db.Rec o) {
        // Unlike a real Alipay app-pay order string, whose sign is a signature the merchant's
        // server computes over the other parameters, this string carries a fixed sign text and no
        // biz_content. Only out_trade_no, total_amount and subject carry order data, so the Alipay
        // SDK cannot complete a real payment with it.
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.s("order_number")
                + "&total_amount=" + o.s("total_price") + "&subject=" + o.s("order_id") + "&sign=stand-in";
    }

    /** The WeChat prepay the app hands to the WeChat SDK for an order (appid: the app's WeChat id). */
    static Db.Rec wxPrepay(Db.Rec o) {
        // Unlike WeChat's app payment, where prepayid comes from WeChat's unified order and
        // partnerid and sign are the merchant id and a signature over these fields, here the
        // prepayid is built locally from the order number and partnerid and sign are fixed texts.
        // Only noncestr and timestamp are fresh on each call.
        return new Db.Rec().with("appid", "YOUR_WECHAT_APP_ID").with("partnerid", "stand-in")
                .with("prepayid", "prepay" + o.s("order_number")).with("package", "Sign=WXPay")
                .with("noncestr", Long.toHexString(System.nanoTime()))
                .with("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).with("sign", "stand-in");
    }

    static double money(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
