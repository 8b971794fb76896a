/*
 * Drives the boss's service-rating screen end to end under Robolectric. The teacher ends a served
 * project and the boss settles it through posted requests. The rating screen is then reached from
 * the project details' browse button. The test checks the order of the commit button's checks and
 * the saved comment. It also checks that a second screen, opened from the same intent before
 * rating, is refused. commit is the shared step: it taps commit and reads back the newest toast.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.post;
import static com.example.youjia.Project.ProjectFixtures.serving;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Db;
import stubserver.TalentsApi;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddingServiceEvaluationTest {

    /**
     * Reads only the newest toast, so each call must follow a step that raises a fresh one;
     * otherwise an earlier message would be returned and compared.
     */
    private static String commit(ActivityAddingServiceEvaluation a) {
        tap(a.findViewById(R.id.btn_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bossRatesASettledService() {
        Db.Rec[] s = serving("评价");
        Db.Rec boss = s[0], teacher = s[1], p = s[2];
        // The teacher reports 5 served days and 0 left, which ends the service; the settlement
        // below reads its id from the project's settle entry, which is expected to exist after
        // this call.
        post(teacher, "customer.CustomerProject/endServiceProject", "store_project_id", p.s("store_project_id"),
                "has_service_days", "5", "not_service_days", "0");
        post(boss, "payment.OrderManage/settlementHandle", "end_project_id", ((Db.Rec) p.get("settle")).s("end_project_id"), "state", "20");
        signInAs(boss);
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(R.id.btn_browse));
        Intent rate = shadowOf(d).getNextStartedActivity();
        ActivityAddingServiceEvaluation a = open(ActivityAddingServiceEvaluation.class, rate);
        // Opened from the same intent before any rating is saved, so it still shows the form; the
        // end of the test submits it to check that a second rating is rejected.
        ActivityAddingServiceEvaluation stale = open(ActivityAddingServiceEvaluation.class, rate);
        assertShows(a, "服务评价", "评价", "浙江杭州", "评价老师");

        // The rating is checked before the content: with neither set the rating message comes
        // first, then with 4 stars and no text the content message.
        assertEquals("请选择评分", commit(a));
        ((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("请输入评价内容", commit(a));
        ((EditText) a.findViewById(R.id.et_content)).setText("准时专业，效果很好");
        assertEquals("评价成功", commit(a));
        assertTrue(a.isFinishing());
        // The project is expected to reach state 70 once the rating is saved.
        assertEquals(70, p.n("state"));
        List<Db.Rec> comments = AppTestSupport.server().area(TalentsApi.class).comments;
        // The newest comment is the last one in the list, so it is the one this rating created.
        Db.Rec c = comments.get(comments.size() - 1);
        assertEquals(teacher.n("uid"), c.n("to_uid"));
        assertEquals("准时专业，效果很好", c.s("content"));

        // A second screen left open earlier: the project is already rated.
        ((RatingBar) stale.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) stale.findViewById(R.id.et_content)).setText("再评一次");
        // The stale screen still shows the form, but the submission is rejected and the screen
        // stays open for another try.
        assertEquals("当前项目无法评价", commit(stale));
        assertFalse(stale.isFinishing());
    }
}
