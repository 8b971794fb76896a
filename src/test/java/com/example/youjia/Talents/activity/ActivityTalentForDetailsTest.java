/*
 * Tests ActivityTalentForDetails, which is opened with a uid extra. The first test, signed in as a
 * boss, checks the header, the labels, the services and the comments. It also checks the month
 * calendar's paging and its booked day, and the chat button. The second test checks a talent with
 * no comments and a uid that matches no user.
 */
package com.example.youjia.Talents.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityTalentForDetailsTest {

    private static ActivityTalentForDetails open(String uid) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityTalentForDetails.class).putExtra("uid", uid);
        ActivityTalentForDetails details = Robolectric.buildActivity(ActivityTalentForDetails.class, open).setup().get();
        AppTestSupport.idle();
        return details;
    }

    private static String text(ActivityTalentForDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void bossSeesProfileServicesBookedDaysCommentsAndChats() {
        Db.Rec type = TalentsFixtures.serviceType("壬类服务");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // %<tm reuses the same Calendar for the month, so the booked day is always the 15th of
        // next month, written as yyyy-MM-15.
        String booked = String.format("%tY-%<tm-15", next);
        Db.Rec teacher = TalentsFixtures.teacher("壬老师", type, "800", 20, "4").with("cap_gap", new ArrayList<>(
                Collections.singletonList(new Db.Rec().with("start_time", booked).with("end_time", booked))));
        TalentsFixtures.talents().addComment(TalentsFixtures.user(20, "壬老板"), teacher, "壬项目", "壬类服务", "壬门店",
                Collections.<String>emptyList(), 5f, "非常专业", Collections.<String>emptyList());
        AppTestSupport.signIn(20);
        ActivityTalentForDetails details = open(teacher.s("uid"));

        // The name is read from the CollapsingToolbarLayout title, since it is not held in a
        // TextView.
        assertEquals("壬老师", ((CollapsingToolbarLayout) details.findViewById(R.id.ToolbarLayout)).getTitle().toString());
        assertEquals("壬老师的个人简介", text(details, R.id.tv_user_info));
        assertEquals("4", text(details, R.id.tv_xingji));
        assertEquals(Collections.singletonList("烫染"), texts(details.findViewById(R.id.flow_label)));
        assertTrue(texts(details.findViewById(R.id.rv_serve)).containsAll(java.util.Arrays.asList("壬老师的服务", "800")));
        assertTrue(texts(details.findViewById(R.id.rv_evaluate)).contains("非常专业"));
        // tv_pingjia is hidden here because the talent has a comment. In the second test, with no
        // comments, it shows.
        assertEquals(View.GONE, details.findViewById(R.id.tv_pingjia).getVisibility());

        Calendar now = Calendar.getInstance();
        // The calendar opens on the current month. The month number adds 1 because Calendar.MONTH
        // counts from zero. iv_left is hidden, so the calendar cannot page back past the current
        // month.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(details, R.id.tv_day));
        assertEquals(View.GONE, details.findViewById(R.id.iv_left).getVisibility());
        click(details.findViewById(R.id.iv_right));
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", text(details, R.id.tv_day));
        // On next month's page the 15th, the cap_gap day, is drawn in white.
        assertEquals(Color.WHITE, ((TextView) viewWithText(details.findViewById(R.id.GridCalendarView), "15")).getCurrentTextColor());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_left).getVisibility());
        // Paging back to the current month hides iv_left again.
        click(details.findViewById(R.id.iv_left));
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(details, R.id.tv_day));
        assertEquals(View.GONE, details.findViewById(R.id.iv_left).getVisibility());

        // The chat button passes the talent's uid and realname to ChatActivity.
        click(details.findViewById(R.id.btn_project_communication));
        Intent chat = TalentsFixtures.nextStarted(details);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(teacher.s("uid"), chat.getStringExtra("uid"));
        assertEquals("壬老师", chat.getStringExtra("realname"));
    }

    @Test
    public void aTalentWithoutCommentsAndAnUnknownUserShowLittle() {
        Db.Rec type = TalentsFixtures.serviceType("癸类服务");
        Db.Rec teacher = TalentsFixtures.teacher("癸老师", type, "800", 20, "4");
        AppTestSupport.signIn(10);
        ActivityTalentForDetails details = open(teacher.s("uid"));
        // With no comments, ll_data is hidden and tv_pingjia is shown instead.
        assertEquals(View.GONE, details.findViewById(R.id.ll_data).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pingjia).getVisibility());

        // No user is added with this uid, so the profile text is empty and no service rows appear.
        ActivityTalentForDetails unknown = open("99999999");
        assertEquals("", text(unknown, R.id.tv_user_info));
        assertTrue(texts(unknown.findViewById(R.id.rv_serve)).isEmpty());
    }
}
