/*
 * Checks that both the boss and the talent can cancel a paid order, and that the cancel screen
 * chosen by the details page depends on who is signed in. The talent's screen is opened first and
 * left open while the boss cancels. When the talent later submits from it, the server refuses
 * because the order is already cancelled. The test also checks the choice of reason, the remark
 * counter and the refund to the boss.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.answer;
import static com.example.youjia.Project.ProjectFixtures.apply;
import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.pay;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.row;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.text;
import static com.example.youjia.Project.ProjectFixtures.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityCancellationOfOrderTest {

    /**
     * Signs in before opening the details so the right buttons appear; the talent reaches the
     * cancel screen through the browse button and the boss through the commit button.
     */
    private static ActivityCancellationOfOrder cancelScreen(Db.Rec as, Db.Rec p, int button) {
        signInAs(as);
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(button));
        return open(ActivityCancellationOfOrder.class, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void eitherSideCancelsAPaidOrderWithAReason() {
        Db.Rec boss = user(20, "取消老板");
        Db.Rec teacher = user(10, "取消老师");
        Db.Rec store = store(boss, "取消门店");
        // A store without photos: the screen shows it without a picture.
        store.put("store_album", new ArrayList<String>());
        Db.Rec p = project(boss, store, "取消项目");
        // 200 × 5 days gives the 1000.00 order amount shown on the screen and refunded to the
        // boss.
        Db.Rec o = apply(teacher, p, "200", 5);
        pay(o);
        ActivityCancellationOfOrder byTeacher = cancelScreen(teacher, p, R.id.btn_browse);
        ActivityCancellationOfOrder byBoss = cancelScreen(boss, p, R.id.btn_commit);
        assertShows(byBoss, "取消订单", "取消项目", o.s("order_number"), "¥1000.00");
        RecyclerView reasons = byBoss.findViewById(R.id.rv_data);
        // The screen offers four cancel reasons; row 1 is the one saved as the cancel reason
        // below.
        assertEquals(4, reasons.getAdapter().getItemCount());

        tap(byBoss.findViewById(R.id.btn_commit));
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        tap(row(reasons, 1));
        ((EditText) byBoss.findViewById(R.id.et_remark)).setText("店里改期");
        // The remark's 4 characters are counted against a 500-character limit.
        assertEquals("4/500", text(byBoss, R.id.tv_size));
        tap(byBoss.findViewById(R.id.btn_commit));
        // The boss's confirmation warns that the talent must be invited again; the talent's warns
        // that the project will be removed from their list.
        assertTrue(answer(true).startsWith("订单取消后，则需要重新邀请老师接单"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(byBoss.isFinishing());
        // A cancelled order has pay state 30, the project returns to state 20 and the boss gets
        // the whole 1000.00 back.
        assertEquals(30, o.n("pay_state"));
        assertEquals("项目需求变更", o.s("cancel_reason"));
        assertEquals(20, p.n("state"));
        assertEquals("1000.00", boss.s("money"));

        // The talent's screen was still open: the order is already cancelled.
        signInAs(teacher);
        tap(row(byTeacher.findViewById(R.id.rv_data), 0));
        tap(byTeacher.findViewById(R.id.btn_commit));
        assertTrue(answer(true).startsWith("订单取消后，项目将从我的项目中删除"));
        assertEquals("当前订单无法取消", ShadowToast.getTextOfLatestToast());
        assertFalse(byTeacher.isFinishing());
    }
}
