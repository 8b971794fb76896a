package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.chat;
import static com.example.youjia.Chitchat.ChatFixtures.screen;
import static com.example.youjia.Chitchat.ChatFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ActivityMessage;
import com.example.youjia.Chitchat.activity.ActivitySearchRecordList;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.fragment.FragmentChitchatList;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Socket.WebSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FragmentChitchatListTest {

    private MainActivity chatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(100);
        assertEquals(WebSocketService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.lin3).performClick();
        waitFor(100);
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
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());

        WebSocketService socket = ChatFixtures.startSocket(me);
        try {
            ChatFixtures.said(ChatFixtures.user(20, "来信老板"), me, "新朋友来信");
            ChatFixtures.waitUntil(() -> ChatFixtures.texts(list).contains("新朋友来信"));
            assertEquals(View.GONE, list.findViewById(R.id.ll_no_data).getVisibility());
            assertTrue(screen(main).contains("来信老板"));
        } finally {
            socket.onDestroy();
        }
    }
}
