/*
 * Walks a talent through adding, editing and deleting service schedules on a paid project. Each
 * schedule takes days from the project's remaining days. The same screen adds a schedule from the
 * details' commit button and edits one from a row of the schedule list. It shows the remaining
 * days, checks the dates and the day count, and offers a delete button only in the last case
 * tested. The details screen is reopened after each change so that it reflects the current
 * schedules.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.answer;
import static com.example.youjia.Project.ProjectFixtures.apply;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.pay;
import static com.example.youjia.Project.ProjectFixtures.pick;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.row;
import static com.example.youjia.Project.ProjectFixtures.shown;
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

import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityChooseServerStartTimeTest {

    private static ActivityProjectDetails details(Db.Rec p) {
        return open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
    }

    /**
     * Sets the day count before tapping commit, so every call checks the dates together with that
     * count; an empty string tests the date checks alone.
     */
    private static String commit(ActivityChooseServerStartTime a, String days) {
        ((EditText) a.findViewById(R.id.et_time)).setText(days);
        tap(a.findViewById(R.id.btn_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private static List<Db.Rec> caps(Db.Rec p) {
        return (List<Db.Rec>) p.get("cap_gap");
    }

    @Test
    public void talentStartsTheServiceThenEditsAddsAndDeletesSchedules() {
        Db.Rec boss = user(20, "档期老板");
        Db.Rec teacher = user(10, "档期老师");
        Db.Rec p = project(boss, store(boss, "档期门店"), "档期项目");
        // A paid 5-day order gives the project 5 days to schedule.
        pay(apply(teacher, p, "200", 5));
        signInAs(teacher);
        ActivityProjectDetails d = details(p);
        tap(d.findViewById(R.id.btn_commit));
        ActivityChooseServerStartTime a = open(ActivityChooseServerStartTime.class, shadowOf(d).getNextStartedActivity());
        assertEquals("新增档期", text(a, R.id.tv_title_name));
        assertEquals("5天", text(a, R.id.tv_rest_day));
        assertFalse(shown(a, R.id.btn_browse));

        // The checks run in order: start date, end date, end not before start, day count present,
        // not above the remaining days, then not zero.
        assertEquals("请选择服务开始时间", commit(a, ""));
        tap(a.findViewById(R.id.rl_startTime));
        pick(2030, 1, 10);
        assertEquals("2030-01-10", text(a, R.id.tv_startTime));
        assertEquals("请选择服务结束时间", commit(a, ""));
        tap(a.findViewById(R.id.rl_endTime));
        pick(2030, 1, 8);
        // An end of the 8th before a start of the 10th is refused.
        assertEquals("服务时间不能大于结束时间", commit(a, ""));
        tap(a.findViewById(R.id.rl_endTime));
        pick(2030, 1, 12);
        assertEquals("请输入服务天数", commit(a, ""));
        // 6 days is more than the 5 remaining, so it is refused before the zero check; 0 is then
        // refused on its own.
        assertEquals("服务天数不能大于剩余天数", commit(a, "6"));
        assertEquals("服务天数不能为0", commit(a, "0"));
        // 3 days is accepted, the project moves to state 50 and one schedule is saved from the
        // 10th.
        assertEquals("操作成功", commit(a, "3"));
        assertTrue(a.isFinishing());
        assertEquals(50, p.n("state"));
        assertEquals(1, caps(p).size());
        assertEquals("2030-01-10", caps(p).get(0).s("start_time"));

        // Editing the schedule: its 3 days plus the 2 left may be booked, not more.
        d = details(p);
        // With days still free, the details button keeps offering a new schedule.
        assertEquals("新增档期", text(d, R.id.btn_commit));
        tap(row(d.findViewById(R.id.rv_scheduling), 0));
        a = open(ActivityChooseServerStartTime.class, shadowOf(d).getNextStartedActivity());
        assertEquals("编辑档期", text(a, R.id.tv_title_name));
        assertEquals("2030-01-12", text(a, R.id.tv_endTime));
        assertEquals("3", text(a, R.id.et_time));
        assertFalse(shown(a, R.id.btn_browse));
        assertEquals("服务天数不能大于剩余天数", commit(a, "6"));
        assertEquals("操作成功", commit(a, "4"));
        // The edit changes the existing schedule's day count to 4 instead of adding one.
        assertEquals(4, caps(p).get(0).n("project_day"));

        // A second schedule with the day left; with two, one can be deleted.
        d = details(p);
        tap(d.findViewById(R.id.btn_commit));
        a = open(ActivityChooseServerStartTime.class, shadowOf(d).getNextStartedActivity());
        // 5 days minus the 4 booked leaves 1 for the new schedule.
        assertEquals("1天", text(a, R.id.tv_rest_day));
        tap(a.findViewById(R.id.rl_startTime));
        pick(2030, 1, 20);
        tap(a.findViewById(R.id.rl_endTime));
        // The start and end may be the same day, which matches the 1 day booked.
        pick(2030, 1, 20);
        assertEquals("操作成功", commit(a, "1"));
        assertEquals(2, caps(p).size());
        d = details(p);
        tap(row(d.findViewById(R.id.rv_scheduling), 1));
        a = open(ActivityChooseServerStartTime.class, shadowOf(d).getNextStartedActivity());
        // Unlike the single-schedule edit above, this screen offers a delete button; confirming
        // removes that schedule, leaving one.
        tap(a.findViewById(R.id.btn_browse));
        assertEquals("确定要删除该档期吗?", answer(true));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, caps(p).size());
    }
}
