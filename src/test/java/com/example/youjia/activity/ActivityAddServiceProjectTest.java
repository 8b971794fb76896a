/*
 * Opens the service-project editor with a list of service types and, optionally, an existing
 * project, for a user signed in as a talent. With type 1 the editor saves, edits and deletes
 * through the stub server's project list. With type 0, which is used during registration, it
 * returns the edited bean or a delete code in the activity result and sends nothing.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.Bean.ProjectListBean;
import com.example.youjia.MineHome.bean.MyServerListEntity;
import com.example.youjia.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.StubServer;

/** The service-project editor: saved on the server (my services) or handed back (registration). */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddServiceProjectTest {

    private StubServer server;
    private Db.Rec user;

    @Before
    public void setUp() {
        // The server is set up first, then the session is cleared, and then a talent (ident 10) is
        // signed in, so every editor starts with a fresh login.
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        user = AppTestSupport.signIn(10);
    }

    /**
     * The two choices the editor offers: 形象设计 with id 1 and 美容护肤 with id 2.
     */
    private static Intent intent() {
        ArrayList<ChooseServerTypeBean> types = new ArrayList<>();
        types.add(new ChooseServerTypeBean("形象设计", 1));
        types.add(new ChooseServerTypeBean("美容护肤", 2));
        return new Intent(RuntimeEnvironment.getApplication(), ActivityAddServiceProject.class).putExtra("ServerTypeList", types);
    }

    private static ActivityAddServiceProject start(Intent intent) {
        // The intent goes through parcelling so that its extras reach the activity in the same
        // form they would after a real launch.
        return Robolectric.buildActivity(ActivityAddServiceProject.class, AppTestSupport.parcelled(intent)).setup().get();
    }

    private static void set(ActivityAddServiceProject a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Finds this user's project by name in the stub server's list, or returns null when none
     * matches.
     */
    private Db.Rec project(String name) {
        for (Db.Rec p : server.area(CoreApi.class).projects) {
            if (p.n("uid") == user.n("uid") && p.s("project_name").equals(name)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void addsAProjectOnTheServer() {
        ActivityAddServiceProject a = start(intent());
        // A new project has nothing to delete, so the delete button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_reset).getVisibility());
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        // Checks run in order: the service type first, then the project name.
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        AppTestSupport.click(a.findViewById(R.id.rl_chooseServerType));
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "美容护肤");
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        set(a, R.id.et_project_name, "补水护理");
        set(a, R.id.et_project_price, "120");
        set(a, R.id.et_remark, "一小时");
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        AppTestSupport.idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        Db.Rec p = project("补水护理");
        // The saved type id is 2, matching the second choice picked in the dialog.
        assertEquals(2, p.n("service_type_id"));
        assertEquals("120", p.s("price"));
        assertEquals("一小时", p.s("describe"));
    }

    @Test
    public void editsAndDeletesAProjectOnTheServer() {
        // A project owned by the signed-in user is seeded on the server. The bean is made from the
        // same fields through a Gson round trip, as if it had come from the list screen.
        Db.Rec p = new Db.Rec().with("teacher_project_id", server.db.nextId()).with("uid", user.n("uid"))
                .with("service_type_id", 1).with("title", "形象设计").with("project_name", "造型")
                .with("price", "99").with("describe", "全套").with("state", 20);
        server.area(CoreApi.class).projects.add(p);
        MyServerListEntity.DataBean.ListBean bean = new Gson().fromJson(new Gson().toJson(p), MyServerListEntity.DataBean.ListBean.class);

        ActivityAddServiceProject a = start(intent().putExtra("type", 1).putExtra("dataBean", bean));
        assertEquals("形象设计", ((TextView) a.findViewById(R.id.tv_chooseServerType)).getText().toString());
        assertEquals("造型", ((TextView) a.findViewById(R.id.et_project_name)).getText().toString());
        set(a, R.id.et_project_price, "199");
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        AppTestSupport.idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server record itself is changed, so the seeded record p now holds the new price.
        assertEquals("199", p.s("price"));

        // A second editor opened on the same project deletes it, and it disappears from the server
        // list.
        ActivityAddServiceProject b = start(intent().putExtra("type", 1).putExtra("dataBean", bean));
        AppTestSupport.click(b.findViewById(R.id.btn_reset));
        AppTestSupport.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, project("造型"));

        // Deleting the already removed project fails on the server. The error is shown and the
        // editor stays open.
        ActivityAddServiceProject c = start(intent().putExtra("type", 1).putExtra("dataBean", bean));
        AppTestSupport.click(c.findViewById(R.id.btn_reset));
        AppTestSupport.idle();
        assertEquals("服务项目不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!c.isFinishing());
    }

    @Test
    public void registrationProjectsAreEditedAndDeletedLocally() {
        // In registration mode the server is never called. Saving returns the edited bean with
        // result code 13, and deleting returns result code 12 and closes the editor.
        ProjectListBean bean = new ProjectListBean(2, "美容护肤", "80", "面部护理", "半小时");
        ActivityAddServiceProject a = start(intent().putExtra("type", 0).putExtra("dataBean", bean));
        set(a, R.id.et_project_price, "90");
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        assertEquals(13, shadowOf(a).getResultCode());
        ProjectListBean edited = (ProjectListBean) shadowOf(a).getResultIntent().getSerializableExtra("dataBean");
        assertEquals("90", edited.getPrice());
        // The service type id and name carry through unchanged when only the price is edited.
        assertEquals(2, edited.getService_type_id());
        assertEquals("美容护肤", edited.getService_type_name());

        ActivityAddServiceProject b = start(intent().putExtra("type", 0).putExtra("dataBean", bean));
        AppTestSupport.click(b.findViewById(R.id.btn_reset));
        assertEquals(12, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
    }
}
