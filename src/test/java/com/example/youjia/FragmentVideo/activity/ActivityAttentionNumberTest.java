/*
 * Opens ActivityAttentionNumber for the signed-in user with type 1 and checks that the fans tab is
 * selected first. The tab titles carry the counts passed as extras. In the fans list, tapping the
 * button follows the fan back; in the followed list, tapping it unfollows. Follow rows are
 * inserted straight into the stub server's follows store before the screen opens.
 */
package com.example.youjia.FragmentVideo.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityAttentionNumberTest {

    /**
     * Reaches the list inside the fragment the pager adapter holds for a tab and returns its first
     * row; the fragment must already have a view.
     */
    private static View firstRow(ViewPager pager, int tab) {
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_data);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void fansOpenFirstForType1AndBothListsFollowAndUnfollow() {
        Db.Rec me = AppTestSupport.signIn(10);
        Db.Rec followed = TalentsFixtures.user(10, "我关注的");
        Db.Rec fan = TalentsFixtures.user(20, "我的粉丝");
        // Each follow row has the follower in uid and the followed user in to_uid: here the user
        // follows one account and one account follows the user.
        TalentsFixtures.talents().follows.add(new Db.Rec().with("uid", me.n("uid")).with("to_uid", followed.n("uid")));
        TalentsFixtures.talents().follows.add(new Db.Rec().with("uid", fan.n("uid")).with("to_uid", me.n("uid")));
        // type 1 is what selects the fans tab; fans_cont and follow_cont feed the tab titles,
        // which become "关注1" and "粉丝1".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityAttentionNumber.class)
                .putExtra("type", 1).putExtra("uid", me.s("uid")).putExtra("realname", "我自己")
                .putExtra("fans_cont", 1).putExtra("follow_cont", 1);
        ActivityAttentionNumber screen = Robolectric.buildActivity(ActivityAttentionNumber.class, open).setup().get();
        TalentsFixtures.waitFor(100);
        assertEquals("我自己", ((TextView) screen.findViewById(R.id.tv_title_name)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.xTablayout)).containsAll(java.util.Arrays.asList("关注1", "粉丝1")));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        View fanRow = firstRow(pager, 1);
        // The fan was created as a type-20 user, whose row shows "老板" and an offer to follow back.
        assertTrue(texts(fanRow).containsAll(java.util.Arrays.asList("我的粉丝", "老板", "+关注")));
        click(fanRow.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        // After the follow request the row is read again, since the button text turns to "已关注"
        // only once the list is redrawn.
        assertEquals("已关注", ((TextView) firstRow(pager, 1).findViewById(R.id.btn_commit)).getText().toString());
        assertTrue(TalentsFixtures.follows(me, fan));

        View followedRow = firstRow(pager, 0);
        assertTrue(texts(followedRow).containsAll(java.util.Arrays.asList("我关注的", "已关注")));
        // Tapping "已关注" on a followed row removes that follow on the server.
        click(followedRow.findViewById(R.id.btn_commit));
        AppTestSupport.idle();
        assertFalse(TalentsFixtures.follows(me, followed));
    }
}
