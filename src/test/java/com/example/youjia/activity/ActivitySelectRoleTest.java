/*
 * Checks that each role card on the role-choice screen starts the matching onboarding screen. The
 * stub server is started first; each click is checked against the next started activity, which the
 * shadow consumes, so the second assertion sees only the boss screen.
 */
package com.example.youjia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Role choice leads to talent or boss onboarding. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySelectRoleTest {

    @Test
    public void eachRoleOpensItsOnboarding() {
        AppTestSupport.server();
        ActivitySelectRole a = Robolectric.buildActivity(ActivitySelectRole.class).setup().get();
        AppTestSupport.click(a.findViewById(R.id.ll_teacher));
        // getNextStartedActivity removes the intent it returns, so the boss click below is checked
        // on its own.
        assertEquals(ActivityTheTeacherIn.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.click(a.findViewById(R.id.ll_boss));
        assertEquals(ActivityTheBossIn.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
