/*
 * Drives the end-of-service settlement of a project already in service through both parties'
 * screens, with the boss, the talent and the project taken from the serving fixture. Each step
 * signs someone in, opens the project details, taps the button that leads on and opens the screen
 * that tap started, so every screen loads its data as the user signed in at that moment. Changes
 * made through one screen are checked on the shared records and then seen again through the other
 * party's screen. One test settles and is refused; the other settles and is agreed.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.answer;
import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.serving;
import static com.example.youjia.Project.ProjectFixtures.shown;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityFinishServerProjectTest {

    /** The screen the details' button opens, as this user. */
    private static <T extends Activity> T fromDetails(Db.Rec as, Db.Rec p, int button, Class<T> screen) {
        signInAs(as);
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(button));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /**
     * Sets the day count as a user would type it; the asserts that follow read the recomputed
     * fields straight away, so they rely on the screen reacting to the text change at once.
     */
    private static void days(Activity a, String days) {
        ((EditText) a.findViewById(R.id.et_day)).setText(days);
    }

    @Test
    public void bossEndsTheServiceAndTheTalentRefusesTheSettlement() {
        // The fixture hands back boss, talent and project in that order, for a project already in
        // service.
        Db.Rec[] s = serving("结束服务");
        Db.Rec boss = s[0], teacher = s[1], p = s[2];
        ActivityFinishServerProject a = fromDetails(boss, p, R.id.btn_browse, ActivityFinishServerProject.class);
        // The order reads 200.00 a day for 5 days, 1000.00 in all; the day and money checks below
        // are measured against these.
        assertShows(a, "结束服务", "200.00元/天", "5天", "¥1000.00");
        // Committing with the day field still empty is refused with a toast asking for the days
        // actually served.
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("请输入实际服务天数", ShadowToast.getTextOfLatestToast());
        // More days than ordered are cut to the order's 5; the used and returned money follow the days.
        days(a, "9");
        assertEquals("5", text(a, R.id.et_day));
        assertEquals("¥1000.00", text(a, R.id.tv_jisuanMoney));
        assertEquals("¥0.00", text(a, R.id.tv_tuimoney));
        // Three of the five days: 3 × 200 = 600 used, 1000 − 600 = 400 returned, 5 − 3 = 2 days
        // not served.
        days(a, "3");
        assertEquals("¥600.00", text(a, R.id.tv_jisuanMoney));
        assertEquals("¥400.00", text(a, R.id.tv_tuimoney));
        assertEquals("2天", text(a, R.id.tv_noDay));
        tap(a.findViewById(R.id.btn_commit));
        // answer(true) confirms the dialog and returns its question, so the prompt text is checked
        // in the same step.
        assertEquals("你确定要结算服务吗", answer(true));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The filed settlement hangs on the project record; it names the boss as filer and carries
        // the 600 used and the 2 days left.
        Db.Rec settle = (Db.Rec) p.get("settle");
        assertEquals(boss.s("uid"), settle.s("uid"));
        assertEquals("600.00", settle.s("amount"));
        assertEquals("2", settle.s("not_service_days"));

        // The talent sees his share: 600 less the platform's 10% goes to the wallet, 400 goes back.
        ActivityTeacherFisnhServerProject t = fromDetails(teacher, p, R.id.btn_commit, ActivityTeacherFisnhServerProject.class);
        // The talent's field shows the 3 days the boss filed and is disabled, so the talent can
        // only accept or refuse them.
        assertEquals("3", text(t, R.id.et_day));
        assertFalse(t.findViewById(R.id.et_day).isEnabled());
        assertEquals("平台佣金(10.0%)", text(t, R.id.tv_final_takes));
        assertEquals("-¥60.00", text(t, R.id.tv_pingtai));
        assertEquals("¥540.00", text(t, R.id.tv_qianbao));
        assertEquals("-¥400.00", text(t, R.id.tv_tuimoney));
        tap(t.findViewById(R.id.btn_browse));
        assertEquals("确定要拒绝结算吗？", answer(true));
        assertEquals("操作成功 ", ShadowToast.getTextOfLatestToast());
        // Refusing marks the settlement 30 and moves the project to 50.
        assertEquals(30, settle.n("state"));
        assertEquals(50, p.n("state"));
    }

    @Test
    public void talentEndsTheServiceAndTheBossAgrees() {
        Db.Rec[] s = serving("老师结算");
        Db.Rec boss = s[0], teacher = s[1], p = s[2];
        ActivityTeacherFisnhServerProject t = fromDetails(teacher, p, R.id.btn_browse, ActivityTeacherFisnhServerProject.class);
        // When the talent opens the settlement first, the refuse button is hidden and only commit
        // is offered.
        assertFalse(shown(t, R.id.btn_browse));
        // Four of five days: 4 × 200 = 800, and 800 less 10% (80) leaves 720 for the wallet.
        days(t, "4");
        assertEquals("¥800.00", text(t, R.id.tv_jisuanMoney));
        assertEquals("¥720.00", text(t, R.id.tv_qianbao));
        tap(t.findViewById(R.id.btn_commit));
        assertEquals("你确定要结算服务吗", answer(true));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // The talent who filed it only looks on; the boss is offered to refuse or agree.
        t = fromDetails(teacher, p, R.id.btn_commit, ActivityTeacherFisnhServerProject.class);
        assertFalse(shown(t, R.id.ll_button));
        // The boss reaches the same settlement through the commit button, now labelled for
        // refusing or agreeing.
        ActivityFinishServerProject a = fromDetails(boss, p, R.id.btn_commit, ActivityFinishServerProject.class);
        assertEquals("拒绝结算", text(a, R.id.btn_browse));
        assertEquals("同意结算", text(a, R.id.btn_commit));
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("确定要同意结算吗", answer(true));
        assertEquals("操作成功 ", ShadowToast.getTextOfLatestToast());
        // Agreeing closes the screen, sets the project to 60 and pays out: the talent's money
        // reads 720.00 and the boss's 200.00, the same as 1000 less the 800 settled.
        assertTrue(a.isFinishing());
        assertEquals(60, p.n("state"));
        assertEquals("720.00", teacher.s("money"));
        assertEquals("200.00", boss.s("money"));
    }
}
