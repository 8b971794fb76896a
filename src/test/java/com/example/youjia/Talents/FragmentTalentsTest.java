/*
 * Checks the home screen's talents tab and its banner, using records seeded through
 * TalentsFixtures and the sign-in state from AppTestSupport. The first test seeds a service type,
 * a teacher, a contract and a comment, opens MainActivity as a boss, and follows the ticker, the
 * comments, the service-type tab and a talent card to the screens they start. The second runs as a
 * guest with no contracts, taps two banner pages, and checks the sign-in toast, the switch to the
 * project tab and the hidden ticker row.
 */
package com.example.youjia.Talents;

import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.MainActivity;
import com.example.youjia.Project.FragmentProject;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityCommentList;
import com.example.youjia.Talents.activity.ActivityIntelligentMatch;
import com.example.youjia.Talents.activity.ActivitySearchTalent;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FragmentTalentsTest {

    @Test
    public void talentsTabShowsTickerCommentsAndEachServiceTypesTalentsAndOpensTheirScreens() {
        Db.Rec type = TalentsFixtures.serviceType("甲类服务");
        // The teacher is offered at 300 in this service type, and the card below shows that price
        // as ¥300.
        Db.Rec teacher = TalentsFixtures.teacher("甲老师", type, "300", 20, "4");
        Db.Rec boss = TalentsFixtures.user(20, "乙老板");
        // A contract between boss and teacher feeds the ticker line, built from both names and the
        // project name.
        TalentsFixtures.talents().addContract(boss, teacher, "门店开业", "甲类服务", "浙江", "杭州", "品牌",
                Collections.<String>emptyList(), "2030-01-01", "2030-01-02");
        // A 5-star comment with text feeds the comments list.
        TalentsFixtures.talents().addComment(boss, teacher, "门店开业", "甲类服务", "乙门店",
                Collections.<String>emptyList(), 5f, "服务很好", Collections.<String>emptyList());
        AppTestSupport.signIn(20);
        // setup runs the activity to resumed, and the wait lets the home screen's replies fill the
        // ticker and the lists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentsFixtures.waitFor(100);

        assertTrue(texts(main.findViewById(R.id.marqueeView)).contains("乙老板与甲老师签约了门店开业"));
        assertTrue(texts(main.findViewById(R.id.rv_evaluate)).contains("服务很好"));

        // Tapping the service type's tab shows the talents fragment, found afterwards by its
        // class-name tag.
        TalentsFixtures.click(viewWithText(main.findViewById(R.id.xTablayout), "甲类服务"));
        TalentsFixtures.waitFor(100);
        Fragment talents = main.getSupportFragmentManager().findFragmentByTag(FragmentTalents.class.getName());
        ViewPager pager = talents.getView().findViewById(R.id.view_pager);
        // The page on screen belongs to the tapped type, and its list holds the one seeded
        // teacher.
        RecyclerView list = TalentsFixtures.page(talents, pager.getCurrentItem()).getView().findViewById(R.id.rv_data);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The card shows the name, the price and the service text; containsAll ignores order and
        // any other texts.
        assertTrue(texts(card).containsAll(java.util.Arrays.asList("甲老师", "¥300", "甲老师的服务")));

        TalentsFixtures.click(card);
        // Each tap is checked by the intent started next.
        Intent details = TalentsFixtures.nextStarted(main);
        assertEquals(ActivityTalentForDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(teacher.s("uid"), details.getStringExtra("uid"));
        TalentsFixtures.click(card.findViewById(R.id.ll_communication));
        Intent chat = TalentsFixtures.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("甲老师", chat.getStringExtra("realname"));

        // Tapping the ticker line itself opens the comment list with type 1.
        TalentsFixtures.click(viewWithText(main.findViewById(R.id.marqueeView), "乙老板与甲老师签约了门店开业"));
        Intent records = TalentsFixtures.nextStarted(main);
        assertEquals(ActivityCommentList.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("type", 0));
        TalentsFixtures.click(talents.getView().findViewById(R.id.et_search));
        assertEquals(ActivitySearchTalent.class.getName(), TalentsFixtures.nextStarted(main).getComponent().getClassName());
        TalentsFixtures.click(talents.getView().findViewById(R.id.tv_matching));
        assertEquals(ActivityIntelligentMatch.class.getName(), TalentsFixtures.nextStarted(main).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the window is shown, so the ticker's flipper runs
    public void bannerAsksAGuestToSignInForTasksAndSwitchesToTheProjectTab() {
        AppTestSupport.signOut();
        // Contracts are cleared, so the ticker has nothing to show.
        TalentsFixtures.talents().contracts.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentsFixtures.waitFor(100);
        ConvenientBanner banner = main.findViewById(R.id.cb_home);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The banner holds three pages.
        assertEquals(3, pages.getAdapter().getCount());

        // The first page needs a signed-in user, so a guest gets the sign-in toast.
        TalentsFixtures.click(shownPage(pages));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Jumps without animation, so scrollX lands on the second page at once and shownPage can
        // find it.
        pages.setCurrentItem(1, false);
        TalentsFixtures.waitFor(100);
        TalentsFixtures.click(shownPage(pages));
        TalentsFixtures.waitFor(100);
        Fragment project = main.getSupportFragmentManager().findFragmentByTag(FragmentProject.class.getName());
        // The second page switches to the project tab: its fragment is visible and the talents
        // fragment is not.
        assertTrue(project != null && project.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(FragmentTalents.class.getName()).isVisible());

        // No contract: the ticker row is hidden and has nothing to flip when its interval passes.
        assertEquals(View.GONE, main.findViewById(R.id.ll_data).getVisibility());
        // No assert follows; the test fails only if something throws while these 4000 ms run.
        TalentsFixtures.waitFor(4000);
    }

    /** The banner page on screen. */
    private static View shownPage(ViewPager pages) {
        // A ViewPager scrolls its children sideways, so the page on screen is the child whose left
        // edge equals the scroll offset; in mid-scroll no child matches and the AssertionError
        // below is thrown.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page shown");
    }
}
