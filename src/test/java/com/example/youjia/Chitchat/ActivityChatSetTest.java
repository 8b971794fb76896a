/*
 * Drives the chat settings screen against the stub server: a signed-in user with ident 20 opens
 * the settings for a peer with ident 10 who has sent a message, then exercises the pin and
 * blacklist switches, the report flow, contact deletion and a contact that does not exist.
 * ChatFixtures creates the server records, answers the confirmation dialogs and, through waitFor,
 * lets HTTP replies reach the main looper between steps.
 */
package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.answerDialog;
import static com.example.youjia.Chitchat.ChatFixtures.screen;
import static com.example.youjia.Chitchat.ChatFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ActivityChatSet;
import com.example.youjia.Chitchat.activity.ActivityToReportComplaints;
import com.example.youjia.MineHome.activity.ActivityFeedbackAndSuggestions;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityChatSetTest {

    /**
     * Opens the screen with the peer's uid as extra, then waits so the profile reply has been
     * handled before the test inspects the screen.
     */
    private static ActivityChatSet open(String uid) {
        ActivityChatSet a = Robolectric.buildActivity(ActivityChatSet.class, new Intent().putExtra("uid", uid)).setup().get();
        waitFor(100);
        return a;
    }

    @Test
    public void pinAndBlacklistAreSetAfterConfirmAndUnsetAtOnce() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "设置老师");
        ChatFixtures.said(peer, me, "你好");
        ActivityChatSet a = open(peer.s("uid"));
        // Both the peer's name and 人才 must show, proving the profile reply was rendered.
        assertTrue(screen(a).contains("设置老师") && screen(a).contains("人才"));
        Switch top = a.findViewById(R.id.switch_zhiding);
        Switch black = a.findViewById(R.id.switch_hei);

        // Turning a switch on asks for confirmation first; answerDialog(true) confirms and returns
        // the dialog's message, and the success toast follows the server reply.
        top.performClick();
        assertEquals("确定要置顶吗？", answerDialog(true));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(top.isChecked());
        // Turning it off needs no dialog: the request goes out at once and the switch is unchecked
        // once the reply is handled.
        top.performClick();
        waitFor(100);
        assertFalse(top.isChecked());

        // The blacklist switch follows the same pattern with its own confirmation text and toast.
        black.performClick();
        assertEquals("加入黑名单，你将不在收到对方的消息", answerDialog(true));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(black.isChecked());
        black.performClick();
        waitFor(100);
        assertFalse(black.isChecked());
    }

    @Test
    public void deletingTheContactEndsTheConversationAndReportingPicksAReason() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "删除老师");
        ChatFixtures.said(peer, me, "你好");
        ActivityChatSet a = open(peer.s("uid"));

        // Reporting opens ActivityToReportComplaints; picking a reason there must open the
        // feedback screen with type 1, the peer's uid and the reason as its title.
        a.findViewById(R.id.tv_inform).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityToReportComplaints.class.getName(), report.getComponent().getClassName());
        ActivityToReportComplaints r = Robolectric.buildActivity(ActivityToReportComplaints.class, report).setup().get();
        waitFor(100);
        AppTestSupport.clickText(r.getWindow().getDecorView(), "骚扰辱骂");
        Intent evidence = shadowOf(r).getNextStartedActivity();
        assertEquals(ActivityFeedbackAndSuggestions.class.getName(), evidence.getComponent().getClassName());
        assertEquals(1, evidence.getIntExtra("type", 0));
        assertEquals(peer.s("uid"), evidence.getStringExtra("uid"));
        assertEquals("骚扰辱骂", evidence.getStringExtra("title"));

        // Deleting asks for confirmation, then finishes the screen with result code 123 and
        // removes the conversation, so reopening the chat shows no messages.
        a.findViewById(R.id.tv_delete_name).performClick();
        assertEquals("確定要刪除该联系人吗", answerDialog(true));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(123, shadowOf(a).getResultCode());
        RecyclerView list = ChatFixtures.openChat(peer).findViewById(R.id.rv_data);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownContactIsReportedAndTheScreenCloses() {
        Db.Rec me = AppTestSupport.signIn(20);
        // A uid the server has no user for: the profile load reports 用户不存在 and the screen closes
        // itself.
        ActivityChatSet a = open("999999");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // The contact is gone while the screen is open: the refused pin reloads the profile, which closes it too.
        Db.Rec peer = ChatFixtures.user(10, "消失老师");
        ChatFixtures.said(peer, me, "你好");
        ActivityChatSet b = open(peer.s("uid"));
        // Removing the peer from the stub database after the screen has loaded makes the next
        // request about it fail.
        AppTestSupport.server().db.users.remove(peer);
        b.findViewById(R.id.switch_zhiding).performClick();
        answerDialog(true);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
    }
}
