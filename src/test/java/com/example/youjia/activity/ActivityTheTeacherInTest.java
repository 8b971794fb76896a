/*
 * Drives talent onboarding end to end: avatar and cover picks, name and gender, service-type
 * popup, the tag screen and the service-project editor opened for results, then registration; also
 * the missing-field check, project edit and removal, skip, and edit mode for an existing profile.
 * pickImage, open and returnResult are shared with the boss and store tests and all work on the
 * shadow's queue of result requests, so each one must answer the request its own click just made.
 * setUp signs a fresh user in; most tests build the screen themselves, because edit mode needs the
 * user record seeded before creation.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.youjia.AppTestSupport;
import com.example.youjia.MainActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.StubServer;

/** Teacher onboarding (registration and edit), with the tag and service-project screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTheTeacherInTest {

    /**
     * Stub server whose user record and details view show what the registration wrote.
     */
    private StubServer server;
    /**
     * Signed-in user record; edit mode seeds it before the screen is built.
     */
    private Db.Rec user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        user = AppTestSupport.signIn(-10);
    }

    /** Answers the picker the screen opened with one picked (compressed) image. */
    static void pickImage(Activity activity, String name) throws Exception {
        // Writes a three-byte file in the cache dir so the picked path exists and has content to
        // upload.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Consumes the newest pending result request, which must be the picker the caller's click
        // just opened.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia(f.getPath(), 0, 1, "image/jpeg");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // Idle so the screen finishes handling the picked image, such as showing it or uploading
        // it.
        AppTestSupport.idle();
    }

    /** Runs the screen a result-request opened and hands its result back. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Peek leaves the request queued so returnResult can later consume and answer it.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        // Fails fast if the last result request opened some other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, AppTestSupport.parcelled(intent)).setup().get();
    }

    /**
     * Consumes the parent's pending request and delivers the child's result code and intent, then
     * idles so the parent's list or fields update before assertions.
     */
    static void returnResult(Activity from, Activity child) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(request.intent, shadowOf(child).getResultCode(),
                AppTestSupport.parcelled(shadowOf(child).getResultIntent()));
        AppTestSupport.idle();
    }

    /**
     * Reads the text of the TextView (or EditText) with this id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newTalentFillsEverythingAndRegisters() throws Exception {
        ActivityTheTeacherIn activity = Robolectric.buildActivity(ActivityTheTeacherIn.class).setup().get();
        // Idle lets the screen's start-up load finish, which fills the phone field from the user
        // record.
        AppTestSupport.idle();
        assertEquals(user.s("mobile"), text(activity, R.id.tv_phone));

        AppTestSupport.click(activity.findViewById(R.id.iv_add_head));
        // Head and cover each open their own picker, so each click is answered before the next is
        // made.
        pickImage(activity, "head.jpg");
        AppTestSupport.click(activity.findViewById(R.id.tv_add));
        pickImage(activity, "cover.jpg");
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        AppTestSupport.click(activity.findViewById(R.id.rb_boy));

        AppTestSupport.click(activity.findViewById(R.id.rl_chooseServerType));
        PopupWindow popup = AppTestSupport.latestPopup();
        // Choosing a type in the popup only takes effect once its commit button is pressed.
        AppTestSupport.clickText(popup.getContentView(), "美发造型");
        AppTestSupport.click(popup.getContentView().findViewById(R.id.btn_commit));
        assertEquals("美发造型", text(activity, R.id.tv_service_type_name));
        // After the single choice the count view reads "+1".
        assertEquals("+1", text(activity, R.id.tv_service_count));

        AppTestSupport.click(activity.findViewById(R.id.rl_chooseLabec));
        // The tag screen gets the request's intent, and its confirmed choice comes back through
        // returnResult.
        ActivityAddTags tags = open(activity, ActivityAddTags.class);
        AppTestSupport.clickText(tags.findViewById(R.id.rv_label), "剪发");
        AppTestSupport.click(tags.findViewById(R.id.btn_affirm));
        returnResult(activity, tags);
        assertEquals("剪发", text(activity, R.id.tv_label_name));

        AppTestSupport.click(activity.findViewById(R.id.tv_addServe));
        ActivityAddServiceProject editor = open(activity, ActivityAddServiceProject.class);
        AppTestSupport.click(editor.findViewById(R.id.rl_chooseServerType));
        // The editor's type dialog needs both the choice and "确定" before the type is set.
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "美发造型");
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) editor.findViewById(R.id.et_project_name)).setText("精剪");
        ((EditText) editor.findViewById(R.id.et_project_price)).setText("88");
        ((EditText) editor.findViewById(R.id.et_remark)).setText("洗剪吹");
        AppTestSupport.click(editor.findViewById(R.id.btn_affirm));
        // Code 11 from the editor means a new project, which the parent adds to rv_serve.
        assertEquals(11, shadowOf(editor).getResultCode());
        returnResult(activity, editor);
        assertTrue(AppTestSupport.findText(activity.findViewById(R.id.rv_serve), "精剪") != null);

        ((EditText) activity.findViewById(R.id.et_remark)).setText("十年经验");
        // The counter shows typed length over the limit: "十年经验" is four characters, so "4/200".
        assertEquals("4/200", text(activity, R.id.tv_size));
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        AppTestSupport.idle();

        assertEquals("资料上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityInSuccess.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Registration sets ident 10 both in the local cache and on the server.
        assertEquals(10, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals(10, user.n("ident"));
        assertEquals("王五", user.s("realname"));
        assertEquals(10, user.n("gender"));
        // Avatar and cover were uploaded, so both URLs sit under the stub server's /files/ path.
        assertTrue(user.s("avatar").startsWith(server.baseUrl() + "/files/"));
        assertTrue(user.s("album").startsWith(server.baseUrl() + "/files/"));
        assertEquals("十年经验", user.s("profiels"));
        assertEquals("美发造型", ((Db.Rec) ((List<?>) user.get("arr_service_type")).get(0)).s("service_type_title"));
        assertEquals("剪发", ((Db.Rec) ((List<?>) user.get("teacher_labe")).get(0)).s("labe_title"));
        // Projects are not on the user record itself; they appear in the teacher_info of the
        // server's details view.
        Db.Rec teacher = (Db.Rec) server.area(CoreApi.class).details(user).get("teacher_info");
        Db.Rec project = (Db.Rec) ((List<?>) teacher.get("arr_project")).get(0);
        assertEquals("精剪", project.s("project_name"));
        assertEquals("88", project.s("price"));
    }

    @Test
    public void firstMissingItemIsToldAndProjectsCanBeEditedAndRemoved() {
        ActivityTheTeacherIn activity = Robolectric.buildActivity(ActivityTheTeacherIn.class).setup().get();
        AppTestSupport.idle();
        // The first missing item here is the cover image, reported before any other field.
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请上传封面图", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(activity.findViewById(R.id.tv_addServe));
        // Feeds a project result straight back without running the editor.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 11,
                new Intent().putExtra("dataBean", new com.example.youjia.Bean.ProjectListBean(3, "美发造型", "50", "烫发", "描述")));
        AppTestSupport.idle();
        AppTestSupport.clickText(activity.findViewById(R.id.rv_serve), "烫发");
        Intent edit = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // Tapping a project reopens the editor with type 0 and the tapped project as dataBean.
        assertEquals(0, edit.getIntExtra("type", -1));
        assertEquals("烫发", ((com.example.youjia.Bean.ProjectListBean) edit.getSerializableExtra("dataBean")).getProject_name());
        // Code 12 with no data removes the project from the list.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 12, null);
        AppTestSupport.idle();
        assertEquals(null, AppTestSupport.findText(activity.findViewById(R.id.rv_serve), "烫发"));
    }

    @Test
    public void skipConfirmsTheTalentRole() {
        ActivityTheTeacherIn activity = Robolectric.buildActivity(ActivityTheTeacherIn.class).setup().get();
        AppTestSupport.idle();
        // The right-hand title button asks for confirmation before setting the talent role.
        AppTestSupport.click(activity.findViewById(R.id.tv_title_right));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));
        AppTestSupport.idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Confirming writes ident 10 on the server and locally, then opens MainActivity.
        assertEquals(10, user.n("ident"));
        assertEquals(10, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editModeShowsTheProfileAndUpdatesIt() {
        // Seeds the server record with a full existing profile, including one service type and one
        // tag, so edit mode has data to show.
        user.with("ident", 10).with("realname", "赵六").with("gender", 20).with("album", "http://a/album.jpg")
                .with("avatar", "http://a/head.jpg").with("profiels", "旧简介")
                .with("arr_service_type", Collections.singletonList(new Db.Rec().with("service_type_id", 2).with("service_type_title", "美容护肤")))
                .with("teacher_labe", Collections.singletonList(new Db.Rec().with("labe_id", 1).with("labe_title", "烫染")));
        // The local cached ident is set too, matching the server record.
        SPEngine.getSPEngine().getUserInfo().setIdent(10);
        Gson gson = new Gson();
        // Round-trips the server's details view through Gson to build the DataBean the screen
        // expects as its extra.
        BossUserEntity.DataBean data = gson.fromJson(gson.toJson(server.area(CoreApi.class).details(user)), BossUserEntity.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTheTeacherIn.class)
                .putExtra("type", 1).putExtra("dataBean", data);
        // Type 1 opens the screen in edit mode with the seeded profile.
        ActivityTheTeacherIn activity = Robolectric.buildActivity(ActivityTheTeacherIn.class, intent).setup().get();
        AppTestSupport.idle();
        assertEquals("编辑个人信息", text(activity, R.id.tv_title_name));
        // Edit mode hides the skip button and uses the "编辑个人信息" title.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_title_right).getVisibility());
        assertEquals("赵六", text(activity, R.id.et_name));
        assertEquals("烫染", text(activity, R.id.tv_label_name));

        ((EditText) activity.findViewById(R.id.et_name)).setText("赵七");
        // Only the name changed; committing updates the profile and finishes the screen.
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        assertEquals("更新信息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("赵七", user.s("realname"));
        // Gender keeps the seeded 20, since the form was filled from the existing profile.
        assertEquals(20, user.n("gender"));
    }
}
