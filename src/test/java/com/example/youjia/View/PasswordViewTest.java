/*
 * Drives PasswordView with key events and records what its listener reports. Each digit or delete
 * reports the current text, and completion is reported once, only when every cell is filled. A
 * full view ignores extra digits, and cleanData lets a new entry complete again.
 */
package com.example.youjia.View;

import android.content.Context;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PasswordViewTest {

    /**
     * Every passwordChange call and every passwordComplete call is appended here in order, so the
     * assertions can compare whole histories.
     */
    private final List<String> changes = new ArrayList<>();
    private final List<String> completes = new ArrayList<>();

    private PasswordView view(int length) {
        Context context = RuntimeEnvironment.getApplication();
        // The cell count comes from the passwordLength attribute, built as an attribute set the
        // same way a layout would supply it.
        PasswordView view = new PasswordView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.passwordLength, "" + length).build());
        view.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {
                changes.add(password);
            }

            @Override
            public void passwordComplete(String password) {
                completes.add(password);
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
            }
        });
        return view;
    }

    /**
     * Each key is sent as a down event followed by an up event, like a real key press.
     */
    private static void type(PasswordView view, int... keyCodes) {
        for (int k : keyCodes) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
        }
    }

    @Test
    public void completesOnceWhenEveryCellIsFilled() {
        PasswordView view = view(4);
        type(view, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3);
        assertEquals(0, completes.size());
        // DEL removes the last digit and reports "12". Then 4 and 5 fill all four cells, and 1245
        // completes.
        type(view, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5);
        assertEquals("[1245]", completes.toString());
        // With every cell filled, 6 is dropped and reports neither a change nor a completion.
        type(view, KeyEvent.KEYCODE_6); // full: ignored
        assertEquals("[1, 12, 123, 12, 124, 1245]", changes.toString());

        // cleanData empties the cells, so four new digits complete a second time.
        view.cleanData();
        type(view, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_6);
        assertEquals("[1245, 9876]", completes.toString());
    }
}
