/*
 * Tests the chat tab of MainActivity: the contact list, platform messages, navigation from rows,
 * live reloads, and a reply that arrives after the app is torn down. chatTab builds MainActivity,
 * switches to the chat tab and drains any screens it started by itself, so later
 * getNextStartedActivity calls only see what the test clicked. contacts finds the
 * FragmentChitchatList view inside the tab. Tests needing live reloads start WebSocketService,
 * because MainActivity's own start request is only recorded by Robolectric.
 */
package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.chat;
import static com.example.youjia.Chitchat.ChatFixtures.screen;
import static com.example.youjia.Chitchat.ChatFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ActivityMessage;
import com.example.youjia.Chitchat.activity.ActivitySearchRecordList;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.fragment.FragmentChitchatList;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Socket.WebSocketService;
import com.example.youjia.Utils.SPEngine;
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

@RunWith(RobolectricTestRunner.class)
public class FragmentChitchatListTest {

    private MainActivity chatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(100);
        // Robolectric records the service start without running it, which is why tests start the
        // socket themselves.
        assertEquals(WebSocketService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.lin3).performClick();
        waitFor(100);
        // The empty body just pops queued intents until none are left.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened by itself
        }
        return main;
    }

    private static View contacts(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentChitchatList) {
                return f.getView();
            }
        }
        throw new AssertionError("no chat list");
    }

    @Test
    public void theChatTabListsContactsAndPlatformMessagesOpensThemAndTheSearch() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "列表老师");
        ChatFixtures.said(peer, me, "最近一条");
        // Adds a platform notice, which the tab shows under a separate system-message row.
        chat().notify(me.n("uid"), 10, "系统通知", "通知内容", null);
        MainActivity main = chatTab();
        String s = screen(main);
        assertTrue(s, s.contains("列表老师") && s.contains("最近一条") && s.contains("系统消息") && s.contains("系统通知"));

        View root = main.getWindow().getDecorView();
        AppTestSupport.clickText(root, "列表老师");
        Intent chatIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(peer.s("uid"), chatIntent.getStringExtra("uid"));
        assertEquals("列表老师", chatIntent.getStringExtra("realname"));
        AppTestSupport.clickText(root, "系统消息");
        assertEquals(ActivityMessage.class.getName(), ChatFixtures.next(main));
        main.findViewById(R.id.tv_Seek).performClick();
        assertEquals(ActivitySearchRecordList.class.getName(), ChatFixtures.next(main));
    }

    @Test
    public void theListReloadsOnEveryLiveMessageAndShowsNoDataWhenEmpty() {
        Db.Rec me = AppTestSupport.signIn(10);
        MainActivity main = chatTab();
        View list = contacts(main);
        // With no contacts, the empty-state view is visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());

        // The list reloads on each live message, so the push service must be running and bound.
        WebSocketService socket = ChatFixtures.startSocket(me);
        try {
            ChatFixtures.said(ChatFixtures.user(20, "来信老板"), me, "新朋友来信");
            ChatFixtures.waitUntil(() -> ChatFixtures.texts(list).contains("新朋友来信"));
            assertEquals(View.GONE, list.findViewById(R.id.ll_no_data).getVisibility());
            assertTrue(screen(main).contains("来信老板"));

            // A refused reload (the session ended elsewhere) leaves no contact row drawn.
            SPEngine.getSPEngine().setToken("ended");
            ChatFixtures.said(ChatFixtures.user(20, "又一位老板"), me, "再来信");
            // The refused reload draws no rows, and the empty-state view becomes visible again.
            ChatFixtures.waitUntil(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_data)).getChildCount());
        } finally {
            socket.onDestroy();
        }
    }

    @Test
    public void aReplyArrivingAsTheAppClosesIsIgnored() throws InterruptedException {
        AppTestSupport.signIn(10);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idle();
        StubServer s = AppTestSupport.server();
        StubServer.Api contacts = s.routeOf("customer.CustomerChat/getChatUser");
        CountDownLatch asked = new CountDownLatch(1);
        // Holds the contact request until the latch opens, so the test controls when the reply
        // comes back.
        s.route("customer.CustomerChat/getChatUser", req -> {
            asked.await(10, TimeUnit.SECONDS);
            return contacts.handle(req);
        });
        try {
            app.get().findViewById(R.id.lin3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The tab click has sent the request. Releasing the latch lets the server answer.
            asked.countDown();
            // The reply is in, but not yet handed to the tab, when the user leaves the app.
            while (EdbHttpClient.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                Thread.sleep(5);
            }
            // The activity is destroyed before idle() delivers the reply. The test passes as long
            // as handling it afterwards throws nothing.
            app.pause().stop().destroy();
            AppTestSupport.idle();
        } finally {
            // Puts the original handler back so later tests get normal replies.
            s.route("customer.CustomerChat/getChatUser", contacts);
        }
    }
}
