/*
 * Opens the skill-label picker with the stub server's label groups, converted to LabelEntity beans
 * through a Gson round trip. Reset clears any chosen label, confirming with nothing chosen is
 * refused, and a confirmed choice comes back in the result with code 13.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Bean.LabelEntity;
import com.example.youjia.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.CoreApi;
import stubserver.StubServer;

/** Skill labels: toggle, reset, confirm. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddTagsTest {

    @Test
    public void resetClearsTheChoiceAndConfirmNeedsOne() {
        StubServer server = AppTestSupport.server();
        Gson gson = new Gson();
        // Serialising the server's label data and parsing it as the app's bean array gives the
        // groups the same shape they have after a real fetch.
        LabelEntity.DataBean[] groups = gson.fromJson(gson.toJson(server.area(CoreApi.class).labels), LabelEntity.DataBean[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddTags.class)
                .putExtra("dataBean", new ArrayList<>(Arrays.asList(groups)));
        ActivityAddTags a = Robolectric.buildActivity(ActivityAddTags.class, AppTestSupport.parcelled(intent)).setup().get();
        AppTestSupport.clickText(a.findViewById(R.id.rv_label), "团队管理");
        // Reset clears 团队管理, so the next confirm finds nothing chosen.
        AppTestSupport.click(a.findViewById(R.id.btn_reset));
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Two labels are chosen, and these may sit in different groups.
        AppTestSupport.clickText(a.findViewById(R.id.rv_label), "活动策划");
        AppTestSupport.clickText(a.findViewById(R.id.rv_label), "烫染");
        AppTestSupport.click(a.findViewById(R.id.btn_affirm));
        assertEquals(13, shadowOf(a).getResultCode());
        ArrayList<LabelEntity.DataBean> back = (ArrayList<LabelEntity.DataBean>) shadowOf(a).getResultIntent().getSerializableExtra("dataBean");
        // The chosen labels are counted across all groups. Two confirms that reset left no earlier
        // choice behind.
        int chosen = 0;
        for (LabelEntity.DataBean g : back) {
            for (LabelEntity.DataBean.ChildEntity c : g.getChild()) {
                chosen += c.isChoose() ? 1 : 0;
            }
        }
        assertEquals(2, chosen);
        assertTrue(a.isFinishing());
    }
}
