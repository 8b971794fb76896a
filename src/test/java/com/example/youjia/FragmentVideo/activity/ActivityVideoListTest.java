/*
 * Opens ActivityVideoList, the full-screen pager, with two of the user's videos, one in state 20
 * and one in state 10. The list is passed the way other screens hand it over, as a serializable
 * list of VideoListEntity beans in the intent. The test starts at position 1 and checks that the
 * video still under review cannot be shared but can be liked. It then scrolls back to the first
 * video, shares it, and taps the author avatar, which finishes the screen.
 */
package com.example.youjia.FragmentVideo.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import onekeyshare.OnekeyShare;
import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoListTest {

    /** A video as the lists send it. */
    private static Db.Rec row(Db.Rec video, Db.Rec author) {
        // Builds the bean fields from the stored video and its author, with like, follow and
        // forward counts starting at zero and an empty avatar.
        return new Db.Rec().with("short_video_id", video.n("short_video_id")).with("uid", author.s("uid"))
                .with("video_title", video.s("video_title")).with("video_url", video.s("video_url"))
                .with("state", video.n("state")).with("realname", author.s("realname")).with("avatar", "")
                .with("like_num", 0).with("is_like", 0).with("is_follow", 0).with("forward_num", "0")
                .with("create_time", video.s("create_time"));
    }

    @Test
    public void pagesThroughThePassedVideosLikingAndSharingOnlyReviewedOnes() {
        Db.Rec me = AppTestSupport.signIn(10);
        Db.Rec passed = TalentsFixtures.video(me, "已通过的", 20);
        Db.Rec reviewing = TalentsFixtures.video(me, "审核中的", 10);
        Gson gson = new Gson();
        // Converting through JSON turns the stub records into real ListBean objects; ArrayList is
        // used because the intent extra must be Serializable.
        ArrayList<VideoListEntity.DataBean.ListBean> list = gson.fromJson(
                gson.toJson(Arrays.asList(row(passed, me), row(reviewing, me))),
                new TypeToken<ArrayList<VideoListEntity.DataBean.ListBean>>() { }.getType());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoList.class)
                .putExtra("type", 0).putExtra("page", 1).putExtra("dataBean", list).putExtra("position", 1);
        ActivityVideoList screen = Robolectric.buildActivity(ActivityVideoList.class, open).setup().get();
        TalentsFixtures.waitFor(100);
        RecyclerView pages = screen.findViewById(R.id.rv_data);

        View second = pages.findViewHolderForAdapterPosition(1).itemView;
        OnekeyShare.lastShown = null;
        // Sharing a video that is not in state 20 shows a toast and opens no share sheet, so
        // lastShown stays null.
        click(second.findViewById(R.id.iv_transmit));
        assertEquals("该视频暂不能分享", ShadowToast.getTextOfLatestToast());
        assertNull(OnekeyShare.lastShown);
        // Liking is not limited by review state, so the like on the reviewing video reaches the
        // server.
        click(second.findViewById(R.id.iv_collect));
        AppTestSupport.idle();
        assertTrue(TalentsFixtures.liked(me, reviewing));

        // Scrolling back lays out position 0 so its view holder can be fetched after the wait.
        pages.scrollToPosition(0);
        TalentsFixtures.waitFor(100);
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_transmit));
        assertEquals("已通过的", OnekeyShare.lastShown.getTitle());
        // Tapping the avatar closes this pager rather than starting another screen.
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head));
        assertTrue(screen.isFinishing());
    }
}
