package com.example.youjia.Bean;

/**
 * 日历上要标出的一天（月份 1-12），des 是说明文字。
 */
public class CalendarInfo {
    private final int year;
    private final int month;
    private final int day;

    public CalendarInfo(int year, int month, int day, String des) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
