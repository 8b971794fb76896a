/*
 * Month grid view: the constructor builds one weekday header row and six rows of seven day cells,
 * then fills them. month always points at day 1 of the shown month. LeftClick and RightClick move
 * it, call refresh and then notify the listener; refresh rewrites every cell's text, colour and
 * background from month and the copied calendarInfos list. setCalendarInfos only refreshes and
 * does not notify.
 */
package com.example.youjia.View.CalendarView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.youjia.Bean.CalendarInfo;
import com.example.youjia.View.CalendarYearMonth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：一行星期，下面六行日期；setCalendarInfos 给出的日子（档期已被占用）标成橙色。
 * 打开时显示本月，LeftClick/RightClick 翻到上/下一个月并回调 YearMonth(年, 月 1-12)。
 */
public class GridCalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows fit any month: the first day can sit in column 6 and a month has up to 31 days,
     * which needs 37 of the 42 cells.
     */
    private static final int ROWS = 6;

    private final Calendar month = Calendar.getInstance();
    private final List<CalendarInfo> calendarInfos = new ArrayList<>();
    private final TextView[] cells = new TextView[ROWS * 7];
    private CalendarYearMonth yearMonthListener;

    public GridCalendarView(Context context) {
        this(context, null);
    }

    public GridCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pinning the day to 1 makes DAY_OF_WEEK in refresh the weekday of the month's first day,
        // and keeps add(MONTH) from clamping a day like the 31st when moving into a shorter month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = newRow();
        for (String w : WEEK) {
            TextView tv = newCell();
            tv.setText(w);
            tv.setTextColor(Color.parseColor("#999999"));
            header.addView(tv);
        }
        addView(header);
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = newRow();
            for (int c = 0; c < 7; c++) {
                TextView tv = newCell();
                cells[r * 7 + c] = tv;
                row.addView(tv);
            }
            addView(row);
        }
        refresh();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        tv.setLayoutParams(new LayoutParams(0, height, 1f));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    public void setYearMonthLisenser(CalendarYearMonth listener) {
        this.yearMonthListener = listener;
    }

    /**
     * 要标出的日子（年、月 1-12、日）。
     */
    public void setCalendarInfos(List<CalendarInfo> infos) {
        // The list is copied, so later changes to the caller's list are not seen; null simply
        // clears all marks.
        calendarInfos.clear();
        if (infos != null) {
            calendarInfos.addAll(infos);
        }
        refresh();
    }

    /** 上一个月 */
    public void LeftClick() {
        month.add(Calendar.MONTH, -1);
        refresh();
        notifyYearMonth();
    }

    /** 下一个月 */
    public void RightClick() {
        month.add(Calendar.MONTH, 1);
        refresh();
        notifyYearMonth();
    }

    private void notifyYearMonth() {
        if (yearMonthListener != null) {
            // Calendar.MONTH is zero-based, hence the +1.
            yearMonthListener.YearMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
    }

    /**
     * Linear scan over every mark for each day cell, matching year, 1-based month and day exactly.
     */
    private boolean isMarked(int year, int monthOfYear, int day) {
        for (CalendarInfo info : calendarInfos) {
            if (info.getYear() == year && info.getMonth() == monthOfYear && info.getDay() == day) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH) + 1;
        // Column of day 1, with Sunday as column 0. Example: a month starting on Wednesday gives 4
        // - 1 = 3, so cells 0-2 stay blank and cell 3 shows 1; with 31 days, cell 33 shows 31 and
        // cells 34 onward are blank.
        int firstWeekday = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = cells[i];
            int day = i - firstWeekday + 1;
            if (day < 1 || day > days) {
                tv.setText("");
                tv.setBackground(null);
                continue;
            }
            tv.setText(String.valueOf(day));
            if (isMarked(year, monthOfYear, day)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(Color.parseColor("#FD7D18"));
                tv.setBackground(bg);
                tv.setTextColor(Color.WHITE);
            } else {
                // Reset explicitly because cells are reused across months and may still hold a
                // previous month's orange mark.
                tv.setBackground(null);
                tv.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
