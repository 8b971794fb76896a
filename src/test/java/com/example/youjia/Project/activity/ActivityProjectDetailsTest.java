/*
 * Exercises the project details screen across a project's life: open, under review, paid, in
 * service, settled, rated and refunded, as well as guests and missing projects. Records are built
 * with the fixtures or moved on by posting to the server as the boss or the talent. The screen is
 * then opened again as a chosen user, and its visible buttons, banners and texts are compared.
 * Each tap is checked by the class of the activity started next and the extras handed to it; that
 * screen is opened only when its own content is checked.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.all;
import static com.example.youjia.Project.ProjectFixtures.apply;
import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.list;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.pay;
import static com.example.youjia.Project.ProjectFixtures.post;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.serving;
import static com.example.youjia.Project.ProjectFixtures.shown;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.text;
import static com.example.youjia.Project.ProjectFixtures.texts;
import static com.example.youjia.Project.ProjectFixtures.user;
import static com.example.youjia.Project.ProjectFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.MineHome.activity.ActivityShopInfo;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.activity.ActivityRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityProjectDetailsTest {

    /**
     * Opens the screen for one project id, as whichever user is signed in at the time, with the id
     * travelling as a string extra.
     */
    private static ActivityProjectDetails details(Db.Rec project) {
        Bundle b = new Bundle();
        b.putString("store_project_id", project.s("store_project_id"));
        return open(ActivityProjectDetails.class, new Intent().putExtras(b));
    }

    /**
     * Takes the activity the last tap started and fails unless it is the expected screen; each
     * call consumes one started intent, so taps and calls must stay paired.
     */
    private static Intent next(ActivityProjectDetails a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void bossSeesHisOpenProjectAndGoesToShopEditAndInvite() {
        Db.Rec boss = AppTestSupport.signIn(20);
        Db.Rec store = store(boss, "详情门店");
        Db.Rec p = project(boss, store, "详情项目");
        ActivityProjectDetails a = details(p);

        // The open project: state text, service type, budget, date, store, place and brand, both
        // of the boss's buttons, and the note that no talent has taken it.
        assertShows(a, "详情项目", "沟通中", "形象设计", "3000", "2030-01-02", "详情门店", "浙江杭州", "详情门店品牌",
                "修改项目", "邀请老师", "暂无老师接单");
        tap(a.findViewById(R.id.rl_shop));
        // The shop row opens the store's info with its numeric store_id.
        assertEquals(store.n("store_id"), next(a, ActivityShopInfo.class).getIntExtra("store_id", 0));
        tap(a.findViewById(R.id.btn_browse));
        Intent edit = next(a, ActivityAddProject.class);
        // Type 1 opens the add screen for editing, with the loaded details passed as dataBean.
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals("详情项目", ((ProjectDetailsEntity.DataBean) edit.getSerializableExtra("dataBean")).getProject_name());
        tap(a.findViewById(R.id.btn_commit));
        Intent invite = next(a, ActivityInviteTeacherList.class);
        // The invite list gets type 1 and a list bean built from the details, holding the project
        // id and the store brand.
        assertEquals(1, invite.getIntExtra("type", 0));
        MyProjectListEntity.DataBean.ListBean bean = (MyProjectListEntity.DataBean.ListBean) invite.getSerializableExtra("listBean");
        assertEquals(p.s("store_project_id"), bean.getStore_project_id());
        assertEquals("详情门店品牌", bean.getStore_brand());

        // The edit screen answers 34 after a delete: the details close as well.
        shadowOf(a).receiveResult(edit, 34, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void buttonsFollowTheStateAndWhoLooks() {
        Db.Rec boss = user(20, "状态老板");
        Db.Rec teacher = user(10, "状态老师");
        Db.Rec p = project(boss, store(boss, "状态门店"), "状态项目");
        // Under review (10): the boss may only edit.
        p.with("state", 10).with("audit_at", Long.MAX_VALUE);
        signInAs(boss);
        // Opened after the state change, since the screen reads the state when it loads.
        ActivityProjectDetails a = details(p);
        assertEquals("修改项目", text(a, R.id.btn_browse));
        assertFalse(shown(a, R.id.btn_commit));
        // Set back to 20 before the talent looks, so the next part sees the project open.
        p.put("state", 20);

        // A talent sees the open project with "项目沟通", which opens the chat with the boss.
        signInAs(teacher);
        a = details(p);
        // A talent gets no edit button, and the one button left is relabelled.
        assertFalse(shown(a, R.id.btn_browse));
        assertEquals("项目沟通", text(a, R.id.btn_commit));
        tap(a.findViewById(R.id.btn_commit));
        assertEquals(boss.s("uid"), next(a, ChatActivity.class).getStringExtra("uid"));

        // Paid (40): the talent starts the service or cancels; the boss may cancel.
        pay(apply(teacher, p, "200", 5));
        a = details(p);
        assertEquals(list("联系老板", "取消订单", "开始服务"), buttons(a));
        tap(a.findViewById(R.id.btn_commit));
        next(a, ActivityChooseServerStartTime.class);
        tap(a.findViewById(R.id.btn_browse));
        next(a, ActivityCancellationOfOrder.class);
        // The service info row opens the assigned talent's page.
        tap(a.findViewById(R.id.ll_Service_info));
        assertEquals(teacher.s("uid"), next(a, ActivityTalentForDetails.class).getStringExtra("uid"));
        signInAs(boss);
        a = details(p);
        assertEquals(list("联系老师", "取消订单"), buttons(a));
        // The boss's first button opens the chat, which names the assigned talent.
        tap(a.findViewById(R.id.btn_lianxi));
        assertEquals("状态老师", next(a, ChatActivity.class).getStringExtra("realname"));

        // Another talent only learns the project is taken.
        signInAs(user(10, "路人老师"));
        a = details(p);
        // The button row is hidden and a notice view is shown instead.
        assertFalse(shown(a, R.id.ll_button));
        assertTrue(shown(a, R.id.tv_show));
    }

    @Test
    public void servingSettledAndRatedProjects() {
        Db.Rec[] s = serving("服务");
        Db.Rec boss = s[0], teacher = s[1], p = s[2];
        signInAs(boss);
        // Built with a controller rather than open, so the same screen can later be paused and
        // resumed to see it reload.
        ActivityController<ActivityProjectDetails> screen = Robolectric.buildActivity(ActivityProjectDetails.class,
                new Intent().putExtra("store_project_id", p.s("store_project_id"))).setup();
        // Gives the details reply time to arrive before the screen is read.
        waitFor(100);
        ActivityProjectDetails a = screen.get();
        // In service, the boss may contact, end the service or ask for a refund, and the
        // settlement block stays hidden until a settlement is filed.
        assertEquals(list("联系老师", "结束服务", "退款申请"), buttons(a));
        assertFalse(shown(a, R.id.ll_settle_accounts));
        // The schedule row reads 2 to 4 January, 3 days, not started.
        assertShows(a.findViewById(R.id.rv_scheduling), "2030.01.02-2030.01.04", "3天", "未开始");
        tap(a.findViewById(R.id.btn_browse));
        next(a, ActivityFinishServerProject.class);
        tap(a.findViewById(R.id.btn_commit));
        next(a, ActivityApplicationForDrawback.class);

        // The talent filed a settlement of 3 days (3 x 200 = 600 of 1000): the boss is asked to settle.
        post(teacher, "customer.CustomerProject/endServiceProject", "store_project_id", p.s("store_project_id"),
                "has_service_days", "3", "not_service_days", "2");
        // The boss comes back to the screen still open: it reloads and shows the settlement.
        screen.pause().resume();
        // The reload also answers asynchronously, so the test waits again before reading.
        waitFor(100);
        // With a settlement pending, the boss's buttons become contact and settle.
        assertEquals(list("联系老师", "去结算"), buttons(a));
        assertTrue(shown(a, R.id.ll_settle_accounts));
        assertEquals("等待对方确认结算", text(a, R.id.tv_content));
        // The settlement block: 3 days served, 2 not, 600 used of 1000 and 400 returned.
        assertShows(a.findViewById(R.id.ll_settle_accounts), "3天", "2天", "¥600.00", "¥400.00");
        signInAs(teacher);
        a = details(p);
        // The talent who filed the settlement only gets to view it.
        assertEquals(list("联系老板", "查看结算信息"), buttons(a));
        // The talent sees the platform's 10% and the 540 that reach the wallet.
        assertEquals("平台佣金(10.0%)", text(a, R.id.tv_final_takes));
        assertEquals("-¥60.00", text(a, R.id.tv_pingtai));
        assertEquals("¥540.00", text(a, R.id.tv_qianbao));

        // Agreed, then rated: the settlement details open from the banner.
        Db.Rec settle = (Db.Rec) p.get("settle");
        // State 20 agrees to the settlement, posted directly so the boss's settle screen is not
        // needed here.
        post(boss, "payment.OrderManage/settlementHandle", "end_project_id", settle.s("end_project_id"), "state", "20");
        signInAs(boss);
        a = details(p);
        // Once settled, the banner title changes and the left button offers a service rating.
        assertEquals("结算成功", text(a, R.id.tv_title));
        assertEquals("服务评价", text(a, R.id.btn_browse));
        tap(a.findViewById(R.id.btn_browse));
        next(a, ActivityAddingServiceEvaluation.class);
        tap(a.findViewById(R.id.tv_check_more));
        // The settlement banner's link opens billing details; its list, read in full with all,
        // repeats the order total, the days and the refund.
        ActivityBillingDetails bill = open(ActivityBillingDetails.class, next(a, ActivityBillingDetails.class));
        assertShows(bill, "结算详情", "¥600.00");
        assertShows(all(bill.findViewById(R.id.rv_data)), "1000.00", "3天", "2天", "¥400.00", "订单编号");
        // A comment with 4 marks completes the project.
        post(boss, "customer.CustomerProject/createComment", "store_project_id", p.s("store_project_id"),
                "mark", "4", "content", "准时专业", "picture", "");
        a = details(p);
        assertEquals("已完成", text(a, R.id.tv_state));
        assertShows(a.findViewById(R.id.ll_evaluate), "准时专业", "4");
        assertEquals("再次发起", text(a, R.id.btn_commit));
        tap(a.findViewById(R.id.btn_commit));
        // The relaunch button opens the add screen with type 2.
        assertEquals(2, next(a, ActivityAddProject.class).getIntExtra("type", 0));
    }

    @Test
    public void refundBannerAndItsDetails() {
        Db.Rec[] s = serving("退款");
        Db.Rec boss = s[0], teacher = s[1], p = s[2], o = s[3];
        // The boss files a refund of all 1000 with no day served.
        post(boss, "payment.OrderManage/reFundApply", "order_id", o.s("order_id"), "has_service_days", "0",
                "refund_price", "1000.00", "refund_reason", "其他原因", "describe", "不需要了");
        signInAs(teacher);
        ActivityProjectDetails a = details(p);
        // With a refund pending, the talent handles it and the boss may change it.
        assertEquals(list("联系老板", "处理退款"), buttons(a));
        tap(a.findViewById(R.id.btn_commit));
        next(a, ActivityDealWithARefund.class);
        signInAs(boss);
        a = details(p);
        assertEquals(list("联系老师", "退款修改"), buttons(a));
        assertEquals("等待老师处理退款", text(a, R.id.tv_content));

        // The talent accepts the refund with state 20, using the refund record the server hung on
        // the project.
        post(teacher, "payment.OrderManage/handleRefund", "refund_id", ((Db.Rec) p.get("refund")).s("refund_id"), "state", "20");
        a = details(p);
        assertEquals("退款成功", text(a, R.id.tv_title));
        // After the refund, no action buttons remain.
        assertFalse(shown(a, R.id.ll_button));
        tap(a.findViewById(R.id.tv_check_more));
        ActivityRefundInformation info = open(ActivityRefundInformation.class, next(a, ActivityRefundInformation.class));
        assertShows(info, "退款详情", "¥1000.00");
        // The refund details list the boss's name, the reason and the description filed above.
        assertShows(all(info.findViewById(R.id.rv_data)), "退款老板", "其他原因", "不需要了");
    }

    @Test
    public void guestIsSentToLogInAndAMissingProjectCloses() {
        Db.Rec boss = user(20, "游客看的老板");
        Db.Rec p = project(boss, store(boss, "游客门店"), "游客项目");
        // Signed out after the records are built, so the screen opens as a guest.
        AppTestSupport.signOut();
        ActivityProjectDetails a = details(p);
        // A guest's tap becomes a login toast and a start of the register screen.
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("请先完成登录", ShadowToast.getTextOfLatestToast());
        next(a, ActivityRegister.class);

        // An id of "0" matches no project, so the screen toasts and closes itself.
        a = details(new Db.Rec().with("store_project_id", "0"));
        assertEquals("项目不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The labels of the visible action buttons, left to right. */
    private static java.util.List<String> buttons(ActivityProjectDetails a) {
        return texts(a.findViewById(R.id.ll_button));
    }

}
