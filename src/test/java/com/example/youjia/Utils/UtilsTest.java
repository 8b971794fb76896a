package com.example.youjia.Utils;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void datesConvertBothWays() {
        // setTimes gives epoch seconds: getYearMonthDay with 23:59:59 is day + 86399, and
        // getAllTime multiplies that by 1000 to give milliseconds.
        long day = Utils.setTimes("2024-03-05");
        assertEquals("2024-03-05", Utils.getDtime("" + day));
        assertEquals(day, Utils.getYearMonthDay("2024-03-05 00:00:00"));
        assertEquals(day + 86399, Utils.getYearMonthDay("2024-03-05 23:59:59"));
        assertEquals((day + 86399) * 1000, Utils.getAllTime("2024-03-05 23:59:59"));
        // 8 * 3600 + 30 * 60 = 30600 seconds after the start of the day, which formats as
        // 08:30:00.
        String paid = Utils.getLiveTime("" + (day + 8 * 3600 + 30 * 60));
        assertEquals("2024-03-05 08:30:00", paid);
        assertEquals("2024-03-05", Utils.getYearMouthDay(paid));
        Calendar c = Utils.getCalendar("2024-03-05");
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
        // getTime4 returns today's date in the same yyyy-MM-dd form that getDtime produces from
        // the current seconds.
        assertEquals(Utils.getDtime("" + System.currentTimeMillis() / 1000), Utils.getTime4());
        // bad input
        assertEquals("", Utils.getDtime("abc"));
        assertEquals(0, Utils.setTimes(""));
        // getYearMonthDay needs the time part; a bare date gives 0.
        assertEquals(0, Utils.getYearMonthDay("2024-03-05"));
    }

    @Test
    public void moneyParsingAndFormatting() {
        // Surrounding spaces are trimmed. Empty, null and non-numeric input all give 0.
        assertEquals(12.5, Utils.getDouble(" 12.5 "), 0);
        assertEquals(0, Utils.getDouble(""), 0);
        assertEquals(0, Utils.getDouble(null), 0);
        assertEquals(0, Utils.getDouble("abc"), 0);
        assertEquals(3, Utils.getInteger("3"));
        // getInteger does not truncate: "3.5" fails to parse and gives 0, not 3.
        assertEquals(0, Utils.getInteger("3.5"));
        assertEquals(0, Utils.getInteger(""));
        assertEquals("12.50", Utils.doubleToString(12.5));
        // The value is formatted to two decimals, and 1.005 comes out as 1.01.
        assertEquals("1.01", Utils.doubleToString(1.005));
    }

    @Test
    public void counterAndUnicode() {
        TextView counter = new TextView(RuntimeEnvironment.getApplication());
        // "你好abc" counts as five characters; the counter shows the count over the given limit.
        Utils.setTextSize("你好abc", counter, 200);
        assertEquals("5/200", counter.getText().toString());
        Utils.setTextSize("", counter, 500);
        assertEquals("0/500", counter.getText().toString());
        assertEquals("{\\\"name\\\":\"中文\"}", Utils.decodeUnicode("{\\\"name\\\":\"\\u4e2d\\u6587\"}"));
        assertEquals("\\u12", Utils.decodeUnicode("\\u12"));
    }
}
