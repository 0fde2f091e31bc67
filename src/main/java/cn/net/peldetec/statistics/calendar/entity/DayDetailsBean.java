/*
 * Holds one day's attendance detail: the punch records and punch count, the scheduled work and
 * rest times, the work hours, leave entries and a rest-day flag. ClockDetailsBean is the element
 * type that ClockInStatusAdapter binds as rows, and ClockLeaveBean describes leave periods. Both
 * nested types are non-static inner classes, so each instance references its enclosing
 * DayDetailsBean, which Java serialization writes along with it.
 */
package cn.net.peldetec.statistics.calendar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 每天详情
 */
public class DayDetailsBean implements Serializable {

    /**
     * Null until set; its element type is the row type of ClockInStatusAdapter.
     */
    private List<ClockDetailsBean> clockLogDays; //打卡列表
    /**
     * Starts at 0 and is set on its own, so it need not match the size of clockLogDays.
     */
    private int clockTimes = 0; //打卡次数
    private String closeBeginTime; //休息开始时间
    private String closeEndTime;  //休息结束时间
    private List<ClockLeaveBean> staffLeavePassInfo;
    private String workBeginTime;
    private String workEndTime;
    private double workHours;
    /**
     * The accessors are isRest and setRest, following JavaBean boolean naming for a property
     * called rest.
     */
    private boolean isRest;

    public List<ClockDetailsBean> getClockLogDays() {
        return clockLogDays;
    }

    public void setClockLogDays(List<ClockDetailsBean> clockLogDays) {
        this.clockLogDays = clockLogDays;
    }

    public int getClockTimes() {
        return clockTimes;
    }

    public void setClockTimes(int clockTimes) {
        this.clockTimes = clockTimes;
    }

    public String getCloseBeginTime() {
        return closeBeginTime;
    }

    public void setCloseBeginTime(String closeBeginTime) {
        this.closeBeginTime = closeBeginTime;
    }

    public String getCloseEndTime() {
        return closeEndTime;
    }

    public void setCloseEndTime(String closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public List<ClockLeaveBean> getStaffLeavePassInfo() {
        return staffLeavePassInfo;
    }

    public void setStaffLeavePassInfo(List<ClockLeaveBean> staffLeavePassInfo) {
        this.staffLeavePassInfo = staffLeavePassInfo;
    }

    public String getWorkBeginTime() {
        return workBeginTime;
    }

    public void setWorkBeginTime(String workBeginTime) {
        this.workBeginTime = workBeginTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public double getWorkHours() {
        return workHours;
    }

    public void setWorkHours(double workHours) {
        this.workHours = workHours;
    }

    public boolean isRest() {
        return isRest;
    }

    public void setRest(boolean rest) {
        isRest = rest;
    }

    public class ClockLeaveBean implements Serializable{
        private String endTime;
        /**
         * Both sign fields start at -1 and keep that value until set; the start and end times are
         * stored as raw strings.
         */
        private int endTimeSign = -1;
        private String leaveName;
        private String startTime;
        private int startTimeSign = -1;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getEndTimeSign() {
            return endTimeSign;
        }

        public void setEndTimeSign(int endTimeSign) {
            this.endTimeSign = endTimeSign;
        }

        public String getLeaveName() {
            return leaveName;
        }

        public void setLeaveName(String leaveName) {
            this.leaveName = leaveName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStartTimeSign() {
            return startTimeSign;
        }

        public void setStartTimeSign(int startTimeSign) {
            this.startTimeSign = startTimeSign;
        }
    }

    public class ClockDetailsBean implements Serializable{
        private String address; //打卡的地理位置
        /**
         * Defaults to -1, which no case in ClockInStatusAdapter lists, so an unset status reaches
         * its default branch and shows 正常 on first and last rows.
         */
        private int clockStatus = -1;//打卡状态
        private String clockTime; //打卡时间
        /**
         * desc is not read by ClockInStatusAdapter, which uses address, clockStatus, clockTime,
         * fileUrl and remark.
         */
        private String desc;  //打卡描述
        private String fileUrl; //打卡图片地址
        /**
         * Shown by the adapter under a row when non-empty; it is separate from the status tag,
         * which the adapter derives from clockStatus.
         */
        private String remark;//状态描述

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getClockStatus() {
            return clockStatus;
        }

        public void setClockStatus(int clockStatus) {
            this.clockStatus = clockStatus;
        }

        public String getClockTime() {
            return clockTime;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
