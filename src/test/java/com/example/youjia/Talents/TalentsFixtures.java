package com.example.youjia.Talents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.CoreApi;
import stubserver.Db;
import stubserver.TalentsApi;

/**
 * Data other people (talents, bosses, the operator) have put on the stand-in server, and small
 * looks at the screen for the Talents and video tests.
 */
public final class TalentsFixtures {

    private TalentsFixtures() {
    }

    public static TalentsApi talents() {
        return AppTestSupport.server().area(TalentsApi.class);
    }

    /** A service type the operator adds (fresh, so only this test's talents carry it). */
    public static Db.Rec serviceType(String title) {
        CoreApi core = AppTestSupport.server().area(CoreApi.class);
        Db.Rec t = new Db.Rec().with("service_type_id", AppTestSupport.server().db.nextId()).with("title", title);
        core.serviceTypes.add(t);
        return t;
    }

    /** A registered talent offering one project of this type at this price. */
    public static Db.Rec teacher(String name, Db.Rec type, String price, int gender, String star) {
        Db.Rec u = user(10, name).with("gender", gender).with("star", star).with("album", "")
                .with("profiels", name + "的个人简介").with("gold_brand", "高级讲师")
                .with("arr_service_type", new ArrayList<>(Collections.singletonList(new Db.Rec()
                        .with("service_type_id", type.n("service_type_id")).with("service_type_title", type.s("title")))))
                .with("teacher_labe", new ArrayList<>(Collections.singletonList(new Db.Rec().with("labe_id", 1).with("labe_title", "烫染"))));
        AppTestSupport.server().area(CoreApi.class).projects.add(new Db.Rec()
                .with("teacher_project_id", AppTestSupport.server().db.nextId()).with("uid", u.n("uid"))
                .with("service_type_id", type.n("service_type_id")).with("service_type_name", type.s("title"))
                .with("title", type.s("title")).with("project_name", name + "的服务").with("price", price)
                .with("describe", "服务说明").with("state", 20));
        return u;
    }

    /** Another user of the app with this ident (10 talent, 20 boss). */
    public static Db.Rec user(int ident, String name) {
        Db.Rec u = AppTestSupport.server().db.addUser(AppTestSupport.newMobile(), "123456");
        return u.with("ident", ident).with("realname", name).with("avatar", "");
    }

    /** A video this author published, already reviewed (20 passed, 30 taken down). */
    public static Db.Rec video(Db.Rec author, String title, int state) {
        Db.Rec v = new Db.Rec().with("short_video_id", AppTestSupport.server().db.nextId()).with("uid", author.n("uid"))
                .with("video_title", title).with("video_url", AppTestSupport.server().baseUrl() + "/files/none.mp4")
                .with("length", 15).with("state", state).with("audit_remarks", state == 30 ? "内容违规" : "")
                .with("forward_num", 0).with("create_time", "2020-01-01 10:00:00");
        talents().videos.add(v);
        return v;
    }

    /** Whether this user likes this video on the server. */
    public static boolean liked(Db.Rec user, Db.Rec video) {
        for (Db.Rec l : talents().likes) {
            if (l.n("uid") == user.n("uid") && l.n("short_video_id") == video.n("short_video_id")) {
                return true;
            }
        }
        return false;
    }

    /** Whether this user follows that one on the server. */
    public static boolean follows(Db.Rec user, Db.Rec to) {
        for (Db.Rec f : talents().follows) {
            if (f.n("uid") == user.n("uid") && f.n("to_uid") == to.n("uid")) {
                return true;
            }
        }
        return false;
    }

    /** Lets animations and delayed UI work run for this long (a person waiting), then the replies and the next frame. */
    public static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppTestSupport.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A person pulls the list (a screen or page holding mRefreshLayout) up to load the next page. */
    public static void pullUp(View list) {
        ((RefreshLayout) list.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        waitFor(4000);
    }

    /** A person pulls the list down to reload it. */
    public static void pullDown(View list) {
        ((RefreshLayout) list.findViewById(R.id.mRefreshLayout)).autoRefresh();
        waitFor(4000);
    }

    /** The pages of the ViewPager hosted by this fragment, as child fragments in page order. */
    public static Fragment page(Fragment host, int index) {
        ViewPager pager = host.getView().findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * A person taps this view: the tap goes to it or, when it has no click listener, to the nearest
     * parent that has one. ButterKnife lets one tap through per frame, so the frame ends after it.
     */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppTestSupport.idle();
    }

    /** The next screen this activity opened (the system's permission requests left out). */
    public static Intent nextStarted(Activity activity) {
        Intent i;
        do {
            i = shadowOf(activity).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** The texts shown under this view. */
    public static List<String> texts(View view) {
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

    /** The first visible view under root showing exactly this text. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
