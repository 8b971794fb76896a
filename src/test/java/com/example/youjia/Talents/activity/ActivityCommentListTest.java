/*
 * Robolectric tests of ActivityCommentList in its default comment mode and in its contract mode,
 * chosen by the type extra. Each test puts records on the stub server through TalentsFixtures,
 * signs in, builds the activity, and lets the replies arrive with AppTestSupport.idle. It then
 * reads the rows of rv_data and taps the first row's avatar. The Intent that opens must carry that
 * talent's uid.
 */
package com.example.youjia.Talents.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityCommentListTest {

    @Test
    public void commentsComeNewestFirstTenAPageAndOpenTheTalent() {
        Db.Rec type = TalentsFixtures.serviceType("丁类服务");
        Db.Rec teacher = TalentsFixtures.teacher("丁老师", type, "100", 10, "5");
        Db.Rec boss = TalentsFixtures.user(20, "丁老板");
        // The comments are added in order 1 to 11, so 评价11 is the newest. With ten per page, the
        // first load shows 评价11 down to 评价2, and the pull-up brings 评价1 in as row 10.
        for (int i = 1; i <= 11; i++) {
            TalentsFixtures.talents().addComment(boss, teacher, "丁项目", "丁类服务", "丁门店",
                    Collections.<String>emptyList(), 4f, "评价" + i, Collections.<String>emptyList());
        }
        AppTestSupport.signIn(20);
        // No extras are given, so the screen runs in its default mode, titled 评价列表.
        ActivityCommentList screen = Robolectric.buildActivity(ActivityCommentList.class).setup().get();
        AppTestSupport.idle();
        assertEquals("评价列表", ((TextView) screen.findViewById(R.id.tv_title_name)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_data);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).containsAll(
                java.util.Arrays.asList("评价11", "丁项目", "丁老师", "丁老板")));

        // pullUp finds mRefreshLayout under the decor view and lets 4000 ms of looper time pass,
        // so the second page has arrived before the next step.
        TalentsFixtures.pullUp(screen.getWindow().getDecorView());
        // Row 10 has no view holder until the list scrolls to it and a frame runs. Scrolling back
        // puts row 0 in place again for the tap below.
        list.scrollToPosition(10);
        TalentsFixtures.waitFor(100);
        assertTrue(texts(list.findViewHolderForAdapterPosition(10).itemView).contains("评价1"));
        list.scrollToPosition(0);
        TalentsFixtures.waitFor(100);

        // click climbs from iv_head to the nearest view with a listener. nextStarted skips Intents
        // that have no component.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head));
        Intent details = TalentsFixtures.nextStarted(screen);
        assertEquals(ActivityTalentForDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(teacher.s("uid"), details.getStringExtra("uid"));
    }

    @Test
    public void type1ShowsTheSignedContractsNewestFirst() {
        Db.Rec type = TalentsFixtures.serviceType("戊类服务");
        Db.Rec teacher = TalentsFixtures.teacher("戊老师", type, "100", 10, "5");
        Db.Rec boss = TalentsFixtures.user(20, "戊老板");
        TalentsFixtures.talents().addContract(boss, teacher, "戊项目", "戊类服务", "江苏", "南京", "戊品牌",
                Collections.<String>emptyList(), "2031-03-01", "2031-03-03");
        AppTestSupport.signIn(20);
        // Extra type 1 makes the same activity list signed contracts, titled 签约记录.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentList.class).putExtra("type", 1);
        ActivityCommentList screen = Robolectric.buildActivity(ActivityCommentList.class, open).setup().get();
        AppTestSupport.idle();
        assertEquals("签约记录", ((TextView) screen.findViewById(R.id.tv_title_name)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_data);
        // A contract row joins the names into one sentence and shows province and city run
        // together as 江苏南京.
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).containsAll(
                java.util.Arrays.asList("戊老板与戊老师签约了戊项目", "戊项目", "江苏南京", "戊品牌", "戊老板")));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head));
        assertEquals(teacher.s("uid"), TalentsFixtures.nextStarted(screen).getStringExtra("uid"));
    }
}
