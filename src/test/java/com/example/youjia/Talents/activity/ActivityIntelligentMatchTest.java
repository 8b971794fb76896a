/*
 * Tests ActivityIntelligentMatch, a filter form whose confirm button starts ActivitySearchResult
 * with the chosen filters as extras. The first test sets each filter through the screen's popup
 * and dialogs, checks the extras, then builds the result screen from that same Intent. This shows
 * that only the one talent passing every filter comes back. The second test checks that reset
 * leaves blank values in the Intent. The helpers pick and pickDay work the latest dialog by
 * finding its views through their text.
 */
package com.example.youjia.Talents.activity;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityIntelligentMatchTest {

    @Test
    public void chosenFiltersFindOnlyTheTalentsThatFit() {
        Db.Rec type = TalentsFixtures.serviceType("己类服务");
        // The chosen day is ten days from today. %tF writes it as yyyy-MM-dd, the form the start
        // field shows and the cap_gap entry below uses.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        String date = String.format("%tF", day);
        // Each of the other four talents of this fresh type differs from 己老师 in one way: gender
        // 10, a price of 50 below the 100 floor, star 3, or a cap_gap on the chosen day. A single
        // result therefore shows that each filter works.
        Db.Rec fits = TalentsFixtures.teacher("己老师", type, "500", 20, "4");
        TalentsFixtures.teacher("己男老师", type, "500", 10, "4");
        TalentsFixtures.teacher("己便宜老师", type, "50", 20, "4");
        TalentsFixtures.teacher("己三星老师", type, "500", 20, "3");
        // The cap_gap range starts and ends on the chosen day, so only this check can exclude
        // 己忙碌老师.
        TalentsFixtures.teacher("己忙碌老师", type, "500", 20, "4").with("cap_gap", new ArrayList<>(
                Collections.singletonList(new Db.Rec().with("start_time", date).with("end_time", date))));
        AppTestSupport.signIn(20);
        ActivityIntelligentMatch match = Robolectric.buildActivity(ActivityIntelligentMatch.class).setup().get();
        AppTestSupport.idle();

        // The service type list opens as a PopupWindow, not a Dialog, so it is reached through the
        // application's latest popup. Its own btn_commit confirms the choice, and the choice then
        // shows as a chip in flow_label.
        click(match.findViewById(R.id.rl_chooseServerType));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(viewWithText(popup, "己类服务"));
        click(popup.findViewById(R.id.btn_commit));
        assertEquals(Collections.singletonList("己类服务"), texts(match.findViewById(R.id.flow_label)));
        click(match.findViewById(R.id.rl_Sex));
        // Picking 女 must produce gender 20 in the Intent, as asserted below.
        pick("女");
        click(match.findViewById(R.id.rl_xingji));
        pick("4");
        ((EditText) match.findViewById(R.id.et_Xiaomoney)).setText("100");
        ((EditText) match.findViewById(R.id.et_Damoney)).setText("1000");
        // Start and end are set to the same day, so the range covers exactly the busy day.
        click(match.findViewById(R.id.rl_startTime));
        pickDay(day);
        click(match.findViewById(R.id.rl_endTime));
        pickDay(day);
        assertEquals(date, ((TextView) match.findViewById(R.id.tv_startTime)).getText().toString());
        click(match.findViewById(R.id.btn_commit));

        Intent search = TalentsFixtures.nextStarted(match);
        assertEquals(ActivitySearchResult.class.getName(), search.getComponent().getClassName());
        // The type id and the star travel as string extras, and gender as an int.
        assertEquals(type.s("service_type_id"), search.getStringExtra("server_type_id"));
        assertEquals(20, search.getIntExtra("gender", 0));
        assertEquals("4", search.getStringExtra("star"));
        // The result screen is built from the exact Intent the form sent, so the server sees the
        // filters as chosen.
        ActivitySearchResult result = Robolectric.buildActivity(ActivitySearchResult.class, search).setup().get();
        AppTestSupport.idle();
        RecyclerView list = result.findViewById(R.id.rv_data);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("己老师"));
        // Tapping the row itself, not its avatar, opens that talent by uid.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(fits.s("uid"), TalentsFixtures.nextStarted(result).getStringExtra("uid"));
    }

    @Test
    public void resetClearsEveryFilter() {
        AppTestSupport.signIn(20);
        ActivityIntelligentMatch match = Robolectric.buildActivity(ActivityIntelligentMatch.class).setup().get();
        AppTestSupport.idle();
        click(match.findViewById(R.id.rl_chooseServerType));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 形象设计 is not added by this test, so the test relies on the stub server already offering
        // it. If it is missing, viewWithText returns null and click fails.
        click(viewWithText(popup, "形象设计"));
        click(popup.findViewById(R.id.btn_commit));
        click(match.findViewById(R.id.rl_Sex));
        pick("男");
        ((EditText) match.findViewById(R.id.et_Xiaomoney)).setText("100");
        assertEquals(Collections.singletonList("形象设计"), texts(match.findViewById(R.id.flow_label)));

        click(match.findViewById(R.id.btn_reset));
        assertTrue(texts(match.findViewById(R.id.flow_label)).isEmpty());
        click(match.findViewById(R.id.btn_commit));
        Intent search = TalentsFixtures.nextStarted(match);
        // After reset the strings are empty and gender is 0. Reading gender with default -1 shows
        // the extra is really sent as 0.
        assertEquals("", search.getStringExtra("server_type_id"));
        assertEquals(0, search.getIntExtra("gender", -1));
        assertEquals("", search.getStringExtra("start_price"));
        assertEquals("", search.getStringExtra("star"));
    }

    /** Chooses this option in the open picker and confirms. */
    private static void pick(String option) {
        // The dialog's decor view is searched for the option and for 确定. Both taps go through
        // click, so each one ends a frame.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(viewWithText(picker, option));
        click(viewWithText(picker, "确定"));
    }

    /** Turns the open date picker to this day and confirms. */
    private static void pickDay(Calendar day) {
        // The DatePicker is set directly with updateDate. Calendar months count from zero, as
        // DatePicker expects, so the values pass through unchanged.
        Dialog dialog = ShadowDialog.getLatestDialog();
        datePicker(dialog.getWindow().getDecorView()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        click(viewWithText(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Searches depth first and returns the first DatePicker in child order, or null if the tree
     * has none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker p = datePicker(((ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
