/*
 * Pairs one calendar day's clock status code with a time string; the status stays -1 until a value
 * is set.
 */
package cn.net.peldetec.statistics.calendar.entity;

import java.io.Serializable;

/**
 * 日历状态
 */
public class CalendarStatusBean implements Serializable {

    private int clockStatus = -1;
    private String time;

    public int getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
