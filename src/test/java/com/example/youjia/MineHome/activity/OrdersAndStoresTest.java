/*
 * Checks the my-orders and my-projects lists, the service-project list with its jump to the
 * editor, and the store detail screen through editing and deletion. Records are put straight into
 * the ProjectApi and CoreApi areas of server() before a screen is opened. The order test removes
 * its records again in finally so that other tests' lists stay as they were. The project() helper
 * builds a store project owned by a given user, with a fresh id from server().db.nextId().
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.MineHome.bean.MyServerListEntity;
import com.example.youjia.R;
import com.example.youjia.activity.ActivityAddServiceProject;
import com.example.youjia.activity.ActivityStoreAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.ProjectApi;

/** My orders and projects, my service projects, store details (banner, edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndStoresTest {

    @Test
    public void ordersAndProjectsAreListed() {
        Db.Rec boss = user(20, "0.00");
        // The teacher only appears as the order's applicant. Both lists are read for the boss, who
        // owns the projects.
        Db.Rec teacher = server().db.addUser(AppTestSupport.newMobile(), "1");
        ProjectApi p = server().area(ProjectApi.class);
        // The two projects have different state values and both count as the boss's projects, but
        // only the first is tied to the order below.
        Db.Rec p1 = project(boss, "店庆造型", 40);
        Db.Rec p2 = project(boss, "新品发布", 20);
        // The order refers to the first project only by store_project_id and carries no name of
        // its own, so finding that project's name in the order row shows the link is resolved.
        Db.Rec o1 = new Db.Rec().with("order_id", "" + server().db.nextId()).with("order_number", "PO1").with("store_project_id", p1.s("store_project_id"))
                .with("apply_uid", teacher.n("uid")).with("boss_uid", boss.n("uid")).with("total_price", "600.00").with("days", 2).with("pay_state", 20);
        p.projects.addAll(Arrays.asList(p1, p2));
        p.orders.add(o1);
        // Listing runs inside try so the added projects and order are removed even when an
        // assertion fails.
        try {
            listed(boss);
        } finally {
            p.projects.removeAll(Arrays.asList(p1, p2));
            p.orders.remove(o1);
        }
    }

    /**
     * Opens the order list, then the project list with type 1, then the order list again after a
     * second user() call. That last list must show its empty view because the new current user
     * owns no orders.
     */
    private void listed(Db.Rec boss) {
        ActivityMyOrderList orders = open(ActivityMyOrderList.class);
        assertEquals("我的订单", text(orders, R.id.tv_title_name));
        assertEquals(1, count(orders, R.id.rv_data));
        row(orders, R.id.rv_data, 0);
        // The order row is found by searching the rendered list for the linked project's name, not
        // by a fixed view id.
        assertNotNull(AppTestSupport.findText(orders.findViewById(R.id.rv_data), "店庆造型"));

        ActivityMyOrderList projects = open(ActivityMyOrderList.class, new Intent().putExtra("type", 1));
        assertEquals("我的项目", text(projects, R.id.tv_title_name));
        assertEquals(2, count(projects, R.id.rv_data));

        user(20, "0.00");
        orders = open(ActivityMyOrderList.class);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void serviceProjectsOpenTheEditor() {
        Db.Rec u = user(10, "0.00");
        ActivityMyServerList a = open(ActivityMyServerList.class);
        // Before any service project exists, the list shows its empty view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_data).getVisibility());
        // A project with state 20 is added for this user, and a new instance of the list is opened
        // so it loads the project.
        server().area(CoreApi.class).projects.add(new Db.Rec().with("teacher_project_id", server().db.nextId()).with("uid", u.n("uid"))
                .with("service_type_id", 2).with("title", "美容护肤").with("project_name", "面部护理").with("price", "300")
                .with("describe", "一次护理").with("state", 20));
        a = open(ActivityMyServerList.class);
        assertEquals(1, count(a, R.id.rv_data));
        row(a, R.id.rv_data, 0).performClick();
        Intent i = next(a);
        assertEquals(ActivityAddServiceProject.class.getName(), i.getComponent().getClassName());
        // Tapping a row starts the add-project editor with type 1 and the row's entity under
        // dataBean.
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals("面部护理", ((MyServerListEntity.DataBean.ListBean) i.getSerializableExtra("dataBean")).getProject_name());
        // btn_commit starts the editor with the full service type list, so its size must equal the
        // server's serviceTypes count.
        click(a, R.id.btn_commit);
        i = next(a);
        assertEquals(server().area(CoreApi.class).serviceTypes.size(), ((List<ChooseServerTypeBean>) i.getSerializableExtra("ServerTypeList")).size());
    }

    @Test
    public void storeIsShownEditedAndDeleted() {
        Db.Rec u = user(20, "0.00");
        int id = server().db.nextId();
        // The store record carries the fields the detail screen reads. Province, city and area are
        // joined with no separator, so 广东省, 深圳市 and 南山区 become 广东省深圳市南山区.
        Db.Rec store = new Db.Rec().with("store_id", id).with("uid", u.n("uid")).with("state", 20).with("audit_remark", "")
                .with("store_album", new ArrayList<>(Arrays.asList(server().baseUrl() + "/files/a.png", server().baseUrl() + "/files/b.png")))
                .with("store_name", "一号店").with("license_pic", "").with("store_brand", "有家").with("store_porfiels", "老店")
                .with("province", "广东省").with("city", "深圳市").with("area", "南山区").with("loctions", "科技园1号");
        server().area(CoreApi.class).stores.add(store);
        ActivityShopInfo a = open(ActivityShopInfo.class, new Intent().putExtra("store_id", id));
        assertEquals("一号店", text(a, R.id.tv_shopName));
        assertEquals("广东省深圳市南山区", text(a, R.id.tv_city));

        click(a, R.id.btn_commit);
        // Editing is started for a result, so the shadow's started-for-result record is read
        // instead of next().
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ActivityStoreAt.class.getName(), edit.getComponent().getClassName());
        // The server record is renamed directly before result code 11 is delivered, and the screen
        // must then show the new name after the looper idles.
        store.put("store_name", "一号旗舰店");
        shadowOf(a).receiveResult(edit, 11, null);
        AppTestSupport.idle();
        assertEquals("一号旗舰店", text(a, R.id.tv_shopName));

        click(a, R.id.btn_reset);
        // Delete asks for confirmation in a dialog, and only its submit button carries the
        // deletion out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        AppTestSupport.idle();
        assertEquals("删除成功", toast());
        assertTrue(a.isFinishing());
        // The store must be gone from the server's list, not only from the screen.
        assertTrue(!server().area(CoreApi.class).stores.contains(store));

        // Opening the deleted id again shows a not-found toast and finishes the screen at once.
        ActivityShopInfo gone = open(ActivityShopInfo.class, new Intent().putExtra("store_id", id));
        assertEquals("门店不存在", toast());
        assertTrue(gone.isFinishing());
    }

    /**
     * Builds an unsaved store project for boss, with a fresh id stored as a string, the given name
     * and state, and fixed budget, day and type values. Callers add it to ProjectApi.projects
     * themselves.
     */
    private static Db.Rec project(Db.Rec boss, String name, int state) {
        return new Db.Rec().with("store_project_id", "" + server().db.nextId()).with("uid", boss.n("uid")).with("state", state).with("after_state", 0)
                .with("audit_at", 0L).with("create_time", "2024-05-01 10:00:00").with("project_name", name)
                .with("type_title", "形象设计").with("store_id", 0).with("budget_price", "600").with("project_day", "2");
    }
}
