package com.example.youjia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.youjia.Utils.SPEngine;
import com.example.youjia.http.EdbHttpClient;

import java.util.concurrent.ThreadLocalRandom;

import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import stubserver.Db;
import stubserver.StubServer;

/**
 * Common test support: the stand-in server (once per JVM/sandbox), a signed-in user stored as the
 * login stores it, and running the main looper until the pending HTTP replies are handled.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in server once and points the app at it (youjia.api, youjia.ws). */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (Exception e) {
                throw new AssertionError("stub server did not start", e);
            }
        }
        System.setProperty("youjia.api", server.baseUrl());
        enableClicks();
        forgetFileRoots();
        System.setProperty("youjia.ws", server.wsUrl());
        return server;
    }

    /**
     * ButterKnife drops a click until the main looper has run after the previous one (a static
     * flag); a test that ended right after a click would leave every later click dropped.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache; each test has other temporary
     * directories, so the roots of an earlier test would not contain this test's files.
     */
    private static void forgetFileRoots() {
        try {
            java.lang.reflect.Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view as a person taps it, then runs the main looper (no HTTP wait). */
    public static void click(View v) {
        if (v == null) {
            throw new AssertionError("no such view");
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh 11-digit mobile number the server does not know yet. */
    public static String newMobile() {
        StubServer s = server();
        while (true) {
            String m = "13" + (100000000 + ThreadLocalRandom.current().nextInt(900000000));
            if (s.db.userByMobile(m) == null) {
                return m;
            }
        }
    }

    /**
     * Creates a user on the server (password "123456") with the given ident and stores uid,
     * token, ident and mobile in SPEngine exactly as the password login does (userType 1 unless
     * ident is -10).
     */
    public static Db.Rec signIn(int ident) {
        StubServer s = server();
        String mobile = newMobile();
        Db.Rec u = s.db.addUser(mobile, "123456");
        u.with("ident", ident).with("realname", "用户" + mobile.substring(7))
                .with("username", "用户" + mobile.substring(7)).with("gender", 10);
        SPEngine sp = SPEngine.getSPEngine();
        sp.getUserInfo().setIdent(ident);
        sp.getUserInfo().setUid(u.s("uid"));
        sp.setToken(u.s("token"));
        sp.getUserInfo().setMobile(mobile);
        if (ident != -10) {
            sp.getUserInfo().setUserType(1);
        }
        return u;
    }

    /** Back to a guest (as the tourist entry): ident -10, no uid/token/mobile, user type 0. */
    public static void signOut() {
        SPEngine sp = SPEngine.getSPEngine();
        sp.getUserInfo().setIdent(-10);
        sp.getUserInfo().setUid("");
        sp.setToken("");
        sp.getUserInfo().setMobile("");
        sp.getUserInfo().setUserType(0);
        sp.getUserInfo().setAvatar("");
        sp.getUserInfo().setUser_sig("");
        sp.setIsLogin(false);
    }

    /**
     * Runs the main looper until no HTTP call is in flight and nothing is left to run (bounded to
     * about 10 s). Replies arrive on OkHttp threads and are posted to the main looper.
     */
    public static void idle() {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!busy()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static boolean busy() {
        OkHttpClient c = EdbHttpClient.getInstance().getOkHttpClient();
        return c != null && c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() > 0;
    }

    /** The first view under root (depth first) whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view showing this text under root, or its nearest ancestor that listens for
     * clicks (list and flow-layout rows); fails when there is none.
     */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text);
        }
        while (!v.hasOnClickListeners() && v != root && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v.hasOnClickListeners() ? v : findText(root, text));
    }

    /** The PopupWindow shown last (e.g. a choice popup a screen opened). */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The intent as another screen receives it: passed through a Parcel, so Serializable extras
     * arrive as copies (Robolectric would otherwise hand over the sender's very objects).
     */
    public static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            copy.setExtrasClassLoader(AppTestSupport.class.getClassLoader());
            return copy;
        } finally {
            p.recycle();
        }
    }
}
