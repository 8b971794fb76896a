/*
 * Tests the chat search screen against the stub server: an empty query only shows a toast, a name
 * query fills the contacts page, a text query fills the chat record page and leaves the contacts
 * page empty, and tapping a record opens ChatActivity for that peer.
 */
package com.example.youjia.Chitchat;

import static com.example.youjia.Chitchat.ChatFixtures.texts;
import static com.example.youjia.Chitchat.ChatFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.youjia.AppTestSupport;
import com.example.youjia.Chitchat.activity.ActivitySearchRecordList;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.fragment.FragmentSearchChatRecord;
import com.example.youjia.Chitchat.fragment.FragmentSearchRecord;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivitySearchRecordListTest {

    @Test
    public void searchFindsContactsByNameAndChatRecordsByText() {
        Db.Rec me = AppTestSupport.signIn(20);
        Db.Rec peer = ChatFixtures.user(10, "搜索老师");
        ChatFixtures.said(peer, me, "明天见面聊");
        // A second contact whose name and message miss both queries, so the results prove the
        // filters exclude it.
        ChatFixtures.said(ChatFixtures.user(10, "别的人"), me, "你好");
        ActivitySearchRecordList a = Robolectric.buildActivity(ActivitySearchRecordList.class).setup().get();
        waitFor(100);
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        waitFor(10);

        EditText box = a.findViewById(R.id.et_search);
        // 搜索 matches part of the name 搜索老师 but not 别的人.
        box.setText("搜索");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(100);
        View contacts = page(a, FragmentSearchRecord.class);
        assertTrue(texts(contacts).contains("搜索老师"));
        assertFalse(texts(contacts).contains("别的人"));

        box.setText("明天");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(100);
        View records = page(a, FragmentSearchChatRecord.class);
        assertTrue(texts(records).contains("明天见面聊"));
        // The second query 明天 matches no contact name, so the contacts page now shows its empty
        // state.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.ll_no_data).getVisibility());

        // Taps the record row, or the nearest ancestor with a click listener, to open the
        // conversation.
        AppTestSupport.clickText(records, "明天见面聊");
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.s("uid"), chat.getStringExtra("uid"));
    }

    /**
     * Finds the page by fragment class among the fragments the activity's manager holds and
     * returns its view; fails when no such fragment is attached.
     */
    private static View page(ActivitySearchRecordList a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
