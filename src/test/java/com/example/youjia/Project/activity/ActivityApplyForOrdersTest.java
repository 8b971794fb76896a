/*
 * Exercises the screen used both to apply for a project and to pay for an order. With type 1 a
 * talent enters a unit price and a number of days, and the screen shows the total, the commission
 * and the expected income. With type 2 the boss pays the order through a payment popup. The popup
 * offers Alipay, WeChat or the wallet, and the wallet asks for a password in a second popup.
 * payWith and typePassword act on the newest popup window, so they only work right after the step
 * that opened it. Server state such as the boss's balance is changed between openings to reach
 * each branch.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.apply;
import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.text;
import static com.example.youjia.Project.ProjectFixtures.user;
import static com.example.youjia.Project.ProjectFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.example.youjia.MineHome.activity.ActivitySetPayPassword;
import com.example.youjia.Project.ProjectFixtures;
import com.example.youjia.R;
import com.example.youjia.View.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityApplyForOrdersTest {

    /** The pay screen as the boss opens it from the chat's order card. */
    private static ActivityApplyForOrders payScreen(Db.Rec o) {
        // Type 2 opens the screen in paying mode for an existing order, identified by both its id
        // and its number.
        return open(ActivityApplyForOrders.class, new Intent().putExtra("type", 2)
                .putExtra("order_id", o.s("order_id")).putExtra("order_number", o.s("order_number")));
    }

    /** Opens the payment choice, picks a way (ll_zhifubao, ll_weixin, ll_qianbao or none) and pays. */
    private static void payWith(ActivityApplyForOrders a, int way) {
        tap(a.findViewById(R.id.btn_commit));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (way != 0) {
            pop.findViewById(way).performClick();
        }
        tap(pop.findViewById(R.id.btn_recharge));
    }

    private static void typePassword(String digits) {
        // Each digit is turned into its key code by offset from KEYCODE_0; for example '3' becomes
        // KEYCODE_3. Only digit characters map to digit keys.
        PasswordView pv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.password);
        for (char c : digits.toCharArray()) {
            pv.onKeyDown(KeyEvent.KEYCODE_0 + (c - '0'), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        waitFor(100);
    }

    @Test
    public void talentAppliesWithUnitPriceAndDays() {
        Db.Rec boss = user(20, "接单老板");
        Db.Rec p = project(boss, store(boss, "接单门店"), "接单项目");
        Db.Rec teacher = user(10, "接单老师");
        signInAs(teacher);
        ActivityApplyForOrders a = open(ActivityApplyForOrders.class, new Intent().putExtra("type", 1)
                .putExtra("store_project_id", p.s("store_project_id")));
        // The screen shows the project's 3000 and a 10.0% platform commission before any price is
        // entered.
        assertShows(a, "项目接单", "接单项目", "接单老板", "3000", "平台佣金(10.0%)", "申请接单");
        tap(a.findViewById(R.id.btn_commit));
        // With no price or days entered the amount is zero, which is refused.
        assertEquals("接单金额不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_danJia)).setText("200.5");
        ((EditText) a.findViewById(R.id.et_day)).setText("3");
        // 200.5 × 3 days gives 601.50; the 10% commission is 60.15, leaving 541.35 expected
        // income.
        assertEquals("601.50", text(a, R.id.et_money));
        assertEquals("-¥60.15", text(a, R.id.tv_shoufeiMoney));
        assertEquals("¥541.35", text(a, R.id.tv_yujiShou));
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("申请成功,请等待老板付款", ShadowToast.getTextOfLatestToast());
        // A successful application returns result code 102 with the new order's id and total, and
        // the project moves to state 30.
        assertEquals(102, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        Db.Rec o = ProjectFixtures.api().order(p);
        assertEquals(o.s("order_id"), back.getStringExtra("order_id"));
        assertEquals("601.50", back.getStringExtra("total_price"));
        assertEquals(30, p.n("state"));

        // Another talent finds the project taken.
        signInAs(user(10, "晚来的老师"));
        a = open(ActivityApplyForOrders.class, new Intent().putExtra("type", 1).putExtra("store_project_id", p.s("store_project_id")));
        // Once a talent has applied, anyone else who opens the project sees it closed and cannot
        // apply.
        assertEquals("项目已关闭", text(a, R.id.btn_commit));
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void bossPaysFromTheWalletWithHisPaymentPassword() {
        Db.Rec boss = user(20, "付款老板");
        Db.Rec p = project(boss, store(boss, "付款门店"), "付款项目");
        // The talent applies at 300 for 2 days, so the order to pay is 600.00.
        Db.Rec o = apply(user(10, "收款老师"), p, "300", 2);
        signInAs(boss);
        ActivityApplyForOrders a = payScreen(o);
        assertShows(a, "付款项目", "收款老师", "立即支付");
        assertEquals("600.00", text(a, R.id.et_money));
        payWith(a, 0);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // With no payment password set, the wallet refuses and starts the screen for setting one.
        payWith(a, R.id.ll_qianbao);
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivitySetPayPassword.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A balance of 100.00 is below the 600.00 due, so the wallet is refused before any
        // password is asked.
        boss.with("pay_password", "123456").with("money", "100.00");
        a = payScreen(o);
        payWith(a, R.id.ll_qianbao);
        assertEquals("钱包余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        boss.put("money", "1000.00");
        a = payScreen(o);
        // With 1000.00 available the password popup opens and shows the 600.00 due.
        payWith(a, R.id.ll_qianbao);
        assertEquals("600.00", ((android.widget.TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_withdraw_deposit)).getText().toString());
        typePassword("111111");
        // A wrong password only raises a toast; the screen stays open for another attempt.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        typePassword("123456");
        // The right password pays: result code 123, project state 40, and 1000.00 - 600.00 leaves
        // 400.00.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(123, shadowOf(a).getResultCode());
        assertEquals(40, p.n("state"));
        assertEquals("400.00", boss.s("money"));

        // Reopened, the paid order can no longer be paid.
        a = payScreen(o);
        // A paid order disables the pay button with a message saying payment is done.
        assertEquals("该订单已完成支付", text(a, R.id.btn_commit));
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void alipayLeftUnpaidFailsAndPaidSucceeds() throws InterruptedException {
        Db.Rec boss = user(20, "支付宝老板");
        Db.Rec p = project(boss, store(boss, "支付宝门店"), "支付宝项目");
        Db.Rec o = apply(user(10, "支付宝老师"), p, "100", 1);
        signInAs(boss);
        ActivityApplyForOrders a = payScreen(o);
        payWith(a, R.id.ll_zhifubao);
        // With no result status prepared, the Alipay route ends in failure and the screen stays
        // open.
        waitForToast("支付失败");
        assertFalse(a.isFinishing());
        payWith(a, R.id.ll_weixin);
        assertFalse(a.isFinishing());

        // Setting the next status before paying makes the same Alipay route succeed, close the
        // screen and return result code 123.
        PayTask.nextResultStatus = "9000";
        payWith(a, R.id.ll_zhifubao);
        waitForToast("支付成功");
        assertEquals(123, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** The Alipay result comes from its own thread: waits until it has been shown. */
    private static void waitForToast(String text) throws InterruptedException {
        // Polls up to 100 times, sleeping 20 ms and running waitFor(20) on each pass, about two
        // seconds in all; the final assertion then reports the last toast if the expected text
        // never came.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            waitFor(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
