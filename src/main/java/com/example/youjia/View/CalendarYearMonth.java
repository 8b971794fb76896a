/*
 * Callback receiving the year and 1-based month a calendar now shows.
 */
package com.example.youjia.View;

/**
 * 日历翻页后回调当前显示的年、月（月份 1-12）。
 */
public interface CalendarYearMonth {
    void YearMonth(int year, int month);
}
