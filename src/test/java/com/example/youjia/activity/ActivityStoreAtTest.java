/*
 * Drives the store add/edit screen in three modes: create on the server (type 2), update on the
 * server (type 1 plus store_id), and local edit (type 1 with only a dataBean), where the result
 * goes back to the caller. setUp starts the stub server, signs out and signs a fresh user in, and
 * myStores filters the server's store list down to that user. Creation reuses the boss test's
 * fillStore helper, so both tests depend on the same field order.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.ShopListBean;
import com.example.youjia.R;
import com.example.youjia.addpic.PlusImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.StubServer;

/** Store add/edit: created or updated on the server, or handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStoreAtTest {

    /**
     * Stub server shared by every test in the class; its CoreApi area holds the store records
     * checked after each commit.
     */
    private StubServer server;
    /**
     * Record of the signed-in user; its uid links stores created on the server back to this test.
     */
    private Db.Rec user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signOut();
        user = AppTestSupport.signIn(20);
    }

    /**
     * Builds, creates, starts and resumes the screen with the given intent, passed through
     * AppTestSupport.parcelled first.
     */
    private static ActivityStoreAt start(Intent intent) {
        return Robolectric.buildActivity(ActivityStoreAt.class, AppTestSupport.parcelled(intent)).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityStoreAt.class);
    }

    /**
     * Collects the stores on the stub server whose uid equals the signed-in user's, in list order,
     * so the first one is the earliest added.
     */
    private List<Db.Rec> myStores() {
        List<Db.Rec> mine = new ArrayList<>();
        for (Db.Rec s : server.area(CoreApi.class).stores) {
            if (s.n("uid") == user.n("uid")) {
                mine.add(s);
            }
        }
        return mine;
    }

    @Test
    public void typeTwoCreatesTheStoreOnTheServer() throws Exception {
        // Type 2 gives the "添加门店" (add store) title and a create call when the form is committed.
        ActivityStoreAt store = start(intent().putExtra("type", 2));
        assertEquals("添加门店", ((TextView) store.findViewById(R.id.tv_title_name)).getText().toString());
        // Picks a photo and licence, fills name, brand, region, address and intro, then commits
        // and idles.
        ActivityTheBossInTest.fillStore(store, "新店");
        assertEquals("门店数据提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.isFinishing());
        Db.Rec s = myStores().get(0);
        assertEquals("新店", s.s("store_name"));
        assertEquals("优品", s.s("store_brand"));
        assertEquals("人民路1号", s.s("loctions"));
        assertEquals("社区门店", s.s("store_porfiels"));
        // Province, city and area come from confirming the region dialog's default choice, so the
        // test only asks that all three are filled.
        assertTrue(!s.s("province").isEmpty() && !s.s("city").isEmpty() && !s.s("area").isEmpty());
    }

    @Test
    public void editWithStoreIdUpdatesTheServer() {
        // Seeds an existing store owned by this user with state 10 and one album photo, so the
        // edit is checked against a known starting record.
        Db.Rec s = new Db.Rec().with("store_id", server.db.nextId()).with("uid", user.n("uid")).with("state", 10)
                .with("store_name", "旧名").with("store_album", Arrays.asList("http://x/a.jpg"));
        server.area(CoreApi.class).stores.add(s);
        ShopListBean bean = new ShopListBean(new ArrayList<>(Arrays.asList("http://x/a.jpg")), "旧名", "http://x/l.jpg",
                "优品", "简介", "路1号", "江苏省", "南京市", "玄武区");
        // Both store_id and dataBean are passed: the store_id makes the commit update that record
        // on the server.
        ActivityStoreAt store = start(intent().putExtra("type", 1).putExtra("store_id", s.n("store_id")).putExtra("dataBean", bean));
        // With a store_id the reset button is hidden; contrast the local edit in the next test,
        // where it returns code 13.
        assertEquals(View.GONE, store.findViewById(R.id.btn_reset).getVisibility());
        // The address line joins province, city and area from the bean with no separator.
        assertEquals("江苏省南京市玄武区", ((TextView) store.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) store.findViewById(R.id.et_shopName)).setText("新名");
        AppTestSupport.click(store.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // Result code 11 tells the caller the edit succeeded.
        assertEquals(11, shadowOf(store).getResultCode());
        assertEquals("新名", s.s("store_name"));
        assertEquals("玄武区", s.s("area"));
        // The update sets state to 0, where the seeded record had 10.
        assertEquals(0, s.n("state"));
    }

    @Test
    public void firstMissingItemPhotosAndLocalDelete() {
        // No extras at all: committing an empty form stops at the photo check first and shows
        // "请上传门店照片".
        ActivityStoreAt empty = start(intent());
        AppTestSupport.click(empty.findViewById(R.id.btn_commit));
        assertEquals("请上传门店照片", ShadowToast.getTextOfLatestToast());

        ShopListBean bean = new ShopListBean(new ArrayList<>(Arrays.asList("http://x/a.jpg", "http://x/b.jpg")), "店",
                "http://x/l.jpg", "优品", "简介", "路1号", "江苏省", "南京市", "玄武区");
        // Type 1 with a dataBean but no store_id, so nothing is sent to the server here.
        ActivityStoreAt store = start(intent().putExtra("type", 1).putExtra("dataBean", bean));
        // Counter reads photos over the limit: the bean has two album URLs, so "2/3".
        assertEquals("2/3", ((TextView) store.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView pics = store.findViewById(R.id.rv_pic);
        // Tapping the second photo opens the image viewer with the full URL list and position 1.
        AppTestSupport.click(pics.getChildAt(1).findViewById(R.id.iv_pic));
        Intent viewer = shadowOf(store).getNextStartedActivity();
        assertEquals(PlusImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://x/a.jpg", "http://x/b.jpg"), viewer.getStringArrayListExtra("img_list"));
        assertEquals(1, viewer.getIntExtra("position", -1));
        // Deleting the first photo drops the list to one, so the counter becomes "1/3".
        AppTestSupport.click(pics.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals("1/3", ((TextView) store.findViewById(R.id.tv_count)).getText().toString());

        // In this local mode the reset button finishes the screen with result code 13.
        AppTestSupport.click(store.findViewById(R.id.btn_reset));
        assertEquals(13, shadowOf(store).getResultCode());
        assertTrue(store.isFinishing());
    }
}
