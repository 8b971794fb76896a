/*
 * Covers ActivityVideoHome, the profile screen opened with a uid extra. For another author it
 * checks the follow, fan and like counts, the service label, the video and liked grids, opening a
 * video in the pager, following, and the fans, chat and details buttons. For the user's own page
 * it checks deleting a video and dismissing the notice about a video taken down. For a boss
 * account it checks that talent details are hidden. The helpers seed follows and likes directly in
 * the stub server's stores before the screen opens.
 */
package com.example.youjia.FragmentVideo.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoHomeTest {

    /**
     * The short wait lets the profile and list requests complete before the tests read the screen.
     */
    private static ActivityVideoHome open(Db.Rec author) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoHome.class).putExtra("uid", author.s("uid"));
        ActivityVideoHome home = Robolectric.buildActivity(ActivityVideoHome.class, open).setup().get();
        TalentsFixtures.waitFor(100);
        return home;
    }

    private static String text(ActivityVideoHome home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The videos grid of tab 0 (视频) or 1 (喜欢). */
    private static RecyclerView grid(ActivityVideoHome home, int tab) {
        // Pages come from the adapter, so both tabs can be read without switching to them.
        ViewPager pager = home.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_data);
    }

    private static void follow(Db.Rec who, Db.Rec whom) {
        // Records a follow from who to whom, in the same uid and to_uid form the follow lists
        // read.
        TalentsFixtures.talents().follows.add(new Db.Rec().with("uid", who.n("uid")).with("to_uid", whom.n("uid")));
    }

    private static void like(Db.Rec who, Db.Rec video) {
        // Records a like by who on the video identified by short_video_id.
        TalentsFixtures.talents().likes.add(new Db.Rec().with("uid", who.n("uid")).with("short_video_id", video.n("short_video_id")));
    }

    @Test
    public void authorPageShowsCountsVideosAndLikesAndFollowsTheAuthor() {
        // A teacher record carries the service type whose name "主页服务" appears as the single label
        // on the page.
        Db.Rec author = TalentsFixtures.teacher("主页作者", TalentsFixtures.serviceType("主页服务"), "100", 20, "5");
        Db.Rec first = TalentsFixtures.video(author, "作品一", 20);
        TalentsFixtures.video(author, "作品二", 20);
        Db.Rec fan = TalentsFixtures.user(20, "粉丝乙");
        Db.Rec other = TalentsFixtures.user(10, "作者丙");
        // These four rows give the author one account followed, one fan, and one like on the
        // author's own videos, so each counter reads "1".
        follow(fan, author);
        follow(author, other);
        like(fan, first);
        // The author's own like is on another user's video, which is why the liked tab shows one
        // item.
        like(author, TalentsFixtures.video(other, "丙的作品", 20));
        Db.Rec me = AppTestSupport.signIn(20);
        ActivityVideoHome home = open(author);

        assertEquals("主页作者", text(home, R.id.tv_user_name));
        assertEquals("1", text(home, R.id.tv_Focus_onNumber));
        assertEquals("1", text(home, R.id.tv_fansNumber));
        assertEquals("1", text(home, R.id.tv_WonThePraiseNumber));
        // With no signed orders or reviews seeded, both numbers show 0 in the fixed text layout.
        assertEquals("签单量0  |   评价0", text(home, R.id.tv_qiandan));
        assertEquals(java.util.Collections.singletonList("主页服务"), texts(home.findViewById(R.id.fl_label)));
        assertEquals(2, grid(home, 0).getAdapter().getItemCount());
        assertEquals(1, grid(home, 1).getAdapter().getItemCount());

        // Tapping the second video opens the full-screen pager at position 1, with the whole list
        // of two videos passed as dataBean.
        click(grid(home, 0).findViewHolderForAdapterPosition(1).itemView);
        Intent pager = TalentsFixtures.nextStarted(home);
        assertEquals(ActivityVideoList.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals(2, ((ArrayList<?>) pager.getSerializableExtra("dataBean")).size());

        click(home.findViewById(R.id.ll_Focus_on));
        AppTestSupport.idle();
        assertTrue(TalentsFixtures.follows(me, author));
        // After a successful follow, the follow label switches to the orange colour resource.
        assertEquals(home.getResources().getColor(R.color.color_FD7D18), ((TextView) home.findViewById(R.id.tv_Focus_on)).getCurrentTextColor());

        click(home.findViewById(R.id.ll_fans));
        Intent fans = TalentsFixtures.nextStarted(home);
        assertEquals(ActivityAttentionNumber.class.getName(), fans.getComponent().getClassName());
        // The fans entry opens the follow lists with type 1, which selects the fans tab, for the
        // author's uid.
        assertEquals(1, fans.getIntExtra("type", 0));
        assertEquals(author.s("uid"), fans.getStringExtra("uid"));
        click(home.findViewById(R.id.btn_contact));
        assertEquals(ChatActivity.class.getName(), TalentsFixtures.nextStarted(home).getComponent().getClassName());
        click(home.findViewById(R.id.tv_user_info));
        assertEquals(ActivityTalentForDetails.class.getName(), TalentsFixtures.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void ownPageDeletesAVideoAndTheOneTakenDownByReview() {
        Db.Rec me = AppTestSupport.signIn(10);
        TalentsFixtures.video(me, "留着", 20);
        Db.Rec doomed = TalentsFixtures.video(me, "删掉", 20);
        Db.Rec takenDown = TalentsFixtures.video(me, "违规视频", 30);
        TalentsFixtures.video(me, "审核中", 10);
        ActivityVideoHome home = open(me);
        // On the user's own page the ll_all block is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_all).getVisibility());
        assertEquals(3, grid(home, 0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_title).getVisibility());
        assertEquals("原因：内容违规", text(home, R.id.tv_remark));

        // The long press opens a confirm dialog; pressing its submit view deletes the video at
        // position 1, which the test expects to be "删掉".
        grid(home, 0).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));
        AppTestSupport.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!TalentsFixtures.talents().videos.contains(doomed));
        assertEquals(2, grid(home, 0).getAdapter().getItemCount());

        // Acknowledging the notice deletes the taken-down video on the server and hides the notice
        // bar.
        click(home.findViewById(R.id.tv_zhidao));
        AppTestSupport.idle();
        assertTrue(!TalentsFixtures.talents().videos.contains(takenDown));
        assertEquals(View.GONE, home.findViewById(R.id.rl_title).getVisibility());
    }

    @Test
    public void aBossPageShowsNoTalentDetails() {
        // A type-20 user's page labels the info button "他的项目" and hides the order and review line.
        Db.Rec boss = TalentsFixtures.user(20, "视频老板");
        AppTestSupport.signIn(10);
        ActivityVideoHome home = open(boss);
        assertEquals("他的项目", text(home, R.id.tv_user_info));
        assertEquals(View.GONE, home.findViewById(R.id.tv_qiandan).getVisibility());
        click(home.findViewById(R.id.tv_user_info));
        // For a boss page the info button starts no screen.
        assertNull(TalentsFixtures.nextStarted(home));
    }
}
