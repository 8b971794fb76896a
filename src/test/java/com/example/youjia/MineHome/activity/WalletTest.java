/*
 * Walks through the wallet: the balance and grouped money records with one record's details,
 * recharge by two payment methods, and withdrawal to a bank card with the payment password. Money
 * records, orders and bank cards are added through mine() before screens open, and balances are
 * checked in the user record. The card() helper adds a card for a user and returns its id, which
 * is handed back to the withdrawal screen as if picked from the card list.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

/** Wallet: balance and records, a record's details, recharge and its records, withdrawal and its records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceRecordsAndARecordsDetails() throws Exception {
        // Starting at 15.00 and adding -15, +120 and -20 gives the 100.00 shown: 15 - 15 + 120 -
        // 20 = 100.
        Db.Rec u = user(10, "15.00");
        mine().addMoney(u, -15, -15, "退款", "TK0");
        mine().addMoney(u, 120, 20, "项目分成", "FC1");
        mine().addMoney(u, -20, -20, "购买畅聊卡", "YJ2");
        ActivityWallet a = open(ActivityWallet.class);
        assertEquals("100.00", text(a, R.id.tv_money));
        // Row 0 is a group with its own inner list, newest first, so child 0 is the last record
        // added.
        View group = row(a, R.id.rv_data, 0);
        View first = ((androidx.recyclerview.widget.RecyclerView) group.findViewById(R.id.rv_data)).getChildAt(0);
        assertEquals("购买畅聊卡", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("-20.00", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        // money_type -15 shows the bare amount
        View last = ((androidx.recyclerview.widget.RecyclerView) group.findViewById(R.id.rv_data)).getChildAt(2);
        assertEquals("15.00", ((TextView) last.findViewById(R.id.tv_money)).getText().toString());
        first.performClick();
        Intent i = next(a);
        // The clicked record's signed amount is passed on as the money extra.
        assertEquals("-20.00", i.getStringExtra("money"));
        ActivityShowDetails d = (ActivityShowDetails) follow(i);
        assertEquals("购买畅聊卡", text(d, R.id.tv_type));
        // The detail list has five rows, with the order number at index 2.
        assertEquals(5, count(d, R.id.rv_data));
        assertEquals("YJ2", ((TextView) row(d, R.id.rv_data, 2).findViewById(R.id.tv_content)).getText().toString());

        // Each pair is a view id name and the activity its click must start. The ids are resolved
        // at run time with getIdentifier.
        String[][] entries = {{"btn_recharge", ActivityRecharge.class.getName()}, {"btn_embody", ActivityWithdrawDeposit.class.getName()},
                {"tv_bank_card", ActivityMyBankList.class.getName()}, {"btn_recharge_record", Activity_Recharge_Record.class.getName()},
                {"btn_Withdrawal_record", ActivityWithdrawalRecord.class.getName()}};
        for (String[] e : entries) {
            click(a, a.getResources().getIdentifier(e[0], "id", a.getPackageName()));
            assertEquals(e[1], nextName(a));
        }
    }

    @Test
    public void rechargeChecksThenPaysAndShowsInTheRecords() {
        Db.Rec u = user(20, "0.00");
        ActivityRecharge a = open(ActivityRecharge.class);
        // The checks run in order: payment method, then an amount, then an amount above zero.
        click(a, R.id.btn_commit);
        assertEquals("请选择充值方式", toast());
        click(a, R.id.tv_bank_card);
        // Confirming the method popup with nothing picked is refused with the same toast.
        AppTestSupport.click(popup().findViewById(R.id.btn_recharge));
        assertEquals("请选择充值方式", toast());
        AppTestSupport.click(popup().findViewById(R.id.ll_zhifubao));
        AppTestSupport.click(popup().findViewById(R.id.btn_recharge));
        assertEquals("支付宝支付", text(a, R.id.tv_bank_card));
        click(a, R.id.btn_commit);
        assertEquals("请输入充值金额", toast());
        type(a, R.id.et_money, "0");
        click(a, R.id.btn_commit);
        assertEquals("充值金额要大于0", toast());

        type(a, R.id.et_money, "50");
        click(a, R.id.btn_commit);
        // The payment result arrives asynchronously, so awaitToast waits for it. Even a failed
        // payment leaves an order of 50.00, while the balance stays 0.00.
        assertEquals("支付失败", awaitToast("支付失败"));
        Db.Rec order = mine().orders.get(mine().orders.size() - 1);
        assertEquals("50.00", order.s("total_price"));
        assertEquals("0.00", u.s("money"));

        // Setting PayTask.nextResultStatus to 9000 makes the next payment report success.
        PayTask.nextResultStatus = "9000";
        click(a, R.id.btn_commit);
        assertEquals("支付成功", awaitToast("支付成功"));
        assertTrue(a.isFinishing());
        // The balance is checked only after mine().paid marks the newest order as paid.
        mine().paid(mine().orders.get(mine().orders.size() - 1).s("order_id"));
        assertEquals("50.00", u.s("money"));

        Activity_Recharge_Record r = open(Activity_Recharge_Record.class);
        assertEquals(View.GONE, r.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(1, count(r, R.id.rv_data));
    }

    @Test
    public void rechargeByWechatAsksForTheWechatOrder() {
        user(20, "0.00");
        ActivityRecharge a = open(ActivityRecharge.class);
        click(a, R.id.tv_bank_card);
        AppTestSupport.click(popup().findViewById(R.id.ll_weixin));
        AppTestSupport.click(popup().findViewById(R.id.btn_recharge));
        assertEquals("微信支付", text(a, R.id.tv_bank_card));
        // An amount of 10.5 is stored on the WeChat order as 10.50, and the screen stays open
        // afterwards.
        type(a, R.id.et_money, "10.5");
        click(a, R.id.btn_commit);
        AppTestSupport.idle();
        assertEquals("10.50", mine().orders.get(mine().orders.size() - 1).s("total_price"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void withdrawalChecksTheCardAmountAndPasswordThenShowsInTheRecords() throws Exception {
        Db.Rec u = user(10, "100.00");
        u.put("pay_password", "123456");
        ActivityWithdrawDeposit a = open(ActivityWithdrawDeposit.class);
        // The withdrawable label shows the 100.00 balance with its prefix.
        assertEquals("可提现余额 ¥100.00", text(a, R.id.tv_balance));
        click(a, R.id.btn_commit);
        assertEquals("请选择银行卡", toast());

        click(a, R.id.tv_bank_card);
        // The card is chosen through a screen started for a result with type 1. Result code 11
        // returns the display name under bark_name and the user_bank_id.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(1, asked.getIntExtra("type", 0));
        shadowOf(a).receiveResult(asked, 11, new Intent().putExtra("bark_name", "招商银行(6222000011112222)").putExtra("user_bank_id", card(u)));
        assertEquals("招商银行(6222000011112222)", text(a, R.id.tv_bank_card));

        // The amount checks run in order: empty, zero, then more than the balance, where 100.01 is
        // one cent over 100.00.
        String[][] amounts = {{"", "请输入提现金额"}, {"0", "提现金额要大于0"}, {"100.01", "提现金额不能大于余额"}};
        for (String[] s : amounts) {
            type(a, R.id.et_money, s[0]);
            click(a, R.id.btn_commit);
            assertEquals(s[1], toast());
        }
        type(a, R.id.et_money, "30");
        click(a, R.id.btn_commit);
        // A valid amount opens the password popup, which echoes the amount exactly as typed,
        // without formatting.
        assertEquals("30", ((TextView) popup().findViewById(R.id.tv_withdraw_deposit)).getText().toString());
        pin(popup(), "111111");
        assertEquals("支付密码错误", toast());
        // A wrong password leaves the balance unchanged.
        assertEquals("100.00", u.s("money"));
        pin(popup(), "123456");
        assertEquals("提现申请已提交", toast());
        assertTrue(a.isFinishing());
        // A submitted withdrawal takes the money off at once, 100 - 30 = 70.00, while its record
        // still shows it under review.
        assertEquals("70.00", u.s("money"));

        ActivityWithdrawalRecord r = open(ActivityWithdrawalRecord.class);
        assertEquals(1, count(r, R.id.rv_data));
        row(r, R.id.rv_data, 0).performClick();
        ActivityShowDetails d = (ActivityShowDetails) follow(next(r));
        assertEquals("提现详情", text(d, R.id.tv_title_name));
        assertEquals("30.00", text(d, R.id.tv_money));
        assertEquals("审核中", text(d, R.id.tv_state));
    }

    @Test
    public void withdrawalWithoutPaymentPasswordAsksToSetOne() {
        // This user has no payment password, so the withdrawal stops and opens the set-password
        // screen instead of the password popup.
        Db.Rec u = user(10, "100.00");
        ActivityWithdrawDeposit a = open(ActivityWithdrawDeposit.class);
        click(a, R.id.tv_bank_card);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 11,
                new Intent().putExtra("bark_name", "x").putExtra("user_bank_id", card(u)));
        type(a, R.id.et_money, "10");
        click(a, R.id.btn_commit);
        assertEquals("请先设置支付密码", toast());
        assertEquals(ActivitySetPayPassword.class.getName(), nextName(a));
    }

    /**
     * Adds a card owned by the user with a fresh id as a string and returns that id, so it can be
     * passed on as user_bank_id.
     */
    private static String card(Db.Rec u) {
        String id = String.valueOf(server().db.nextId());
        mine().bankCards.add(new Db.Rec().with("user_bank_id", id).with("uid", u.n("uid")).with("bank_id", "5")
                .with("bank_name", "招商银行").with("open_address", "深圳分行").with("cardholder", "张三").with("bank_number", "6222000011112222"));
        return id;
    }
}
