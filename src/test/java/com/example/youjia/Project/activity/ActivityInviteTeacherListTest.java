/*
 * Checks the talent list a boss reaches from his project's details, and the same list opened from
 * a talent search. The list loads ten rows a page, and pulling up loads the next page until the
 * server has none. The extras it was opened with decide whether a tapped row starts a chat that
 * carries the project or opens the talent's details.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.pullUp;
import static com.example.youjia.Project.ProjectFixtures.row;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityInviteTeacherListTest {

    @Test
    public void bossFindsTalentsPageByPageAndInvitesOneToHisProject() {
        Db.Rec boss = user(20, "邀请老板");
        Db.Rec p = project(boss, store(boss, "邀请门店"), "邀请项目");
        Db.Rec last = null;
        // Eleven talents, one more than a page of ten, so the second page holds exactly one row
        // and a third pull finds none.
        for (int i = 1; i <= 11; i++) {
            last = user(10, "邀请师傅" + i);
        }
        signInAs(boss);
        ActivityProjectDetails d = open(ActivityProjectDetails.class, new Intent().putExtra("store_project_id", p.s("store_project_id")));
        tap(d.findViewById(R.id.btn_commit));
        // Opened with the intent the details screen started, so it carries the type and project
        // extras set there.
        ActivityInviteTeacherList a = open(ActivityInviteTeacherList.class, shadowOf(d).getNextStartedActivity());
        RecyclerView list = a.findViewById(R.id.rv_data);
        assertEquals(10, list.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.et_content)).setText("");
        // An empty keyword is rejected with a toast.
        tap(a.findViewById(R.id.tv_Seek));
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("邀请师傅");
        tap(a.findViewById(R.id.tv_Seek));
        // The search shows its own first page of 10.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(a.findViewById(R.id.mRefreshLayout));
        assertEquals(11, list.getAdapter().getItemCount());
        pullUp(a.findViewById(R.id.mRefreshLayout));
        // A pull past the last page toasts that there is no more data.
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        // Row 0 holds the talent created last.
        assertShows(row(list, 0), "邀请师傅11");
        tap(row(list, 0));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(last.s("uid"), chat.getStringExtra("uid"));
        assertEquals("邀请师傅11", chat.getStringExtra("realname"));
        // From the invite flow the chat gets type 1 and the project's list bean along with the
        // talent's id and name.
        assertEquals(1, chat.getIntExtra("type", 0));
        assertEquals(p.s("store_project_id"),
                ((MyProjectListEntity.DataBean.ListBean) chat.getSerializableExtra("listBean")).getStore_project_id());
    }

    @Test
    public void fromTheTalentSearchARowOpensTheTalent() {
        Db.Rec t = user(10, "独一无二的师傅");
        signInAs(user(20, "找人老板"));
        // Opened with only a search extra and no type, so a tapped row opens the talent's details
        // instead of a chat.
        ActivityInviteTeacherList a = open(ActivityInviteTeacherList.class, new Intent().putExtra("search", "独一无二"));
        RecyclerView list = a.findViewById(R.id.rv_data);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityTalentForDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(t.s("uid"), details.getStringExtra("uid"));
    }
}
