/*
 * Checks the system-message list inside ActivityMessage against the stub chat server. The test
 * seeds three notices of types 10, 25 and 99 and opens the screen. It taps each notice and checks
 * where each tap leads and that reading a notice lowers the unread total. Finally it long-presses
 * a row and confirms the dialog to delete that notice from both the server store and the screen.
 */
package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.chat;
import static com.example.youjia.Chitchat.ChatFixtures.screen;
import static com.example.youjia.Chitchat.ChatFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ActivityMessage;
import com.example.youjia.MineHome.activity.ActivityCustomerContext;
import com.example.youjia.Project.activity.ActivityProjectDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FragmentMessageListTest {

    @Test
    public void platformMessagesAreReadOnOpenNavigateByTypeAndDeleteWithALongPress() {
        // Signs in as a type-20 user; the returned record is the live server row, so later reads
        // of its counters see server-side updates.
        Db.Rec me = AppTestSupport.signIn(20);
        // Only this notice is kept, because later steps check its state and its removal; the other
        // two are found by their titles on screen.
        Db.Rec notice = chat().notify(me.n("uid"), 10, "平台公告", "公告内容", null);
        // The relation_id extra is what the project screen receives as store_project_id when this
        // notice is tapped.
        chat().notify(me.n("uid"), 25, "项目通知", "项目内容", new Db.Rec().with("relation_id", "88"));
        chat().notify(me.n("uid"), 99, "其他通知", "其他内容", null);
        // Each notify call raises the user's platform_smg_total, so three notices give 3 before
        // anything is opened.
        assertEquals(3, me.n("platform_smg_total"));

        ActivityMessage a = Robolectric.buildActivity(ActivityMessage.class).setup().get();
        waitFor(100);
        String s = screen(a);
        assertTrue(s, s.contains("系统消息") && s.contains("平台公告") && s.contains("项目通知") && s.contains("其他通知"));
        View root = a.getWindow().getDecorView();

        // Tapping a type-10 notice both starts a screen and marks it read on the server, which the
        // asserts after the wait check.
        AppTestSupport.clickText(root, "平台公告");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityCustomerContext.class.getName(), open.getComponent().getClassName());
        assertEquals("公告内容", open.getStringExtra("content"));
        waitFor(100);
        // The wait lets the read request reach the stub server; the notice state then reads 20 and
        // the total drops from 3 to 2.
        assertEquals(20, notice.n("state"));
        assertEquals(2, me.n("platform_smg_total"));

        AppTestSupport.clickText(root, "项目通知");
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityProjectDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("88", open.getStringExtra("store_project_id"));
        AppTestSupport.clickText(root, "其他通知");
        // A type-99 notice has no target, so no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The long press opens a confirm dialog; answerDialog(true) presses the positive button
        // and returns the dialog's message text.
        ChatFixtures.row(root, "平台公告").performLongClick();
        assertEquals("确定要删除该消息吗", ChatFixtures.answerDialog(true));
        waitFor(100);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(chat().platform.contains(notice));
        assertFalse(screen(a).contains("平台公告"));
    }
}
