/*
 * Checks that WebSocketService keeps one socket per signed-in user however many times it is
 * started. It also checks that every frame the server pushes is re-posted on the default EventBus
 * as a WebSocketEvent. A listener is registered before the service starts so that it catches the
 * pushed frame. The finally block unregisters it and destroys the service so that neither outlives
 * the test.
 */
package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.chat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Socket.JWebSocketClient;
import com.example.youjia.Socket.WebSocketEvent;
import com.example.youjia.Socket.WebSocketService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    /**
     * Collects the message of each WebSocketEvent delivered on the main thread; the copy-on-write
     * list lets the polling check read it while events are being added.
     */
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
            JWebSocketClient first = service.client;
            // A second start must reuse the existing client, so the same object is expected
            // afterwards and the server counts just one socket for the user.
            service.onStartCommand(null, 0, 2);
            assertSame(first, service.client);
            assertEquals(1, chat().sockets(me.n("uid")));

            // The frame is raw JSON text; the listener must receive exactly this string,
            // unchanged.
            String frame = "{\"type\":\"say_text\",\"data\":\"到了\",\"fromid\":\"1\"}";
            chat().push(me.n("uid"), frame);
            // Delivery runs through the socket and the main thread, so the test polls until the
            // frame arrives instead of asserting at once.
            ChatFixtures.waitUntil(() -> listener.frames.contains(frame));
        } finally {
            EventBus.getDefault().unregister(listener);
            service.onDestroy();
        }
    }
}
