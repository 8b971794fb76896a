/*
 * Static helpers shared by the Mine screen tests, built on AppTestSupport and the MineApi area of
 * the StubServer. A test usually signs in with user(), opens a screen with open(), types, clicks
 * and reads views by id, and reads started intents with next() or follows them with follow(),
 * which reopens the target screen with that same intent so its extras arrive. PIN flows go through
 * popup() and pin(), and picture pickers are answered with pickPicture(). The opening, clicking,
 * PIN and picker helpers idle afterwards, so server replies are applied before the caller asserts;
 * type() does not.
 */
package com.example.youjia.MineHome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.View.PasswordView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import stubserver.Db;
import stubserver.MineApi;
import stubserver.StubServer;

/** Shared steps of the Mine tests: open a screen, read, type, pick a picture, enter a PIN. */
public final class MineTest {

    private MineTest() {
    }

    public static StubServer server() {
        return AppTestSupport.server();
    }

    public static MineApi mine() {
        return server().area(MineApi.class);
    }

    /** A signed-in user with this ident and this much money in the wallet. */
    public static Db.Rec user(int ident, String money) {
        // Money is set as a decimal string such as "20.00" on the signed-in user's server record.
        Db.Rec u = AppTestSupport.signIn(ident);
        u.put("money", money);
        return u;
    }

    /** Starts the screen with this Intent (extras) and waits for its first replies. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent becomes an empty Intent before the activity is built and set up.
        T a = Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup().get();
        AppTestSupport.idle();
        return a;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The screen a started Intent names, opened with that Intent. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent started) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so the intent has to be an
        // explicit one.
        return open((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText runs text listeners straight away, so search filters apply without idling; callers
     * click or idle when they need a server reply.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        AppTestSupport.click(a.findViewById(id));
        AppTestSupport.idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest toast once it reads text (payment results come from a worker thread), else the latest. */
    public static String awaitToast(String text) {
        // Polls for up to 5 seconds, idling and sleeping 20 ms between checks; on timeout it
        // returns whatever toast is latest, so the caller's assertEquals shows the actual text. An
        // interrupt sets the flag again and polling goes on until the deadline.
        long end = System.currentTimeMillis() + 5000;
        while (!text.equals(toast()) && System.currentTimeMillis() < end) {
            AppTestSupport.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return toast();
    }

    public static Intent next(Activity a) {
        // Each call consumes one entry from the started-activity queue; nextName followed by
        // next() therefore checks that nothing else was started.
        return shadowOf(a).getNextStartedActivity();
    }

    public static String nextName(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Row i of a RecyclerView, laid out. */
    public static View row(Activity a, int listId, int i) {
        // The list is measured at 1080 wide and at most 4000 tall and laid out by hand so that
        // rows exist; an index past the end or outside that height gives null.
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    public static int count(Activity a, int listId) {
        // Counts adapter items rather than laid-out children, so rows outside the view count too;
        // a list without an adapter counts as 0.
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** The content of the popup shown last. */
    public static View popup() {
        // Null when no popup has been shown or the latest one is dismissed, so tests can tell
        // whether a PIN pad is open.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    /** Types the digits on the PIN pad found under root. */
    public static void pin(View root, String digits) {
        // Each digit maps to KEYCODE_0 plus its value, e.g. '7' gives KEYCODE_0 + 7 = KEYCODE_7,
        // sent as a down and up pair to the first PasswordView found under root.
        PasswordView v = find(root, PasswordView.class);
        for (char c : digits.toCharArray()) {
            int k = KeyEvent.KEYCODE_0 + (c - '0');
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
        }
        AppTestSupport.idle();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Class<V> type) {
        // Depth-first: returns root itself when it matches, otherwise the first match in child
        // order, or null when nothing matches.
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Answers the picture picker the screen opened with one picked (compressed) picture. */
    public static void pickPicture(Activity a) throws IOException {
        // Takes the next unread startActivityForResult intent of the screen and answers it with
        // RESULT_OK and a single picked picture.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // The temp file holds only a PNG signature; the media is marked compressed with that same
        // path as its compress path, so the file is found by either path.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia m = new LocalMedia(f.getPath(), 0, 1, "image/png");
        m.setCompressed(true);
        m.setCompressPath(f.getPath());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(m)));
        AppTestSupport.idle();
    }
}
