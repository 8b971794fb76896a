/*
 * Drives the help centre and feedback screens under Robolectric and checks both what each screen
 * shows and what each submission stores in the records behind server(). Each test first sets up a
 * user with user() and opens a screen. It then follows started intents with next() and follow(),
 * so every later screen runs for the same logged-in user. The feedback checks read the newest
 * entry of mine().feedback, so they rely on each submission being appended at the end of that
 * list.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Db;

/** Help centre and its articles; feedback with pictures, reports, and my records of both. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndHelpTest {

    @Test
    public void helpArticleIsRead() throws Exception {
        user(10, "0.00");
        ActivityCustomerServiceAndHelps a = open(ActivityCustomerServiceAndHelps.class);
        // The help list must hold exactly three articles, and the row at index 1 must be the one
        // whose title and content are asserted below, so reordering the server's articles breaks
        // this test.
        assertEquals(3, count(a, R.id.rv_data));
        row(a, R.id.rv_data, 1).performClick();
        Intent i = next(a);
        assertEquals("提现多久到账？", i.getStringExtra("title"));
        ActivityCustomerContext article = (ActivityCustomerContext) follow(i);
        assertEquals("提现多久到账？", text(article, R.id.tv_title_name));
        assertTrue(text(article, R.id.tv_content).contains("1-3个工作日到账"));
    }

    @Test
    public void feedbackWithAPictureIsSentAndListed() throws Exception {
        Db.Rec u = user(20, "0.00");
        ActivityCustomerServiceAndHelps help = open(ActivityCustomerServiceAndHelps.class);
        click(help, R.id.tv_feedback);
        ActivityFeedbackAndSuggestions a = (ActivityFeedbackAndSuggestions) follow(next(help));
        // Opened without a type extra, the screen is plain feedback, so the line that would show a
        // report reason stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_title).getVisibility());
        // Submitting with no text is refused before any picture is added, which shows the
        // empty-content check does not wait for pictures.
        click(a, R.id.btn_commit);
        assertEquals("请输入内容", toast());
        click(a, R.id.iv_add_pic);
        pickPicture(a);
        // One picked picture against the limit of six gives the counter 1/6.
        assertEquals("1/6", text(a, R.id.tv_pic_count));
        type(a, R.id.et_remark, "希望增加夜间模式");
        click(a, R.id.btn_commit);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        Db.Rec f = mine().feedback.get(mine().feedback.size() - 1);
        assertEquals(u.n("uid"), f.n("uid"));
        // Plain feedback is stored with type 10, while the report test below expects 20 in the
        // same list.
        assertEquals(10, f.n("type"));
        assertEquals(1, ((List<?>) f.get("picture")).size());

        // My feedback and my reports open the same activity. The report list must show its empty
        // view because only plain feedback has been sent.
        click(help, R.id.tv_my_feedback);
        ActivityMyFeedback mine = (ActivityMyFeedback) follow(next(help));
        assertEquals(1, count(mine, R.id.rv_data));
        click(help, R.id.tv_my_report);
        ActivityMyFeedback reports = (ActivityMyFeedback) follow(next(help));
        assertEquals("我的举报记录", text(reports, R.id.tv_title_name));
        assertEquals(View.VISIBLE, reports.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void reportEvidenceGoesToTheReportedUser() {
        user(10, "0.00");
        // The extras type 1, uid and title turn the feedback form into a report. The title becomes
        // the shown reason and is stored with the reported uid as touid.
        ActivityFeedbackAndSuggestions a = open(ActivityFeedbackAndSuggestions.class,
                new Intent().putExtra("type", 1).putExtra("uid", "4242").putExtra("title", "欺诈骗钱"));
        assertEquals("举报证据", text(a, R.id.tv_title_name));
        assertEquals("举报原因：欺诈骗钱", text(a, R.id.tv_title));
        type(a, R.id.et_remark, "要求私下转账");
        click(a, R.id.btn_commit);
        assertEquals("提交成功", toast());
        Db.Rec f = mine().feedback.get(mine().feedback.size() - 1);
        assertEquals(20, f.n("type"));
        assertEquals("4242", f.s("touid"));
        assertEquals("欺诈骗钱", f.s("title"));
        // The record screen opened with type 1 lists reports, and it now holds the one just sent.
        ActivityMyFeedback reports = open(ActivityMyFeedback.class, new Intent().putExtra("type", 1));
        assertEquals(1, count(reports, R.id.rv_data));
    }
}
