/*
 * Pairs one int status with one time string in a serializable bean; both start as 0 and null and
 * are stored without checks.
 */
package cn.net.peldetec.clockin.clockin.entity;

import java.io.Serializable;

public class ClockInTimeBean implements Serializable {

    private int clockStatus;
    private String time;

    public int getClockStatus() {
        return clockStatus;
    }

    public String getTime() {
        return time;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
