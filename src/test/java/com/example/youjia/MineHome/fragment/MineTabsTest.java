/*
 * Checks what the tab opened by lin4 in MainActivity shows for a talent (ident 10), a boss (ident
 * 20) and a signed-out guest, and which screen its taps start. Each test first prepares the user
 * record through MineTest's user(...), because the tab reads those fields when it loads. Before a
 * tap, next(main) is called once and its result dropped, so the intent checked afterwards comes
 * from the tap. The last two tests hold the getUserDetails reply behind a CountDownLatch, then put
 * back the original route and release the latch, so later requests run normally.
 */
package com.example.youjia.MineHome.fragment;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.youjia.AppTestSupport;
import com.example.youjia.MainActivity;
import com.example.youjia.MineHome.activity.ActivityMyOrderList;
import com.example.youjia.MineHome.activity.ActivityWallet;
import com.example.youjia.R;
import com.example.youjia.activity.ActivityRegister;
import com.example.youjia.activity.ActivityTheTeacherIn;
import com.example.youjia.http.EdbHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.Db;
import stubserver.StubServer;

/** Tab 3 (我的) of MainActivity for a talent, a boss and a guest. */
@RunWith(RobolectricTestRunner.class)
public class MineTabsTest {

    /**
     * Opening and tapping happen in one go here. The head-tap test does them separately because it
     * must replace the details route between the two.
     */
    private MainActivity mineTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.lin4);
        return main;
    }

    @Test
    public void talentSeesCountersAndOpensTheWallet() {
        Db.Rec u = user(10, "12.50");
        // These fields are set after user(...) but before the tab opens, so they still reach the
        // screen. For example, action_project "2" appears as "2个订单进行中".
        u.with("star", "4").with("count_price", "3000").with("count_Project", "7").with("action_project", "2");
        MainActivity main = mineTab();
        assertEquals(u.s("realname"), text(main, R.id.tv_user_name));
        assertEquals("12.50", text(main, R.id.tv_wallet_money));
        assertEquals("4", text(main, R.id.tv_xingji));
        assertEquals("3000", text(main, R.id.tv_money));
        assertEquals("7", text(main, R.id.tv_project_count));
        assertEquals("2个订单进行中", text(main, R.id.tv_order));
        // No verification field is set on this record, so the status line shows the unverified
        // text.
        assertEquals("未认证", text(main, R.id.tv_name_state));
        next(main);
        click(main, R.id.ll_wallet);
        assertEquals(ActivityWallet.class.getName(), nextName(main));
    }

    @Test
    public void bossSeesCountersAndOpensMyProjects() {
        Db.Rec u = user(20, "8.00");
        u.with("count_price", "500").with("count_Project", "3");
        MainActivity main = mineTab();
        assertEquals("8.00", text(main, R.id.tv_wallet_money));
        // For a boss, count_price and count_Project land in tv_xingji and tv_money. That is one
        // view over from where the talent test reads them, so 500 and 3 are checked there.
        assertEquals("500", text(main, R.id.tv_xingji));
        assertEquals("3", text(main, R.id.tv_money));
        next(main);
        click(main, R.id.ll_project);
        Intent i = next(main);
        assertEquals(ActivityMyOrderList.class.getName(), i.getComponent().getClassName());
        // The default of 0 makes the check fail if the extra is missing, rather than passing by
        // chance.
        assertEquals(1, i.getIntExtra("type", 0));
    }

    @Test
    public void guestIsSentToLogIn() {
        // With no signed-in user, the tab offers btn_login instead of the counters.
        AppTestSupport.signOut();
        MainActivity main = mineTab();
        next(main);
        click(main, R.id.btn_login);
        assertEquals(ActivityRegister.class.getName(), nextName(main));
    }

    @Test
    public void headTappedBeforeTheFirstReplyStillOpensTheProfile() {
        user(10, "0.00");
        MainActivity main = open(MainActivity.class);
        StubServer s = server();
        StubServer.Api details = s.routeOf("customer.MySelf/getUserDetails");
        java.util.concurrent.CountDownLatch reply = new java.util.concurrent.CountDownLatch(1);
        // The replacement handler waits up to 10 seconds on the latch before passing the request
        // to the saved handler. This keeps the details reply from arriving while the head is
        // tapped.
        s.route("customer.MySelf/getUserDetails", req -> {
            reply.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return details.handle(req);
        });
        try {
            main.findViewById(R.id.lin4).performClick();
            // Running the main looper completes the tab switch without waiting for the held reply.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            next(main);
            main.findViewById(R.id.iv_head).performClick();
            Intent i = next(main);
            assertEquals(ActivityTheTeacherIn.class.getName(), i.getComponent().getClassName());
            // Even with no details reply yet, the profile intent must carry a dataBean extra.
            assertTrue(i.hasExtra("dataBean"));
        } finally {
            // The route is restored before the latch is released, so the held request and any
            // later ones use the original handler. The final idle delivers the reply before the
            // next test starts.
            s.route("customer.MySelf/getUserDetails", details);
            reply.countDown();
            AppTestSupport.idle();
        }
    }

    @Test
    public void detailsArrivingAsTheAppClosesAreIgnored() throws InterruptedException {
        StubServer s = server();
        StubServer.Api details = s.routeOf("customer.MySelf/getUserDetails");
        // The same close-down race is checked once as a talent and once as a boss.
        for (int ident : new int[]{10, 20}) {
            user(ident, "0.00");
            // The test builds its own controller because it needs pause, stop and destroy later.
            ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            AppTestSupport.idle();
            CountDownLatch asked = new CountDownLatch(1);
            s.route("customer.MySelf/getUserDetails", req -> {
                asked.await(10, TimeUnit.SECONDS);
                return details.handle(req);
            });
            app.get().findViewById(R.id.lin4).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            asked.countDown();
            // The reply is in, but not yet handed to the tab, when the user leaves the app.
            while (EdbHttpClient.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                // The loop polls every 5 ms until OkHttp reports no running calls, so the response
                // has been read but its callback has not yet run on the main looper.
                Thread.sleep(5);
            }
            // The activity is destroyed before the main looper runs again. The queued details
            // callback therefore meets a destroyed screen. The test has no assertion, so it passes
            // as long as nothing throws.
            app.pause().stop().destroy();
            s.route("customer.MySelf/getUserDetails", details);
            // This idle runs the queued callback, which is where an error on the destroyed tab
            // would surface.
            AppTestSupport.idle();
        }
    }
}
