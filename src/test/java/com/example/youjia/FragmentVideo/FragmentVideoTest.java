/*
 * Drives the videos tab of MainActivity against the stub server. The first test covers the
 * recommended feed: like, follow, share, opening the author's page, the header buttons, ten-item
 * paging, and the followed feed. The second test picks a clip through the album popup and the
 * picture selector and expects the publish screen. The third test drags the feed past half its
 * height and expects the player in the next row to become the current one and start preparing. The
 * helpers open the tab through the bottom bar and fetch list rows by adapter position.
 */
package com.example.youjia.FragmentVideo;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.FragmentVideo.activity.ActivityReleasedVideo;
import com.example.youjia.FragmentVideo.activity.ActivityVideoHome;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;
import com.example.youjia.Talents.activity.ActivitySearchTalent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import onekeyshare.OnekeyShare;
import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FragmentVideoTest {

    /** The videos tab of the app, opened from the bottom bar. */
    private static Fragment openVideosTab(MainActivity main) {
        // The first wait lets MainActivity finish its startup requests; the second lets the
        // fragment added by the lin5 click load before it is looked up by its class-name tag.
        TalentsFixtures.waitFor(100);
        click(main.findViewById(R.id.lin5));
        TalentsFixtures.waitFor(100);
        return main.getSupportFragmentManager().findFragmentByTag(FragmentVideo.class.getName());
    }

    /**
     * Returns the bound item view at a position; the view holder lookup only succeeds for rows
     * currently laid out on screen.
     */
    private static View row(Fragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.rv_data);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recommendedFeedLikesFollowsSharesOpensProfilesAndPagesThenFollowedFeedShowsTheAuthor() {
        Db.Rec author = TalentsFixtures.user(10, "视频作者甲");
        Db.Rec video = TalentsFixtures.video(author, "推荐的舞蹈", 20);
        Db.Rec me = AppTestSupport.signIn(20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment videos = openVideosTab(main);
        // Page 1 of the tab's pager is the recommended feed; page 0 is the followed feed checked
        // at the end of the first test.
        Fragment recommend = TalentsFixtures.page(videos, 1);
        View first = row(recommend, 0);
        // The trailing "0" is the like count shown before any like.
        assertTrue(texts(first).containsAll(java.util.Arrays.asList("视频作者甲", "推荐的舞蹈", "0")));

        click(first.findViewById(R.id.iv_collect));
        // The row is fetched again because a like redraws the item; the count rises from 0 to 1.
        assertEquals("1", ((android.widget.TextView) row(recommend, 0).findViewById(R.id.tv_collectNumber)).getText().toString());
        click(first.findViewById(R.id.iv_Focus_on));
        assertTrue(TalentsFixtures.liked(me, video) && TalentsFixtures.follows(me, author));
        // lastShown is a static field, so it is cleared first so the next assert sees only this
        // share.
        OnekeyShare.lastShown = null;
        click(first.findViewById(R.id.iv_transmit));
        assertEquals("推荐的舞蹈", OnekeyShare.lastShown.getTitle());
        // Tapping the author avatar opens ActivityVideoHome with the author's uid; the header
        // avatar tapped next opens it with the signed-in user's uid instead.
        click(first.findViewById(R.id.iv_head));
        Intent profile = TalentsFixtures.nextStarted(main);
        assertEquals(ActivityVideoHome.class.getName(), profile.getComponent().getClassName());
        assertEquals(author.s("uid"), profile.getStringExtra("uid"));

        click(videos.getView().findViewById(R.id.actionbar).findViewById(R.id.iv_head));
        assertEquals(me.s("uid"), TalentsFixtures.nextStarted(main).getStringExtra("uid"));
        click(videos.getView().findViewById(R.id.iv_search));
        Intent search = TalentsFixtures.nextStarted(main);
        assertEquals(ActivitySearchTalent.class.getName(), search.getComponent().getClassName());
        // The search button passes type 2 to the shared talent search screen.
        assertEquals(2, search.getIntExtra("type", 0));

        // Ten a page: pulling down reloads the newest, pulling up brings the next page.
        Db.Rec other = TalentsFixtures.user(10, "视频作者乙");
        // Together with the first video there are now eleven, one more than a page.
        for (int i = 0; i < 10; i++) {
            TalentsFixtures.video(other, "更多作品" + i, 20);
        }
        RecyclerView feed = recommend.getView().findViewById(R.id.rv_data);
        TalentsFixtures.pullDown(recommend.getView());
        // A pull-down reloads the first page, which holds ten of the eleven videos.
        assertEquals(10, feed.getAdapter().getItemCount());
        TalentsFixtures.pullUp(recommend.getView());
        // A pull-up appends the next page, so the count goes past 10.
        assertTrue(feed.getAdapter().getItemCount() > 10);

        // The follow made earlier means the followed feed holds exactly the first author's single
        // video.
        click(viewWithText(videos.getView().findViewById(R.id.xTablayout), "关注"));
        TalentsFixtures.waitFor(100);
        RecyclerView followed = TalentsFixtures.page(videos, 0).getView().findViewById(R.id.rv_data);
        assertEquals(1, followed.getAdapter().getItemCount());
        assertTrue(texts(followed.findViewHolderForAdapterPosition(0).itemView).contains("推荐的舞蹈"));
    }

    @Test
    public void pickingAVideoFromTheAlbumOpensThePublishScreen() {
        AppTestSupport.signIn(10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment videos = openVideosTab(main);
        click(videos.getView().findViewById(R.id.iv_addVideo));
        // The add button shows a popup window; its choose-photo entry starts the picture selector
        // for a result.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_choosePhoto));

        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        LocalMedia clip = new LocalMedia();
        clip.setPath("/sdcard/DCIM/clip.mp4");
        // The picker result is built with the library's own intent helper, so the fragment reads
        // it as it would a real selection, and the path is forwarded as the path extra.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(clip)));
        Intent publish = TalentsFixtures.nextStarted(main);
        assertEquals(ActivityReleasedVideo.class.getName(), publish.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/clip.mp4", publish.getStringExtra("path"));
    }

    @Test
    public void swipingTheRecommendedFeedToTheNextVideoStartsThatVideo() {
        Db.Rec author = TalentsFixtures.user(10, "视频作者丙");
        for (int i = 0; i < 3; i++) {
            TalentsFixtures.video(author, "滑动播放" + i, 20);
        }
        AppTestSupport.signIn(20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment recommend = TalentsFixtures.page(openVideosTab(main), 1);
        RecyclerView feed = recommend.getView().findViewById(R.id.rv_data);
        // The first row's player is the current one as soon as the feed shows.
        Jzvd first = row(recommend, 0).findViewById(R.id.videoplayer);
        assertSame(first, Jzvd.CURRENT_JZVD);

        // A person drags the feed up by more than half a screen and lets go; the list snaps to the next video.
        int h = feed.getHeight();
        long t = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, h - 10, 0));
        for (int i = 1; i <= 10; i++) {
            feed.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, h - 10 - i * h * 6 / 100, 0));
        }
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, h - 10 - h * 6 / 10, 0));
        // The wait covers the snap animation and the start of the next video.
        TalentsFixtures.waitFor(1000);

        Jzvd second = row(recommend, 1).findViewById(R.id.videoplayer);
        assertSame(second, Jzvd.CURRENT_JZVD);
        // The second row's player is now current and has begun preparing its source.
        assertEquals(Jzvd.STATE_PREPARING, second.state);
    }
}
