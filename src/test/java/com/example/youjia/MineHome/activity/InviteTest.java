/*
 * Covers the invite-and-earn screens: the task screen's code, QR images and commission figures
 * with its links to rules, commission lists and invited users, plus the poster-sharing screen.
 * Tests seed records in server() and mine(), open screens and follow their intents. Two tests
 * empty a list held in server state and put its entries back in a finally block, so later tests in
 * the same run see the usual data. The clip() helper reads the system clipboard to check what a
 * copy action put there.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import onekeyshare.OnekeyShare;
import stubserver.Db;
import stubserver.TalentsApi;

/** Invite & earn: QR code, code copy, rules, share-out records; my invitations; share posters. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Returns the text of the first item in the primary clip. getPrimaryClip() is null before
     * anything is copied, so this throws unless an action that copies has run first.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void taskScreenShowsCodeRulesAndShareOuts() throws Exception {
        Db.Rec u = user(10, "0.00");
        // A second user is linked back to the first through inv_uid with ident 20, which is what
        // makes the task screen's boss count read 1.
        Db.Rec invited = server().db.addUser(AppTestSupport.newMobile(), "1");
        invited.with("ident", 20).with("realname", "王老板").with("inv_uid", u.n("uid"));
        // One commission of 1000 on order PO1. The 30.00 expected below equals 3% of 1000, the
        // store share shown on the rules screen.
        mine().addCommission(u, invited, 20, "店庆造型", "PO1", 1000);
        ActivityTask a = open(ActivityTask.class);
        // The invite code is expected to be INV followed by the uid.
        assertEquals("INV" + u.s("uid"), text(a, R.id.tv_Invitation_code));
        assertEquals("5%", text(a, R.id.tv_teacher_fen));
        assertEquals("1", text(a, R.id.tv_boss_count));
        assertEquals("30.00", text(a, R.id.tv_teacher_money));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_share_code)).getDrawable());
        // Tapping the code copies it to the clipboard, which clip() then reads back.
        click(a, R.id.tv_Invitation_code);
        assertEquals("INV" + u.s("uid"), clip());
        // Tapping the small QR code opens a popup, and that popup's own image view must carry a
        // drawable.
        click(a, R.id.iv_code);
        assertNotNull(((ImageView) popup().findViewById(R.id.iv_code)).getDrawable());

        click(a, R.id.btn_fen_rule);
        ActivityDividedIntoRules rules = (ActivityDividedIntoRules) follow(next(a));
        assertEquals("邀请门店分成：3%", text(rules, R.id.tv_boss_fen));
        // The explanation is compared with mine().takes rather than a literal, so its wording can
        // change without breaking the test.
        assertEquals(mine().takes.s("explain"), text(rules, R.id.tv_explain));

        click(a, R.id.btn_rule_detail);
        ActivityProjectDivideIntoList list = (ActivityProjectDivideIntoList) follow(next(a));
        assertEquals(1, count(list, R.id.rv_data));
        row(list, R.id.rv_data, 0).performClick();
        ActivityShowDetails d = (ActivityShowDetails) follow(next(list));
        assertEquals("分成详情", text(d, R.id.tv_title_name));
        // The detail screen shows the same 30.00 commission as the task screen, with a plus sign.
        assertEquals("+30.00", text(d, R.id.tv_money));

        click(a, R.id.tv_my_invitation);
        ActivityMyInvitationList mineList = (ActivityMyInvitationList) follow(next(a));
        // The single invited user with ident 20 lands in the boss list and none in the teacher
        // list.
        assertEquals(1, count(mineList, R.id.rv_boss_list));
        assertEquals(0, count(mineList, R.id.rv_teacher_list));
    }

    @Test
    public void posterIsSharedToFriendsAndMomentsAndDownloaded() {
        user(20, "0.00");
        ActivityShareList a = open(ActivityShareList.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_centre).getVisibility());
        // lastShown is cleared so the platform check below can only see a share made by this test.
        OnekeyShare.lastShown = null;
        click(a, R.id.tv_weixin);
        EditText content = popup().findViewById(R.id.et_content);
        assertEquals(mine().shareTexts.get(0), content.getText().toString());
        // tv_xia steps to the next share text, so the editor switches from entry 0 to entry 1.
        AppTestSupport.click(popup().findViewById(R.id.tv_xia));
        assertEquals(mine().shareTexts.get(1), content.getText().toString());
        // Confirming shares to WeChat friends and also copies the current text to the clipboard.
        AppTestSupport.click(popup().findViewById(R.id.btn_affirm));
        assertEquals(Wechat.NAME, OnekeyShare.lastShown.getPlatform());
        assertEquals(mine().shareTexts.get(1), clip());

        // btn_share targets Moments instead, and the text typed in the popup is passed as the
        // share comment.
        click(a, R.id.btn_share);
        ((EditText) popup().findViewById(R.id.et_content)).setText("");
        AppTestSupport.click(popup().findViewById(R.id.btn_affirm));
        // An emptied text is refused with a toast, and the share is only made once the text is
        // filled in again.
        assertEquals("内容不能为空哦", toast());
        ((EditText) popup().findViewById(R.id.et_content)).setText("一起来");
        AppTestSupport.click(popup().findViewById(R.id.btn_affirm));
        assertEquals(WechatMoments.NAME, OnekeyShare.lastShown.getPlatform());
        assertEquals("一起来", OnekeyShare.lastShown.getComment());

        // The title's right action downloads the poster and reports success with a toast.
        click(a, R.id.tv_title_right);
        assertEquals("下载成功", toast());
    }

    @Test
    public void nextTextWithoutShareTextsKeepsTheText() {
        user(20, "0.00");
        // The share texts are copied before clearing, so the finally block can restore them for
        // other tests.
        List<String> texts = new ArrayList<>(mine().shareTexts);
        mine().shareTexts.clear();
        try {
            ActivityShareList a = open(ActivityShareList.class);
            click(a, R.id.tv_weixin);
            EditText content = popup().findViewById(R.id.et_content);
            AppTestSupport.click(popup().findViewById(R.id.tv_xia));
            // With no share texts, stepping to the next one leaves the editor empty instead of
            // failing.
            assertEquals("", content.getText().toString());
        } finally {
            mine().shareTexts.addAll(texts);
        }
    }

    @Test
    public void noPosterMeansNothingToShowOrDownload() {
        user(20, "0.00");
        TalentsApi t = server().area(TalentsApi.class);
        List<Db.Rec> posters = new ArrayList<>();
        // The loop iterates over a copy while it collects the entries with banner_type 20, the
        // posters this screen uses, and they are removed afterwards in one call.
        for (Db.Rec b : new ArrayList<>(t.banners)) {
            if (b.n("banner_type") == 20) {
                posters.add(b);
            }
        }
        t.banners.removeAll(posters);
        try {
            ActivityShareList a = open(ActivityShareList.class);
            // The toast log is reset so that a toast raised while opening the screen cannot break
            // the assertNull below.
            ShadowToast.reset();
            click(a, R.id.tv_title_right);
            // With no poster, download does nothing and raises no toast.
            assertNull(toast());
        } finally {
            t.banners.addAll(posters);
        }
    }
}
