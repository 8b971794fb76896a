/*
 * Tests ActivityAddProject as a create form, an edit form and a relaunch form. commit taps submit
 * and returns the latest toast, so each empty field is checked by the message it produces, in the
 * order the form checks them. Results are read back from the server's project records through
 * api(). fromDetails opens the project details for a record, taps one of its buttons and opens the
 * intent that details started, so the form receives the extras that details sends.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.answer;
import static com.example.youjia.Project.ProjectFixtures.api;
import static com.example.youjia.Project.ProjectFixtures.apply;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.pay;
import static com.example.youjia.Project.ProjectFixtures.pick;
import static com.example.youjia.Project.ProjectFixtures.post;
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

import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddProjectTest {

    /**
     * setText still passes through the field's input filters. The price test depends on this.
     */
    private static void type(ActivityAddProject a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * getTextOfLatestToast returns the most recent toast so far, so a tap that shows no toast
     * would return the previous message.
     */
    private static String commit(ActivityAddProject a) {
        tap(a.findViewById(R.id.btn_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The form opened from the project details' edit ("修改项目") or re-launch ("再次发起") button. */
    private static ActivityAddProject fromDetails(Db.Rec p, int button) {
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(button));
        // open copies the extras of the intent that details started into a new intent for the
        // form.
        return open(ActivityAddProject.class, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void bossFillsTheFormFieldByFieldAndPublishes() {
        Db.Rec boss = user(20, "发起老板");
        Db.Rec store = store(boss, "发起门店");
        signInAs(boss);
        ActivityAddProject a = open(ActivityAddProject.class, null);
        assertEquals("发起项目", text(a, R.id.tv_title_name));

        assertEquals("请输入项目名称", commit(a));
        type(a, R.id.et_project_name, "周年店庆");
        assertEquals("请选择项目类型", commit(a));
        tap(a.findViewById(R.id.rl_chooseServerType));
        // The type picker has no DatePicker, so pick clicks radio option index 1 and ignores month
        // and day. The second option is 美容护肤.
        pick(1, 0, 0);
        assertEquals("美容护肤", text(a, R.id.tv_chooseProjectType));
        assertEquals("请选择参与的门店", commit(a));

        // The shop comes back from the shop list the boss picks it in.
        tap(a.findViewById(R.id.rl_chooseShop));
        Intent choose = shadowOf(a).getNextStartedActivity();
        ActivityChooseShop shops = open(ActivityChooseShop.class, choose);
        tap(row(shops.findViewById(R.id.rv_data), 0));
        // The shop list's result code and intent are fed back to the form as if the shop list had
        // returned. Row 0 is the boss's only store.
        shadowOf(a).receiveResult(choose, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("发起门店", text(a, R.id.tv_chooseShop));

        assertEquals("请选择档期时间", commit(a));
        tap(a.findViewById(R.id.ll_chooseTime));
        // The month is given 1-based, and pick subtracts one for DatePicker. So (2031, 3, 15)
        // shows as 2031-03-15.
        pick(2031, 3, 15);
        assertEquals("2031-03-15", text(a, R.id.tv_require));
        assertEquals("请输入服务天数", commit(a));
        type(a, R.id.et_project_day, "4");
        assertEquals("请输入项目预算", commit(a));
        type(a, R.id.et_project_price, "2500.555");
        // The price keeps two decimals by cutting off the rest, not by rounding: 2500.555 becomes
        // 2500.55.
        assertEquals("2500.55", text(a, R.id.et_project_price));
        assertEquals("请输入您的需求描述", commit(a));
        type(a, R.id.et_remark, "店庆需要两位老师");
        // The counter shows the length of the 8-character description against a limit of 200.
        assertEquals("8/200", text(a, R.id.tv_size));

        // The new record is expected at the index equal to the old list size, that is, appended at
        // the end.
        int before = api().projects.size();
        assertEquals("项目创建成功，请等待审核", commit(a));
        assertTrue(a.isFinishing());
        Db.Rec p = api().projects.get(before);
        assertEquals("周年店庆", p.s("project_name"));
        assertEquals(store.n("store_id"), p.n("store_id"));
        assertEquals("美容护肤", p.s("type_title"));
        assertEquals("2031-03-15", p.s("slot_time"));
        assertEquals("2500.55", p.s("budget_price"));
        // A freshly created project has state 10 until it is approved.
        assertEquals(10, p.n("state"));
    }

    @Test
    public void bossEditsThenDeletesHisProject() {
        Db.Rec boss = user(20, "编辑老板");
        Db.Rec p = project(boss, store(boss, "编辑门店"), "原来的名字");
        signInAs(boss);
        ActivityAddProject a = fromDetails(p, R.id.btn_browse);
        assertEquals("编辑项目", text(a, R.id.tv_title_name));
        assertEquals("原来的名字", text(a, R.id.et_project_name));
        assertEquals("编辑门店", text(a, R.id.tv_chooseShop));
        assertEquals("5", text(a, R.id.et_project_day));
        type(a, R.id.et_project_name, "改过的名字");
        assertEquals("项目编辑成功，请等待审核", commit(a));
        // Saving an edit sets result code 33, and deleting sets 34. The caller can use these to
        // tell the two apart.
        assertEquals(33, shadowOf(a).getResultCode());
        assertEquals("改过的名字", p.s("project_name"));
        // Editing moves an approved project back to state 10, the same state as a new one.
        assertEquals(10, p.n("state"));

        // The project is approved again before the form is reopened, and the reopened form then
        // offers delete on btn_reset.
        api().approve(p.s("store_project_id"));
        a = fromDetails(p, R.id.btn_browse);
        assertEquals("刪除", text(a, R.id.btn_reset));
        tap(a.findViewById(R.id.btn_reset));
        assertEquals("确定要删除该项目吗", answer(true));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(34, shadowOf(a).getResultCode());
        assertFalse(api().projects.contains(p));
    }

    @Test
    public void aTakenProjectCanNoLongerBeEditedButAFinishedOneIsLaunchedAgain() {
        Db.Rec boss = user(20, "再发老板");
        Db.Rec store = store(boss, "再发门店");
        Db.Rec p = project(boss, store, "年度培训");
        signInAs(boss);
        ActivityAddProject a = fromDetails(p, R.id.btn_browse);
        // The talent applies and the boss pays after the form has already loaded. The refusal must
        // therefore come from the server's current state at submit time, and the form stays open.
        pay(apply(user(10, "抢先老师"), p, "100", 5));
        assertEquals("项目已确认，无法修改", commit(a));
        assertFalse(a.isFinishing());

        // State 70 is written straight onto the record. Details then offers relaunch through
        // btn_commit, which opens the form in create mode with the old fields filled in.
        p.put("state", 70);
        a = fromDetails(p, R.id.btn_commit);
        assertEquals("发起项目", text(a, R.id.tv_title_name));
        assertEquals("年度培训", text(a, R.id.et_project_name));
        assertEquals("再发门店", text(a, R.id.tv_chooseShop));
        int before = api().projects.size();
        assertEquals("项目创建成功，请等待审核", commit(a));
        assertEquals("年度培训", api().projects.get(before).s("project_name"));

        // Once its store is deleted the finished project is launched again without one: the boss picks a store.
        post(boss, "customer.CustomerStores/storesDel", "store_id", store.s("store_id"));
        a = fromDetails(p, R.id.btn_commit);
        assertEquals("年度培训", text(a, R.id.et_project_name));
        // Once the store is deleted, the relaunched form has no shop. Submitting then stops at the
        // store check.
        assertEquals("", text(a, R.id.tv_chooseShop));
        assertEquals("请选择参与的门店", commit(a));
    }
}
