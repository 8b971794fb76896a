/*
 * Tests ActivitySearchTalent, a search box whose type extra picks the target: 0 opens
 * ActivityInviteTeacherList, 1 opens ActivityProjectSearchResult, and 2 opens ActivityVideoSearch.
 * Each mode keeps its own history, shown as chips in flow_label and stored in SPEngine's teacher,
 * project or video data. The @Before method empties all three before each test, so the tests do
 * not share history.
 */
package com.example.youjia.Talents.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.youjia.AppTestSupport;
import com.example.youjia.FragmentVideo.activity.ActivityVideoSearch;
import com.example.youjia.Project.activity.ActivityInviteTeacherList;
import com.example.youjia.Project.activity.ActivityProjectSearchResult;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;
import com.example.youjia.Utils.SPEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivitySearchTalentTest {

    @Before
    public void noHistory() {
        AppTestSupport.signIn(20);
        SPEngine.getSPEngine().setTeacherData("");
        SPEngine.getSPEngine().setProjectData("");
        SPEngine.getSPEngine().setVideoData("");
    }

    private static ActivitySearchTalent open(int type) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchTalent.class).putExtra("type", type);
        return Robolectric.buildActivity(ActivitySearchTalent.class, open).setup().get();
    }

    /**
     * Types the term and taps tv_Seek, then returns the Intent that opened, or null if none did.
     */
    private static Intent search(ActivitySearchTalent screen, String term) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(term);
        click(screen.findViewById(R.id.tv_Seek));
        return TalentsFixtures.nextStarted(screen);
    }

    @Test
    public void eachModeOpensItsResultsAndKeepsItsOwnHistory() {
        ActivitySearchTalent teachers = open(0);
        // The spaces around the term are trimmed before it becomes both the search extra and the
        // history chip.
        Intent found = search(teachers, "  王老师 ");
        assertEquals(ActivityInviteTeacherList.class.getName(), found.getComponent().getClassName());
        assertEquals("王老师", found.getStringExtra("search"));
        assertEquals(Collections.singletonList("王老师"), texts(teachers.findViewById(R.id.flow_label)));

        // A video-mode screen starts with no chips even after a talent search, so the histories
        // are kept apart.
        ActivitySearchTalent videos = open(2);
        assertTrue(texts(videos.findViewById(R.id.flow_label)).isEmpty());
        Intent videoResults = search(videos, "舞蹈");
        assertEquals(ActivityVideoSearch.class.getName(), videoResults.getComponent().getClassName());
        assertEquals("舞蹈", videoResults.getStringExtra("search"));

        ActivitySearchTalent projects = open(1);
        assertEquals(ActivityProjectSearchResult.class.getName(), search(projects, "开业").getComponent().getClassName());

        // A new mode-0 screen shows 王老师 again, so the history is read back from storage and not
        // kept per screen.
        ActivitySearchTalent again = open(0);
        assertEquals(Collections.singletonList("王老师"), texts(again.findViewById(R.id.flow_label)));
        // Tapping a chip runs the same search as typing its term.
        click(viewWithText(again.findViewById(R.id.flow_label), "王老师"));
        Intent chip = TalentsFixtures.nextStarted(again);
        assertEquals(ActivityInviteTeacherList.class.getName(), chip.getComponent().getClassName());
        assertEquals("王老师", chip.getStringExtra("search"));
        assertEquals(Collections.singletonList("舞蹈"), texts(open(2).findViewById(R.id.flow_label)));
    }

    @Test
    public void historyKeepsTheTenNewestTermsAndIsClearedByDelete() {
        ActivitySearchTalent screen = open(0);
        // Eleven searches on one screen leave the ten newest, newest first. 词1, the oldest, is
        // dropped.
        for (int i = 1; i <= 11; i++) {
            search(screen, "词" + i);
        }
        assertEquals(Arrays.asList("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"),
                texts(screen.findViewById(R.id.flow_label)));

        // iv_delete clears both the chips and the stored teacher history, which becomes an empty
        // string.
        click(screen.findViewById(R.id.iv_delete));
        assertTrue(texts(screen.findViewById(R.id.flow_label)).isEmpty());
        assertEquals("", SPEngine.getSPEngine().getTeacherData());
    }

    @Test
    public void anEmptyTermIsNotSearched() {
        ActivitySearchTalent screen = open(0);
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        // A term of only spaces trims to empty. The screen then shows the 请输入搜索的内容 toast, starts
        // nothing and records nothing.
        click(screen.findViewById(R.id.tv_Seek));
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TalentsFixtures.nextStarted(screen));
        assertTrue(texts(screen.findViewById(R.id.flow_label)).isEmpty());
    }
}
