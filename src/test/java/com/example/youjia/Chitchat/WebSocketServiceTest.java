package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.chat;
import static org.junit.Assert.assertEquals;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Socket.WebSocketEvent;
import com.example.youjia.Socket.WebSocketService;
import com.example.youjia.Utils.SPEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    public static class Listener {
        final List<String> frames = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(WebSocketEvent event) {
            frames.add(event.getMessage());
        }
    }

    @Test
    public void oneSocketPerUserNoMatterHowOftenStartedAndEachFrameIsReposted() {
        Db.Rec me = AppTestSupport.signIn(20);
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        WebSocketService service = ChatFixtures.startSocket(me);
        try {
            service.onStartCommand(null, 0, 2);
            ChatFixtures.waitFor(300);
            assertEquals(1, chat().sockets(me.n("uid")));

            String frame = "{\"type\":\"say_text\",\"data\":\"到了\",\"fromid\":\"1\"}";
            chat().push(me.n("uid"), frame);
            chat().push(ChatFixtures.user(10, "别人").n("uid"), "{\"type\":\"say_text\",\"data\":\"不是给你的\",\"fromid\":\"1\"}");
            ChatFixtures.waitUntil(() -> listener.frames.contains(frame));
            ChatFixtures.waitFor(200);
            assertEquals(1, listener.frames.size());
        } finally {
            EventBus.getDefault().unregister(listener);
            service.onDestroy();
        }
    }

    @Test
    public void aSocketWithAnUnknownTokenIsNotTiedToAnyone() throws Exception {
        Db.Rec me = AppTestSupport.signIn(20);
        SPEngine.getSPEngine().setToken("not-a-token");
        WebSocketService service = Robolectric.buildService(WebSocketService.class).create().startCommand(0, 1).get();
        try {
            ChatFixtures.waitUntil(() -> service.client.isOpen());
            Thread.sleep(200);
            assertEquals(0, chat().sockets(me.n("uid")));
        } finally {
            service.onDestroy();
        }
    }
}
