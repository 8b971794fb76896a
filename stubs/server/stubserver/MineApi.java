/*
 * Stand-in backend (see StubServer): the endpoints of the Mine area — wallet (balance, money
 * records, recharge, withdrawal), bank cards, chat cards, payment password, real-name
 * authentication, phone change, invitations and share-outs, service projects and orders of the
 * signed-in user, feedback, help articles, share texts and report reasons.
 *
 * State other areas may read or use:
 *  - on the user (server.db.users, shown in getUserDetails' user_info by CoreApi): money ("0.00"
 *    text), pay_password (the 6-digit payment password; absent or -10 when not set), is_auth (10 authenticated) / is_auth_text /
 *    id_name / id_number / id_card_pic, total_number / surp_number / dec_number / count_number
 *    (chat-card uses: total bought, left, used, bought cards).
 *  - addMoney(user, delta, money_type, remark, order_number): changes the balance and writes a
 *    money record (money_type 10 recharge, 20 share-out, -10 withdrawal, -20 chat card; others
 *    free for other areas' payments). checkPayPassword(user, pin). useChatCard(user, title): one
 *    chat use off the user's cards, false when none is left. addCommission(...): a share-out to
 *    the inviter. paid(order_id): the payment provider's notice that an order of this area
 *    (chat card, recharge) was paid.
 *  - payment.WeChatPay/aliArousePay, wechatArousePay, smallChangePay answer for this area's
 *    orders and hand any other order to the endpoint registered before (another area's).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineApi {

    static final int TYPE_RECHARGE = 10;
    static final int TYPE_COMMISSION = 20;
    static final int TYPE_WITHDRAW = -10;
    static final int TYPE_CHAT_CARD = -20;

    final StubServer server;

    public final List<Db.Rec> banks = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> bankCards = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Chat cards on sale: card_id, card_name, sale_price, price, use_number, discount, tag. */
    public final List<Db.Rec> chatCards = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Bought chat cards: uid, card_name, create_time, card_json, use_number, left. */
    public final List<Db.Rec> userCards = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Chat-card uses: uid, title, create_time, use_number. */
    public final List<Db.Rec> cardUses = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Orders of this area: order_id, order_number, uid, kind (card|recharge), card_id, total_price, paid. */
    public final List<Db.Rec> orders = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Money records: money_record_id, uid, remark, order_number, create_times, money_type, money, user_money. */
    public final List<Db.Rec> moneyRecords = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> withdrawals = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Share-outs: uid (who gets it) plus the keys of getCommisMoney. */
    public final List<Db.Rec> commissions = Collections.synchronizedList(new ArrayList<Db.Rec>());
    /** Feedback and reports: uid, type (10 feedback, 20 report), title, content, picture, touid, create_time. */
    public final List<Db.Rec> feedback = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> helps = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<Db.Rec> reports = Collections.synchronizedList(new ArrayList<Db.Rec>());
    public final List<String> shareTexts = Collections.synchronizedList(new ArrayList<String>());
    /** Share-out rates (percent) and their explanation. */
    public final Db.Rec takes = new Db.Rec().with("teacher_takes", "5").with("stores_takes", "3")
            .with("explain", "邀请的老师或门店完成项目后，平台按项目金额的比例把分成存入你的钱包。");
    /** Users who proved themselves (old password or SMS code) and may set a new payment password. */
    private final Map<Integer, Boolean> payVerified = Collections.synchronizedMap(new LinkedHashMap<Integer, Boolean>());

    MineApi(StubServer server) {
        this.server = server;
        seed();

        // ---- bank cards ----
        server.route("common.PublicFunction/getBankList", req -> new Db.Rec().with("list", copy(banks)));
        server.route("customer.MySelf/getAllList", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> list = new ArrayList<>();
            for (Db.Rec c : copy(bankCards)) {
                if (c.n("uid") == u.n("uid")) {
                    list.add(c);
                }
            }
            return list;
        });
        server.route("customer.MySelf/createBankCard", req -> {
            Db.Rec u = req.needUser();
            Db.Rec card = new Db.Rec().with("user_bank_id", String.valueOf(server.db.nextId())).with("uid", u.n("uid"));
            cardFields(card, req);
            bankCards.add(card);
            return null;
        });
        server.route("customer.MySelf/updateBankCard", req -> {
            Db.Rec card = ownCard(req.needUser(), req.p("user_bank_id"));
            cardFields(card, req);
            return null;
        });

        // ---- wallet ----
        server.route("customer.MySelf/getMoneyRecord", req -> {
            Db.Rec u = req.needUser();
            Map<String, List<Db.Rec>> months = new LinkedHashMap<>();
            List<Db.Rec> mine = own(moneyRecords, u);
            Collections.reverse(mine);
            for (Db.Rec r : mine) {
                String t = r.s("create_times");
                String month = t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
                months.computeIfAbsent(month, k -> new ArrayList<>()).add(r);
            }
            List<Db.Rec> data = new ArrayList<>();
            for (Map.Entry<String, List<Db.Rec>> e : months.entrySet()) {
                data.add(new Db.Rec().with("title", e.getKey()).with("content", e.getValue()));
            }
            return data;
        });
        server.route("customer.MySelf/moneyRecordDetails", req -> {
            Db.Rec u = req.needUser();
            for (Db.Rec r : own(moneyRecords, u)) {
                if (r.s("money_record_id").equals(req.p("money_record_id"))) {
                    List<Db.Rec> rows = new ArrayList<>();
                    rows.add(row("交易类型", r.s("remark")));
                    rows.add(row("交易金额", (r.n("money_type") < 0 ? "-" : "+") + r.s("money")));
                    rows.add(row("订单号", r.s("order_number")));
                    rows.add(row("交易时间", r.s("create_times")));
                    rows.add(row("余额", r.s("user_money")));
                    return rows;
                }
            }
            throw new StubServer.Fail(0, "记录不存在");
        });
        server.route("payment.WeChatPay/reChargeMoney", req -> {
            Db.Rec u = req.needUser();
            double money = amount(req.p("money"), "充值金额要大于0");
            Db.Rec o = newOrder(u, "recharge", money);
            return orderReply(o, "余额充值");
        });
        server.route("customer.MySelf/getWithDraw", req -> {
            Db.Rec u = req.needUser();
            Db.Rec card = ownCard(u, req.p("user_bank_id"));
            double money = amount(req.p("money"), "提现金额要大于0");
            synchronized (u) {
                if (money > u.d("money") + 1e-9) {
                    throw new StubServer.Fail(0, "余额不足");
                }
                String number = "TX" + server.db.nextId();
                addMoney(u, -money, TYPE_WITHDRAW, "提现", number);
                double fee = Math.round(money * 0.6) / 100.0;
                String bankNumber = card.s("bank_number");
                withdrawals.add(new Db.Rec().with("uid", u.n("uid")).with("money", fmt(money))
                        .with("withdraw_number", number).with("bank_name", card.s("bank_name"))
                        .with("bank_number", "**** " + bankNumber.substring(Math.max(0, bankNumber.length() - 4)))
                        .with("user_money", u.s("money")).with("create_time", TalentsApi.now()).with("audit_time", "")
                        .with("fee_price", fmt(fee)).with("rate", "0.6%").with("state", 10).with("state_text", "审核中")
                        .with("audit_remarks", ""));
            }
            return null;
        });
        server.route("customer.CustomerMoney/getSomeMoney", req -> list(own(withdrawals, req.needUser()), req));
        server.route("customer.CustomerMoney/getCommisMoney", req -> list(own(commissions, req.needUser()), req));

        // ---- payment password ----
        server.route("customer.Customer/authPayPassword", req -> {
            Db.Rec u = req.needUser();
            if (!checkPayPassword(u, req.p("password"))) {
                throw new StubServer.Fail(0, "支付密码错误");
            }
            payVerified.put(u.n("uid"), true);
            return null;
        });
        server.route("customer.Customer/retrievePayPassword", req -> {
            Db.Rec u = req.needUser();
            String sent = server.db.codes.get(u.s("mobile"));
            if (!u.s("mobile").equals(req.p("mobile")) || sent == null || !sent.equals(req.p("mobile_code"))) {
                throw new StubServer.Fail(0, "验证码错误");
            }
            server.db.codes.remove(u.s("mobile"));
            payVerified.put(u.n("uid"), true);
            return null;
        });
        server.route("customer.Customer/reSetPayPassword", req -> {
            Db.Rec u = req.needUser();
            String pin = req.p("password");
            if (!pin.matches("\\d{6}")) {
                throw new StubServer.Fail(0, "支付密码为6位数字");
            }
            synchronized (u) {
                if (req.i("set_type", 10) == 10) {
                    if (hasPayPassword(u)) {
                        throw new StubServer.Fail(0, "支付密码已设置");
                    }
                } else if (payVerified.remove(u.n("uid")) == null) {
                    throw new StubServer.Fail(0, "请先验证身份");
                }
                u.put("pay_password", pin);
            }
            return null;
        });

        // ---- chat cards ----
        server.route("customer.MySelf/shopChatCardList", req -> new Db.Rec().with("list", copy(chatCards))
                .with("explain", "畅聊卡用于与未建立合作的人才或门店发起沟通，每次发起新的沟通扣除1次，购买后次数自动累加。"));
        server.route("payment.WeChatPay/createCard", req -> {
            Db.Rec u = req.needUser();
            Db.Rec card = null;
            for (Db.Rec c : copy(chatCards)) {
                if (c.n("card_id") == req.i("card_id", 0)) {
                    card = c;
                }
            }
            if (card == null) {
                throw new StubServer.Fail(0, "畅聊卡不存在");
            }
            Db.Rec o = newOrder(u, "card", card.d("sale_price")).with("card_id", card.n("card_id"));
            return orderReply(o, card.s("card_name"));
        });
        server.route("customer.MySelf/getCardRecord", req -> {
            Db.Rec u = req.needUser();
            int state = req.i("state", 10);
            List<Db.Rec> list = new ArrayList<>();
            for (Db.Rec c : own(userCards, u)) {
                if ((state == 10) == (c.n("left") > 0)) {
                    list.add(c);
                }
            }
            return new Db.Rec().with("list", list);
        });
        server.route("customer.MySelf/useCardRecord", req -> new Db.Rec().with("list", own(cardUses, req.needUser())));

        // ---- payments of this area's orders (others go to the endpoint registered before) ----
        StubServer.Api aliBefore = server.routeOf("payment.WeChatPay/aliArousePay");
        server.route("payment.WeChatPay/aliArousePay", req -> {
            Db.Rec o = order(req.p("order_id"));
            if (o == null) {
                return before(aliBefore, req);
            }
            unpaid(req, o);
            return ProjectApi.aliOrder(o);
        });
        StubServer.Api wxBefore = server.routeOf("payment.WeChatPay/wechatArousePay");
        server.route("payment.WeChatPay/wechatArousePay", req -> {
            Db.Rec o = order(req.p("order_id"));
            if (o == null) {
                return before(wxBefore, req);
            }
            unpaid(req, o);
            return ProjectApi.wxPrepay(o);
        });
        StubServer.Api walletBefore = server.routeOf("payment.WeChatPay/smallChangePay");
        server.route("payment.WeChatPay/smallChangePay", req -> {
            Db.Rec o = order(req.p("order_id"));
            if (o == null) {
                return before(walletBefore, req);
            }
            Db.Rec u = unpaid(req, o);
            if ("recharge".equals(o.s("kind"))) {
                throw new StubServer.Fail(0, "充值不能使用余额支付");
            }
            if (!hasPayPassword(u)) {
                throw new StubServer.Fail(0, "请先设置支付密码");
            }
            if (!checkPayPassword(u, req.p("pay_password"))) {
                throw new StubServer.Fail(0, "支付密码错误");
            }
            synchronized (u) {
                if (o.d("total_price") > u.d("money") + 1e-9) {
                    throw new StubServer.Fail(0, "余额不足");
                }
                addMoney(u, -o.d("total_price"), TYPE_CHAT_CARD, "购买畅聊卡", o.s("order_number"));
                fulfil(o);
            }
            return null;
        });

        // ---- profile: real name, phone ----
        server.route("customer.MySelf/idAuth", req -> {
            Db.Rec u = req.needUser();
            if (req.p("id_name").isEmpty() || !req.p("id_number").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail(0, "请输入正确的身份信息");
            }
            List<?> pics = req.p("id_card_pic").isEmpty() ? null : StubServer.GSON.fromJson(req.p("id_card_pic"), List.class);
            if (pics == null || pics.size() < 2) {
                throw new StubServer.Fail(0, "请上传身份证正反面照片");
            }
            if (u.n("is_auth") == 10) {
                throw new StubServer.Fail(0, "已完成实名认证");
            }
            u.with("id_name", req.p("id_name")).with("id_number", req.p("id_number"))
                    .with("id_card_pic", new ArrayList<>(pics)).with("is_auth", 10).with("is_auth_text", "已认证");
            return null;
        });
        server.route("customer.MySelf/updateAccount", req -> {
            Db.Rec u = req.needUser();
            String mobile = req.p("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail(0, "请输入正确的手机号码");
            }
            String sent = server.db.codes.get(mobile);
            if (sent == null || !sent.equals(req.p("mobile_code"))) {
                throw new StubServer.Fail(0, "验证码错误");
            }
            Db.Rec other = server.db.userByMobile(mobile);
            if (other != null && other != u) {
                throw new StubServer.Fail(0, "该手机号已注册");
            }
            server.db.codes.remove(mobile);
            u.put("mobile", mobile);
            return null;
        });

        // ---- invitations ----
        server.route("customer.MySelf/clientsGroupList", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> teacher = new ArrayList<>();
            List<Db.Rec> stores = new ArrayList<>();
            synchronized (server.db) {
                for (Db.Rec v : server.db.users) {
                    if (v.n("inv_uid") == u.n("uid") && v.n("uid") != u.n("uid")) {
                        Db.Rec p = new Db.Rec().with("uid", v.get("uid")).with("realname", v.s("realname")).with("avatar", v.s("avatar"));
                        if (v.n("ident") == 20) {
                            stores.add(p);
                        } else if (v.n("ident") == 10) {
                            teacher.add(p);
                        }
                    }
                }
            }
            double earned = 0, total = 0;
            for (Db.Rec c : own(commissions, u)) {
                earned += c.d("takes_amount");
                total += c.d("order_price");
            }
            return new Db.Rec().with("count_teacher", String.valueOf(teacher.size())).with("count_stores", String.valueOf(stores.size()))
                    .with("project_price", fmt(earned)).with("project_total_price", fmt(total))
                    .with("takes", takes).with("teacher", teacher).with("stores", stores);
        });

        // ---- service projects and orders of the user ----
        server.route("customer.MySelf/serviceProjectList", req -> {
            Db.Rec u = req.needUser();
            return list(own(server.area(CoreApi.class).projects, u), req);
        });
        server.route("customer.MySelf/getOrderList", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> list = new ArrayList<>();
            for (Db.Rec row : server.area(ProjectApi.class).myProjects(u)) {
                if (!row.s("order_id").isEmpty() && row.s("project_name").contains(req.p("project_name"))) {
                    list.add(row);
                }
            }
            return new Db.Rec().with("list", list).with("total", list.size());
        });

        // ---- feedback, help, share texts, report reasons ----
        server.route("system.HelpFeedbackTipoff/createFeedback", req -> {
            Db.Rec u = req.needUser();
            if (req.p("content").trim().isEmpty()) {
                throw new StubServer.Fail(0, "请输入内容");
            }
            int type = req.i("type", 10);
            if (type == 20 && req.p("touid").isEmpty()) {
                throw new StubServer.Fail(0, "请选择举报对象");
            }
            List<?> pics = req.p("picture").isEmpty() ? new ArrayList<>() : StubServer.GSON.fromJson(req.p("picture"), List.class);
            feedback.add(new Db.Rec().with("uid", u.n("uid")).with("type", type).with("title", req.p("title"))
                    .with("content", req.p("content")).with("picture", pics).with("touid", req.p("touid"))
                    .with("create_time", TalentsApi.now()));
            return null;
        });
        server.route("system.HelpFeedbackTipoff/feedbackList", req -> {
            Db.Rec u = req.needUser();
            List<Db.Rec> list = new ArrayList<>();
            List<Db.Rec> mine = own(feedback, u);
            Collections.reverse(mine);
            for (Db.Rec f : mine) {
                if (f.n("type") == req.i("type", 10)) {
                    list.add(f);
                }
            }
            return list(list, req);
        });
        server.route("system.HelpFeedbackTipoff/getHelpLilst", req -> new Db.Rec().with("list", copy(helps)));
        server.route("common.PublicFunction/shareLanguage", req -> copy(shareTexts));
        server.route("common.PublicFunction/getReport", req -> copy(reports));
    }

    private void seed() {
        String[] names = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行", "中国邮政储蓄银行"};
        for (int i = 0; i < names.length; i++) {
            banks.add(new Db.Rec().with("id", i + 1).with("bank_name", names[i]));
        }
        Object[][] cards = {{"体验卡", "9.90", "9.90", "5", 0.0, "新人专享"}, {"标准卡", "39.90", "49.90", "30", 8.0, ""},
                {"超值卡", "99.00", "149.00", "100", 6.6, ""}};
        for (int i = 0; i < cards.length; i++) {
            Object[] c = cards[i];
            chatCards.add(new Db.Rec().with("card_id", i + 1).with("card_name", c[0]).with("sale_price", c[1])
                    .with("price", c[2]).with("use_number", c[3]).with("discount", c[4]).with("tag", c[5]));
        }
        String[][] help = {{"如何充值钱包余额？", "<p>进入“我的-我的钱包”，点击“充值”，输入金额并选择支付宝或微信支付。</p>"},
                {"提现多久到账？", "<p>提现申请提交后由平台审核，审核通过后1-3个工作日到账。</p>"},
                {"什么是畅聊卡？", "<p>畅聊卡用于与未合作的人才或门店发起沟通，每次扣除1次。</p>"}};
        for (String[] h : help) {
            // The article body travels JSON-quoted (ActivityCustomerContext strips the escapes and quotes).
            helps.add(new Db.Rec().with("title", h[0]).with("content", "\"" + h[1].replace("/", "\\/") + "\""));
        }
        shareTexts.add("我在用这个平台找人才、接项目，邀请你一起加入！");
        shareTexts.add("好项目、好人才都在这里，扫码即可注册。");
        shareTexts.add("加入我们，项目完成后还有分成奖励。");
        String[] reasons = {"色情低俗", "欺诈骗钱", "骚扰辱骂", "虚假信息", "其他"};
        for (int i = 0; i < reasons.length; i++) {
            reports.add(new Db.Rec().with("report_id", i + 1).with("title", reasons[i]));
        }
    }

    // ---- for other areas and tests ----

    /** Changes the user's balance by delta and writes a money record; returns the record. */
    public Db.Rec addMoney(Db.Rec u, double delta, int moneyType, String remark, String orderNumber) {
        synchronized (u) {
            u.put("money", fmt(u.d("money") + delta));
            Db.Rec r = new Db.Rec().with("money_record_id", String.valueOf(server.db.nextId())).with("uid", u.n("uid"))
                    .with("remark", remark).with("order_number", orderNumber).with("create_times", TalentsApi.now())
                    .with("money_type", moneyType).with("money", fmt(Math.abs(delta))).with("user_money", u.s("money"));
            moneyRecords.add(r);
            return r;
        }
    }

    public static boolean checkPayPassword(Db.Rec u, String pin) {
        return hasPayPassword(u) && u.s("pay_password").equals(pin);
    }

    /** The payment password is the user key pay_password (absent or -10 when not set). */
    static boolean hasPayPassword(Db.Rec u) {
        String p = u.s("pay_password");
        return !p.isEmpty() && !p.equals("-10");
    }

    /** One chat use off the user's oldest card with uses left; false when none is left. */
    public boolean useChatCard(Db.Rec u, String title) {
        synchronized (u) {
            for (Db.Rec c : own(userCards, u)) {
                if (c.n("left") > 0) {
                    c.put("left", c.n("left") - 1);
                    cardUses.add(new Db.Rec().with("uid", u.n("uid")).with("title", title)
                            .with("create_time", TalentsApi.now()).with("use_number", "1"));
                    u.put("surp_number", String.valueOf(Integer.parseInt(count(u, "surp_number")) - 1));
                    u.put("dec_number", String.valueOf(Integer.parseInt(count(u, "dec_number")) + 1));
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A share-out for the inviter of someone who took part in a project: takes_type 10 (invited
     * teacher) or 20 (invited store), prop percent of the order price, paid into the wallet.
     */
    public Db.Rec addCommission(Db.Rec inviter, Db.Rec invited, int takesType, String projectName, String orderNumber,
                                double orderPrice) {
        String prop = takesType == 10 ? takes.s("teacher_takes") : takes.s("stores_takes");
        double amount = Math.round(orderPrice * Double.parseDouble(prop)) / 100.0;
        String number = "FC" + server.db.nextId();
        Db.Rec c = new Db.Rec().with("uid", inviter.n("uid")).with("takes_amount", fmt(amount)).with("prtakes_number", number)
                .with("takes_type", takesType).with("to_realname", invited.s("realname"))
                .with("takes_type_text", takesType == 10 ? "邀请老师分成" : "邀请门店分成").with("project_name", projectName)
                .with("order_number", orderNumber).with("prop", prop).with("order_price", fmt(orderPrice))
                .with("create_time", TalentsApi.now());
        commissions.add(c);
        addMoney(inviter, amount, TYPE_COMMISSION, "项目分成", number);
        return c;
    }

    /** The payment provider's notice that an order of this area was paid (Alipay / WeChat). */
    public void paid(String orderId) {
        Db.Rec o = order(orderId);
        Db.Rec u = server.db.userById(o.n("uid"));
        synchronized (u) {
            if ("recharge".equals(o.s("kind"))) {
                addMoney(u, o.d("total_price"), TYPE_RECHARGE, "余额充值", o.s("order_number"));
                o.put("paid", true);
            } else {
                fulfil(o);
            }
        }
    }

    // ---- helpers ----

    private Db.Rec newOrder(Db.Rec u, String kind, double total) {
        int id = server.db.nextId();
        Db.Rec o = new Db.Rec().with("order_id", String.valueOf(id)).with("order_number", "YJ" + id).with("uid", u.n("uid"))
                .with("kind", kind).with("total_price", fmt(total)).with("paid", false);
        orders.add(o);
        return o;
    }

    private static Db.Rec orderReply(Db.Rec o, String title) {
        return new Db.Rec().with("order_id", o.get("order_id")).with("order_number", o.get("order_number"))
                .with("total_price", o.get("total_price")).with("data_json", new Db.Rec().with("title", title));
    }

    private Db.Rec order(String orderId) {
        for (Db.Rec o : copy(orders)) {
            if (o.s("order_id").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The order's owner, when the order is still unpaid. */
    private Db.Rec unpaid(StubServer.Req req, Db.Rec o) {
        Db.Rec u = req.needUser();
        if (o.n("uid") != u.n("uid")) {
            throw new StubServer.Fail(0, "订单不存在");
        }
        if (Boolean.TRUE.equals(o.get("paid"))) {
            throw new StubServer.Fail(0, "订单已支付");
        }
        return u;
    }

    private static Object before(StubServer.Api api, StubServer.Req req) throws Exception {
        if (api == null) {
            throw new StubServer.Fail(0, "订单不存在");
        }
        return api.handle(req);
    }

    /** A paid chat-card order: the card and its uses go to the buyer. */
    private void fulfil(Db.Rec o) {
        Db.Rec u = server.db.userById(o.n("uid"));
        Db.Rec card = null;
        for (Db.Rec c : copy(chatCards)) {
            if (c.n("card_id") == o.n("card_id")) {
                card = c;
            }
        }
        int uses = card.n("use_number");
        userCards.add(new Db.Rec().with("uid", u.n("uid")).with("card_name", card.s("card_name"))
                .with("create_time", TalentsApi.now())
                .with("card_json", new Db.Rec().with("sale_price", card.s("sale_price")).with("price", card.s("price")))
                .with("use_number", uses).with("left", uses));
        u.put("total_number", String.valueOf(Integer.parseInt(count(u, "total_number")) + uses));
        u.put("surp_number", String.valueOf(Integer.parseInt(count(u, "surp_number")) + uses));
        u.put("count_number", String.valueOf(Integer.parseInt(count(u, "count_number")) + 1));
        o.put("paid", true);
    }

    private static String count(Db.Rec u, String key) {
        return u.s(key).isEmpty() ? "0" : u.s(key);
    }

    private void cardFields(Db.Rec card, StubServer.Req req) {
        Db.Rec bank = null;
        for (Db.Rec b : copy(banks)) {
            if (b.s("id").equals(req.p("bank_id"))) {
                bank = b;
            }
        }
        if (bank == null) {
            throw new StubServer.Fail(0, "请选择银行卡名称");
        }
        if (req.p("open_address").isEmpty() || req.p("cardholder").isEmpty()) {
            throw new StubServer.Fail(0, "请完善银行卡信息");
        }
        if (!req.p("bank_number").matches("\\d{15,19}")) {
            throw new StubServer.Fail(0, "请输入正确的银行卡账号");
        }
        card.with("bank_id", bank.s("id")).with("bank_name", bank.s("bank_name")).with("open_address", req.p("open_address"))
                .with("cardholder", req.p("cardholder")).with("bank_number", req.p("bank_number"));
    }

    private Db.Rec ownCard(Db.Rec u, String userBankId) {
        for (Db.Rec c : copy(bankCards)) {
            if (c.s("user_bank_id").equals(userBankId) && c.n("uid") == u.n("uid")) {
                return c;
            }
        }
        throw new StubServer.Fail(0, "请选择银行卡");
    }

    private static double amount(String text, String msg) {
        double v;
        try {
            v = Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            v = 0;
        }
        if (!(v > 0)) {
            throw new StubServer.Fail(0, msg);
        }
        return Math.round(v * 100) / 100.0;
    }

    /** {list, total} of the first `limit` entries (all when no limit is posted). */
    private static Db.Rec list(List<Db.Rec> all, StubServer.Req req) {
        int limit = req.i("limit", Integer.MAX_VALUE);
        return new Db.Rec().with("list", new ArrayList<>(all.subList(0, Math.min(limit, all.size())))).with("total", all.size());
    }

    private static List<Db.Rec> own(List<Db.Rec> records, Db.Rec u) {
        List<Db.Rec> out = new ArrayList<>();
        for (Db.Rec r : copy(records)) {
            if (r.n("uid") == u.n("uid")) {
                out.add(r);
            }
        }
        return out;
    }

    private static <T> List<T> copy(List<T> l) {
        synchronized (l) {
            return new ArrayList<>(l);
        }
    }

    private static Db.Rec row(String title, String content) {
        return new Db.Rec().with("title", title).with("content", content);
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
