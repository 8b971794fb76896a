/*
 * Drives boss onboarding: name, gender and avatar checks, a store list filled through
 * ActivityStoreAt opened for a result, final registration, and the skip dialog. setUp signs a
 * fresh user in and builds the screen, so every test starts from an empty form. fillStore and the
 * helpers in ActivityTheTeacherInTest rely on the shadow's queue of result requests: each click
 * that opens a picker or child screen must be answered before the next one is made. Result codes
 * from the store screen decide what happens to the list: 11 adds an item, 12 replaces it and 13
 * removes it.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.ShopListBean;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.StubServer;

/** Boss onboarding with its stores (ActivityStoreAt opened for a result). */
@RunWith(RobolectricTestRunner.class)
public class ActivityTheBossInTest {

    /**
     * Stub server whose CoreApi store list and user record are checked after registration.
     */
    private StubServer server;
    private Db.Rec user;
    /**
     * Boss onboarding screen, freshly built for each test after sign-in.
     */
    private ActivityTheBossIn activity;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        user = AppTestSupport.signIn(-10);
        activity = Robolectric.buildActivity(ActivityTheBossIn.class).setup().get();
    }

    /** Fills ActivityStoreAt as a person does (photo, fields, region, licence, intro) and commits. */
    static void fillStore(ActivityStoreAt store, String name) throws Exception {
        // Each pick target starts a picker for a result, and pickImage answers the newest pending
        // request, so the click and the pick must stay next to each other.
        AppTestSupport.click(store.findViewById(R.id.iv_add_pic));
        ActivityTheTeacherInTest.pickImage(store, "shop.jpg");
        ((EditText) store.findViewById(R.id.et_shopName)).setText(name);
        ((EditText) store.findViewById(R.id.tv_shopBrand)).setText("优品");
        AppTestSupport.click(store.findViewById(R.id.ll_choose_site));
        // Pressing "确定" on the region dialog keeps its default choice, which fills province, city
        // and area.
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) store.findViewById(R.id.et_address)).setText("人民路1号");
        AppTestSupport.click(store.findViewById(R.id.iv_add_yinye));
        ActivityTheTeacherInTest.pickImage(store, "licence.jpg");
        ((EditText) store.findViewById(R.id.et_remark)).setText("社区门店");
        AppTestSupport.click(store.findViewById(R.id.btn_commit));
        // Idle lets the uploads and the commit request finish before callers check the result.
        AppTestSupport.idle();
    }

    @Test
    public void newBossAddsAStoreAndRegisters() throws Exception {
        AppTestSupport.click(activity.findViewById(R.id.iv_add_head));
        ActivityTheTeacherInTest.pickImage(activity, "boss.jpg");
        ((EditText) activity.findViewById(R.id.et_name)).setText("钱老板");
        AppTestSupport.click(activity.findViewById(R.id.rb_girl));

        AppTestSupport.click(activity.findViewById(R.id.tv_addServe));
        // open only peeks at the pending request, leaving it queued for returnResult.
        ActivityStoreAt store = ActivityTheTeacherInTest.open(activity, ActivityStoreAt.class);
        fillStore(store, "一号店");
        // Code 11 from the store screen means a new store was created.
        assertEquals(11, shadowOf(store).getResultCode());
        // Consumes the pending request and delivers the store screen's code and intent, which adds
        // the store to rv_shop.
        ActivityTheTeacherInTest.returnResult(activity, store);
        assertTrue(AppTestSupport.findText(activity.findViewById(R.id.rv_shop), "一号店") != null);

        // Commit uploads the avatar and registers the boss with the collected stores.
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInSuccess.class.getName(), next.getComponent().getClassName());
        // Type 1 is the extra the success screen gets after boss registration.
        assertEquals(1, next.getIntExtra("type", 0));
        // The new ident 20 is written to both the server record and the locally cached user info.
        assertEquals(20, user.n("ident"));
        assertEquals(20, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals("钱老板", user.s("realname"));
        // rb_girl was chosen, and the server stores that as gender 20; the teacher test's rb_boy
        // gives 10.
        assertEquals(20, user.n("gender"));
        List<Db.Rec> stores = new ArrayList<>();
        for (Db.Rec s : server.area(CoreApi.class).stores) {
            if (s.n("uid") == user.n("uid")) {
                stores.add(s);
            }
        }
        // Exactly one store for this user: the one added via the store screen is not duplicated at
        // registration.
        assertEquals(1, stores.size());
        assertEquals("一号店", stores.get(0).s("store_name"));
        assertEquals(1, ((List<?>) stores.get(0).get("store_album")).size());
        // The licence image was uploaded, so its URL points at the stub server.
        assertTrue(stores.get(0).s("license_pic").startsWith(server.baseUrl()));
        assertEquals(0, stores.get(0).n("state"));
    }

    @Test
    public void checksInOrderAndStoresCanBeEditedOrRemoved() {
        // Checks run in a fixed order (name, then gender, then avatar), each commit showing only
        // the first missing item.
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("钱老板");
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        AppTestSupport.click(activity.findViewById(R.id.rb_boy));
        AppTestSupport.click(activity.findViewById(R.id.btn_commit));
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(activity.findViewById(R.id.tv_addServe));
        // The store screen is not run here; a result with this bean is fed straight back to
        // simulate it.
        ShopListBean bean = new ShopListBean(new ArrayList<>(Arrays.asList("http://x/1.jpg")), "二号店", "http://x/l.jpg",
                "优品", "简介", "路2号", "浙江省", "杭州市", "西湖区");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 11,
                AppTestSupport.parcelled(new Intent().putExtra("dataBean", bean)));
        AppTestSupport.idle();
        // The list shows the region as province, city and area joined, e.g. "浙江省杭州市西湖区".
        assertTrue(AppTestSupport.findText(activity.findViewById(R.id.rv_shop), "浙江省杭州市西湖区") != null);

        AppTestSupport.clickText(activity.findViewById(R.id.rv_shop), "二号店");
        // Peek, not get, so the same request can still be answered below; type 1 marks an edit of
        // an existing item.
        Intent edit = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(1, edit.getIntExtra("type", 0));
        bean.setStore_name("三号店");
        // Code 12 replaces the edited item with the returned bean, so its name becomes "三号店".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 12,
                AppTestSupport.parcelled(new Intent().putExtra("dataBean", bean)));
        AppTestSupport.idle();
        assertTrue(AppTestSupport.findText(activity.findViewById(R.id.rv_shop), "三号店") != null);

        AppTestSupport.clickText(activity.findViewById(R.id.rv_shop), "三号店");
        // Code 13 with no data removes the tapped store from the list.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 13, null);
        AppTestSupport.idle();
        assertNull(AppTestSupport.findText(activity.findViewById(R.id.rv_shop), "三号店"));
    }

    @Test
    public void skipConfirmsTheBossRole() {
        // The title's right-hand button opens a confirmation dialog instead of registering
        // directly.
        AppTestSupport.click(activity.findViewById(R.id.tv_title_right));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));
        AppTestSupport.idle();
        // Confirming sets ident 20 on the server and locally, opens MainActivity and finishes this
        // screen.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20, user.n("ident"));
        assertEquals(20, SPEngine.getSPEngine().getUserInfo().getIdent());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
