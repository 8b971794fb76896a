package com.example.youjia.Chitchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.R;
import com.example.youjia.Socket.WebSocketService;
import com.example.youjia.Utils.SPEngine;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ChatApi;
import stubserver.Db;
import stubserver.MineApi;
import stubserver.ProjectApi;

/** Other people and their messages on the stand-in server, and small looks at the chat screens. */
final class ChatFixtures {

    private ChatFixtures() {
    }

    static ChatApi chat() {
        return AppTestSupport.server().area(ChatApi.class);
    }

    /** Another user of the app (10 talent, 20 boss). */
    static Db.Rec user(int ident, String name) {
        return AppTestSupport.server().db.addUser(AppTestSupport.newMobile(), "123456")
                .with("ident", ident).with("realname", name).with("avatar", "");
    }

    /** Messages a sender has already sent (with a chat card bought for a new contact). */
    static void said(Db.Rec from, Db.Rec to, String... texts) {
        if (!chat().opened(from.n("uid"), to.n("uid"))) {
            cards(from, 1);
        }
        for (String t : texts) {
            chat().save(from.n("uid"), to.n("uid"), "say_text", t);
        }
    }

    /** A chat card with this many uses, bought and paid (as MineApi hands it out). */
    static void cards(Db.Rec u, int uses) {
        AppTestSupport.server().area(MineApi.class).userCards.add(new Db.Rec().with("uid", u.n("uid"))
                .with("card_name", "畅聊卡").with("use_number", uses).with("left", uses));
        u.put("surp_number", String.valueOf(u.n("surp_number") + uses));
    }

    /** The signed-in user as MainActivity leaves it: logged in to IM. */
    static void imLogin() {
        V2TIMManager.getInstance().login(SPEngine.getSPEngine().getUserInfo().getUid(), "sig", null);
        AppTestSupport.idle();
    }

    /** The push service running (as MainActivity starts it) and bound on the server. */
    static WebSocketService startSocket(Db.Rec me) {
        WebSocketService s = Robolectric.buildService(WebSocketService.class).create().startCommand(0, 1).get();
        waitUntil(() -> chat().sockets(me.n("uid")) > 0);
        return s;
    }

    static ChatActivity openChat(Db.Rec peer) {
        Intent intent = new Intent().putExtra("uid", peer.s("uid")).putExtra("realname", peer.s("realname"))
                .putExtra("avatar", peer.s("avatar"));
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(100);
        return a;
    }

    /** Lets delayed UI work run for this long (a person waiting), then the replies. */
    static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppTestSupport.idle();
    }

    /** Runs the main looper until the condition holds (about 10 s at most). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            waitFor(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Confirms (true) or cancels the latest CommomDialog and returns its text. */
    static String answerDialog(boolean confirm) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString();
        d.findViewById(confirm ? R.id.tv_dialog_submit : R.id.tv_dialog_cancel).performClick();
        waitFor(100);
        return text;
    }

    /** The newest message on the server. */
    static Db.Rec lastMessage() {
        List<Db.Rec> all = chat().messages;
        return all.get(all.size() - 1);
    }

    /** A project the boss published, open for talents (state 20). */
    static Db.Rec project(Db.Rec boss, String name) {
        Db.Rec p = new Db.Rec().with("store_project_id", String.valueOf(AppTestSupport.server().db.nextId()))
                .with("uid", boss.n("uid")).with("state", 20).with("after_state", 0).with("audit_at", 0L)
                .with("create_time", "2030-01-01 10:00:00").with("cap_gap", new ArrayList<Db.Rec>())
                .with("project_name", name).with("service_type_id", 1).with("type_title", "形象设计")
                .with("store_id", 0).with("slot_time", "2030-01-02").with("budget_price", "3000")
                .with("describe", "").with("project_day", "3");
        AppTestSupport.server().area(ProjectApi.class).projects.add(p);
        return p;
    }

    /** The list row (direct child of a RecyclerView) holding the view that shows this text. */
    static View row(View root, String text) {
        View v = AppTestSupport.findText(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text);
        }
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The class name of the next screen this activity started, or null. */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** The texts shown under this view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
