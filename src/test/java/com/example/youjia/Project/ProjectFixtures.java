package com.example.youjia.Project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Utils.CommomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.ProjectApi;

/**
 * What other people have done on the stand-in server before a Project test (a boss's store and
 * projects, a talent's application, payments...), done through the server's own endpoints, and
 * small looks at and touches on the screen.
 */
public final class ProjectFixtures {

    private ProjectFixtures() {
    }

    public static ProjectApi api() {
        return AppTestSupport.server().area(ProjectApi.class);
    }

    /** Another user of the app (10 talent, 20 boss). */
    public static Db.Rec user(int ident, String name) {
        return AppTestSupport.server().db.addUser(AppTestSupport.newMobile(), "123456")
                .with("ident", ident).with("realname", name).with("avatar", "");
    }

    /** A store of this boss, as ActivityStoreAt creates it. */
    public static Db.Rec store(Db.Rec boss, String name) {
        post(boss, "customer.CustomerStores/createData", "store_name", name, "store_brand", name + "品牌",
                "store_album", "[\"" + AppTestSupport.server().baseUrl() + "/files/none.png\"]",
                "province", "浙江", "city", "杭州", "area", "西湖区", "loctions", "文三路1号");
        List<Db.Rec> stores = AppTestSupport.server().area(CoreApi.class).stores;
        return stores.get(stores.size() - 1);
    }

    /** A project the boss published in that store (budget 3000, 5 days), approved by the operator. */
    public static Db.Rec project(Db.Rec boss, Db.Rec store, String name) {
        post(boss, "customer.CustomerProject/createData", "project_name", name, "service_type_id", "1",
                "store_id", store.s("store_id"), "slot_time", "2030-01-02", "budget_price", "3000",
                "describe", name + "的需求", "project_day", "5");
        Db.Rec p = api().projects.get(api().projects.size() - 1);
        api().approve(p.s("store_project_id"));
        return p;
    }

    /** The talent applied to take the project: unitPrice a day for days days. Returns the order. */
    public static Db.Rec apply(Db.Rec teacher, Db.Rec project, String unitPrice, int days) {
        post(teacher, "customer.CustomerProject/applyProject", "store_project_id", project.s("store_project_id"),
                "unit_price", unitPrice, "total_price", "0", "project_day", String.valueOf(days));
        return api().order(project);
    }

    /** The boss paid the order through the payment provider (state 40). */
    public static void pay(Db.Rec order) {
        api().paid(order.s("order_id"));
    }

    /** The talent set a schedule (state 50). */
    public static void schedule(Db.Rec teacher, Db.Rec project, String start, String end, int days) {
        post(teacher, "customer.CustomerProject/actionServiceProject", "store_project_id", project.s("store_project_id"),
                "state", "50", "between_time", "[\"" + start + "\",\"" + end + "\"]", "project_day", String.valueOf(days));
    }

    /** A project of a fresh boss and store taken by a fresh talent at 200 a day for 5 days, paid and scheduled (state 50). */
    public static Db.Rec[] serving(String name) {
        Db.Rec boss = user(20, name + "老板");
        Db.Rec teacher = user(10, name + "老师");
        Db.Rec p = project(boss, store(boss, name + "门店"), name);
        Db.Rec o = apply(teacher, p, "200", 5);
        pay(o);
        schedule(teacher, p, "2030-01-02", "2030-01-04", 3);
        return new Db.Rec[]{boss, teacher, p, o};
    }

    /** Posts a form to the stand-in server as this user; fails the test on a reply with code != 1. */
    public static void post(Db.Rec as, String path, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().baseUrl() + "/client/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", as.s("token"));
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            byte[] reply = new byte[c.getContentLength()];
            int n = 0;
            while (n < reply.length) {
                n += c.getInputStream().read(reply, n, reply.length - n);
            }
            String text = new String(reply, StandardCharsets.UTF_8);
            if (!text.startsWith("{\"code\":1,")) {
                throw new AssertionError(path + ": " + text);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app as this user left it after logging in (uid, token, ident, mobile stored). */
    public static void signInAs(Db.Rec u) {
        com.example.youjia.Utils.SPEngine sp = com.example.youjia.Utils.SPEngine.getSPEngine();
        sp.getUserInfo().setIdent(u.n("ident"));
        sp.getUserInfo().setUid(u.s("uid"));
        sp.getUserInfo().setMobile(u.s("mobile"));
        sp.setToken(u.s("token"));
        sp.getUserInfo().setUserType(1);
    }

    // ---------------------------------------------------------------- the screen

    /** Starts a screen with these extras and lets its first replies arrive. */
    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(100);
        return a;
    }

    /** Lets animations and delayed UI work run for this long (a person waiting), then the replies. */
    public static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppTestSupport.idle();
    }

    /** A person pulls the list up to load the next page. */
    public static void pullUp(View refresh) {
        settled(refresh).autoLoadMore();
        waitFor(3000);
    }

    /** A person pulls the list down to reload it. */
    public static void pullDown(View refresh) {
        settled(refresh).autoRefresh();
        waitFor(3000);
    }

    /** The list once its last pull has sprung back. */
    private static SmartRefreshLayout settled(View refresh) {
        SmartRefreshLayout layout = (SmartRefreshLayout) refresh;
        for (int i = 0; i < 20 && layout.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None; i++) {
            waitFor(500);
        }
        return layout;
    }

    /** Taps a view and lets the replies arrive. */
    public static void tap(View v) {
        v.performClick();
        waitFor(100);
    }

    /** The texts shown under this view (visible ones only). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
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

    /** Fails with what is shown unless all these texts are shown under the view. */
    public static void assertShows(View view, String... wanted) {
        List<String> shown = texts(view);
        if (!shown.containsAll(Arrays.asList(wanted))) {
            throw new AssertionError("wanted " + Arrays.asList(wanted) + " among " + shown);
        }
    }

    public static void assertShows(Activity a, String... wanted) {
        assertShows(a.getWindow().getDecorView(), wanted);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** A list with all its rows laid out (as a person scrolling through it sees them). */
    public static RecyclerView all(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return (RecyclerView) list;
    }

    /** The row at this position of a list, laid out. */
    public static View row(View list, int position) {
        return all(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The open confirm dialog: answers it and returns its text. */
    public static String answer(boolean confirm) {
        CommomDialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            if (x instanceof CommomDialog && x.isShowing()) {
                d = (CommomDialog) x;
            }
        }
        String text = ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString();
        d.findViewById(confirm ? R.id.tv_dialog_submit : R.id.tv_dialog_cancel).performClick();
        waitFor(100);
        return text;
    }

    /** In the open picker, turns to this day (or option) and confirms. */
    public static void pick(int yearOrOption, int month, int day) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        DatePicker date = find(root, DatePicker.class);
        if (date != null) {
            date.updateDate(yearOrOption, month - 1, day);
        } else {
            List<RadioButton> options = new ArrayList<>();
            all(root, RadioButton.class, options);
            options.get(yearOrOption).performClick();
        }
        View ok = null;
        List<android.widget.Button> buttons = new ArrayList<>();
        all(root, android.widget.Button.class, buttons);
        for (android.widget.Button b : buttons) {
            if (b.getText().toString().equals("确定")) {
                ok = b;
            }
        }
        ok.performClick();
        waitFor(100);
    }

    private static <V> V find(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        all(root, type, out);
        return out.isEmpty() ? null : out.get(0);
    }

    private static <V> void all(View v, Class<V> type, List<V> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    public static List<String> list(String... s) {
        return Arrays.asList(s);
    }
}
