/*
 * Tests the bank-card screens against MineApi data. ActivityMyBankList lists cards and opens
 * ActivityAddBankMessage, which gets its bank from ActivityBankList as a result with code 11 and
 * checks its fields before saving. The first test adds a card from scratch, and the second saves
 * one and then edits it from the list. The third opens the list with type 1, so tapping a row
 * returns the card to the caller instead of opening it.
 */
package com.example.youjia.MineHome.activity;

import static com.example.youjia.MineHome.MineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

/** Bank cards: list, add (with the searchable bank list), edit, and the list as a picker. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void cardIsAddedWithABankPickedFromTheSearchableList() throws Exception {
        Db.Rec u = user(10, "0.00");
        ActivityMyBankList list = open(ActivityMyBankList.class);
        assertEquals("我的银行卡", text(list, R.id.tv_title_name));
        // With no cards the list still has one row, and tapping it opens the add screen; after a
        // card is saved the count is 2 and row 0 holds the card.
        assertEquals(1, count(list, R.id.rv_data));
        row(list, R.id.rv_data, 0).performClick();
        ActivityAddBankMessage add = (ActivityAddBankMessage) follow(next(list));

        // Saving with no bank chosen is refused first, before any text field is checked.
        click(add, R.id.btn_bangding);
        assertEquals("请选择银行卡名称", toast());

        click(add, R.id.tv_chooseBank);
        Intent asked = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityBankList banks = (ActivityBankList) follow(asked);
        // ActivityBankList shows 7 banks; typing "招商" filters it to one at once.
        assertEquals(7, count(banks, R.id.rv_data));
        type(banks, R.id.et_data, "招商");
        assertEquals(1, count(banks, R.id.rv_data));
        row(banks, R.id.rv_data, 0).performClick();
        // The bank list finishes with result code 11; Robolectric does not pass results between
        // activities, so its result intent is handed to the add screen here.
        assertEquals(11, shadowOf(banks).getResultCode());
        shadowOf(add).receiveResult(asked, 11, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(add, R.id.tv_chooseBank));

        // Each row gives branch, holder and number plus the toast expected: the first empty field
        // is reported, and "62220000" gets the wrong-number toast while "6222000011112222" below
        // is saved.
        String[][] fields = {{"", "", "", "请输入银行卡支行"}, {"深圳分行", "", "", "请输入持卡人"},
                {"深圳分行", "张三", "", "请输入银行卡账号"}, {"深圳分行", "张三", "62220000", "请输入正确的银行卡账号"}};
        for (String[] f : fields) {
            type(add, R.id.et_bank_name, f[0]);
            type(add, R.id.et_user_name, f[1]);
            type(add, R.id.et_number, f[2]);
            click(add, R.id.btn_bangding);
            assertEquals(f[3], toast());
        }
        type(add, R.id.et_number, "6222000011112222");
        click(add, R.id.btn_bangding);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The new card is the last record in MineApi.bankCards and belongs to the signed-in uid.
        Db.Rec card = mine().bankCards.get(mine().bankCards.size() - 1);
        assertEquals(u.n("uid"), card.n("uid"));
        assertEquals("招商银行", card.s("bank_name"));

        list = open(ActivityMyBankList.class);
        assertEquals(2, count(list, R.id.rv_data));
        assertEquals("6222000011112222", ((TextView) row(list, R.id.rv_data, 0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void cardIsEditedAndTheServerRefusesABadNumber() throws Exception {
        user(10, "0.00");
        ActivityAddBankMessage add = open(ActivityAddBankMessage.class);
        // onActivityResult is called directly with code 11 and BankName/BankId extras, skipping
        // the bank list.
        add.onActivityResult(11, 11, new Intent().putExtra("BankName", "中国银行").putExtra("BankId", "4"));
        type(add, R.id.et_bank_name, "北京分行");
        type(add, R.id.et_user_name, "李四");
        // Letters in the number give the wrong-number toast; the all-digit number after it is
        // saved.
        type(add, R.id.et_number, "62220000111122ab");
        click(add, R.id.btn_bangding);
        assertEquals("请输入正确的银行卡账号", toast());
        type(add, R.id.et_number, "6222000011113333");
        click(add, R.id.btn_bangding);

        ActivityMyBankList list = open(ActivityMyBankList.class);
        // With a card present, row 0 opens the add screen with type 1, which loads that card under
        // the edit title.
        row(list, R.id.rv_data, 0).performClick();
        Intent i = next(list);
        assertEquals(1, i.getIntExtra("type", 0));
        ActivityAddBankMessage edit = (ActivityAddBankMessage) follow(i);
        assertEquals("修改银行卡", text(edit, R.id.tv_title));
        assertEquals("北京分行", text(edit, R.id.et_bank_name));
        type(edit, R.id.et_user_name, "李小四");
        click(edit, R.id.btn_bangding);
        assertEquals("修改成功", toast());
        // The last card record on the server must carry the new cardholder name.
        assertEquals("李小四", mine().bankCards.get(mine().bankCards.size() - 1).s("cardholder"));
    }

    @Test
    public void listAsPickerReturnsTheCard() {
        Db.Rec u = user(10, "0.00");
        // The card goes straight into MineApi so this test does not depend on the add flow; its
        // user_bank_id 77 must come back unchanged.
        mine().bankCards.add(new Db.Rec().with("user_bank_id", "77").with("uid", u.n("uid")).with("bank_id", "1")
                .with("bank_name", "中国工商银行").with("open_address", "a").with("cardholder", "b").with("bank_number", "6222000000001111"));
        // With type 1, a row click finishes with code 11, returning bank name and number in
        // parentheses under "bark_name" and the card id under "user_bank_id".
        ActivityMyBankList list = open(ActivityMyBankList.class, new Intent().putExtra("type", 1));
        row(list, R.id.rv_data, 0).performClick();
        AppTestSupport.idle();
        assertEquals(11, shadowOf(list).getResultCode());
        assertEquals("中国工商银行(6222000000001111)", shadowOf(list).getResultIntent().getStringExtra("bark_name"));
        assertEquals("77", shadowOf(list).getResultIntent().getStringExtra("user_bank_id"));
        assertTrue(list.isFinishing());
    }
}
