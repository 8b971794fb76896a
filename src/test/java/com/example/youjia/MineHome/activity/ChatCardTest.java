/*
 * Tests buying chat cards on ActivityBuyChatAboutTheCard and viewing them on
 * ActivityChatAboutTheCard, with MineApi holding users, orders and cards. The wallet path is
 * checked step by step: a card and a payment method must be chosen, a payment password must exist,
 * the balance must cover the price and the PIN must match before money and surp_number change.
 * Alipay outcomes are steered through PayTask.nextResultStatus and read with awaitToast, and the
 * WeChat order is completed through mine().paid. The last test seeds a card and one use to check
 * the remaining count and the usage list.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

/** Chat cards: buy one (wallet with payment password, Alipay, WeChat); my cards in use and usage records. */
@RunWith(RobolectricTestRunner.class)
public class ChatCardTest {

    @Test
    public void cardIsBoughtFromTheWalletWithThePaymentPassword() {
        // 20.00 in the wallet covers row 0 (9.90) but not row 1 (39.90), so both the low-balance
        // refusal and a payment can be reached.
        Db.Rec u = user(20, "20.00");
        ActivityBuyChatAboutTheCard a = open(ActivityBuyChatAboutTheCard.class);
        assertEquals(u.s("realname"), text(a, R.id.tv_user_name));
        assertEquals(3, count(a, R.id.rv_list));
        click(a, R.id.btn_commit);
        assertEquals("请选择畅聊卡", toast());
        row(a, R.id.rv_list, 1).performClick();
        assertEquals("立即支付39.90元", text(a, R.id.btn_commit));
        click(a, R.id.btn_commit);
        assertEquals("请选择支付方式", toast());
        click(a, R.id.ll_qianbao);
        click(a, R.id.btn_commit);
        assertEquals("请先设置支付密码", toast());
        // Without a payment password the screen toasts and starts ActivitySetPayPassword.
        assertEquals(ActivitySetPayPassword.class.getName(), nextName(a));

        u.put("pay_password", "123456");
        // The screen is reopened after pay_password is set on the server record.
        a = open(ActivityBuyChatAboutTheCard.class);
        row(a, R.id.rv_list, 1).performClick();
        click(a, R.id.ll_qianbao);
        click(a, R.id.btn_commit);
        assertEquals("钱包余额不足，请使用其他支付", toast());

        // Row 0 costs 9.90, so a correct PIN leaves 20.00 - 9.90 = 10.10 and surp_number becomes
        // 5.
        row(a, R.id.rv_list, 0).performClick();
        click(a, R.id.btn_commit);
        // A wrong PIN still leaves a PIN popup showing, so the right PIN is typed into the popup
        // that is shown then.
        pin(popup(), "654321");
        assertEquals("支付密码错误", toast());
        pin(popup(), "123456");
        assertEquals("支付成功", toast());
        assertEquals(ActivityChatAboutTheCard.class.getName(), nextName(a));
        // Success starts ActivityChatAboutTheCard and nothing after it.
        assertNull(next(a));
        assertEquals("10.10", u.s("money"));
        assertEquals("5", u.s("surp_number"));

        ActivityChatAboutTheCard mine = open(ActivityChatAboutTheCard.class);
        assertEquals("5", text(mine, R.id.tv_residue_degree));
        assertEquals("1", text(mine, R.id.tv_chat_count));
        assertEquals(1, count(mine, R.id.rv_data));
        TextView price = row(mine, R.id.rv_data, 0).findViewById(R.id.tv_money);
        assertEquals("-9.90", price.getText().toString());
    }

    @Test
    public void alipayAndWechatPurchases() {
        Db.Rec u = user(10, "0.00");
        ActivityBuyChatAboutTheCard a = open(ActivityBuyChatAboutTheCard.class);
        // Row 2 costs 99.00, the total the WeChat order below must carry.
        row(a, R.id.rv_list, 2).performClick();
        click(a, R.id.ll_zhifubao);
        click(a, R.id.btn_commit);
        // The first Alipay attempt gives the failure toast; once nextResultStatus is "9000" the
        // retry succeeds and opens the card screen.
        assertEquals("支付失败", awaitToast("支付失败"));

        PayTask.nextResultStatus = "9000";
        click(a, R.id.btn_commit);
        assertEquals("支付成功", awaitToast("支付成功"));
        assertEquals(ActivityChatAboutTheCard.class.getName(), nextName(a));
        assertNull(next(a));

        click(a, R.id.ll_weixin);
        click(a, R.id.btn_commit);
        AppTestSupport.idle();
        Db.Rec order = mine().orders.get(mine().orders.size() - 1);
        assertEquals("99.00", order.s("total_price"));
        // mine().paid completes the WeChat order on the server, after which surp_number reads 100.
        mine().paid(order.s("order_id"));
        assertEquals("100", u.s("surp_number"));
    }

    @Test
    public void cardsInUseAndUsageRecords() {
        Db.Rec u = user(20, "0.00");
        ActivityChatAboutTheCard a = open(ActivityChatAboutTheCard.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_data).getVisibility());
        // A card with 5 uses and surp_number 5 are seeded, and one use is recorded through
        // useChatCard, so the screen shows 4 remaining and 1 used.
        mine().userCards.add(new Db.Rec().with("uid", u.n("uid")).with("card_name", "体验卡").with("create_time", "2024-05-01 10:00:00")
                .with("card_json", new Db.Rec().with("sale_price", "9.90").with("price", "9.90")).with("use_number", 5).with("left", 5));
        u.put("surp_number", "5");
        mine().useChatCard(u, "与张三沟通");
        a = open(ActivityChatAboutTheCard.class);
        assertEquals("4", text(a, R.id.tv_residue_degree));
        assertEquals("1", text(a, R.id.tv_Has_count));
        // tv_2 switches to FragmentToUseThe, looked up by its class name as tag; its list is laid
        // out by hand as in MineTest.row, and the first row shows one use as "-1次" with the
        // recorded text.
        click(a, R.id.tv_2);
        View used = a.getSupportFragmentManager().findFragmentByTag(
                com.example.youjia.MineHome.fragment.FragmentToUseThe.class.getName()).getView();
        androidx.recyclerview.widget.RecyclerView rv = used.findViewById(R.id.rv_data);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        assertEquals("-1次", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("与张三沟通", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
