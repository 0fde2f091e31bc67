/*
 * Carries one month's attendance summary: totals for absences, missing punches, late arrivals and
 * early leaves, their minutes, work and leave days, and average hours, plus a per-day detail list
 * for each figure. Each detail type is a non-static inner class, so every instance references its
 * enclosing summary, and Java serialization writes that summary along with it. Six of the seven
 * detail types return their date through SubTimeUtils.subTimeToDate while storing the raw value;
 * CardMissingDay returns the raw date.
 */
package cn.net.peldetec.statistics.calendar.entity;

import cn.net.peldetec.statistics.calendar.utils.SubTimeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 日历统计数据
 */
public class CalendarStatisticsBean implements Serializable {

    /**
     * All count fields default to 0 when never set, so an absent value reads the same as zero
     * occurrences.
     */
    private int absenteeismTimes;   //旷工天数(月)
    private int cardMissingTimes;  //缺卡次数(月)
    private int lateTimes;         //迟到次数(月)
    private int leaveEarlyTimes;    //早退次数(月)

    /**
     * These are month-level minute totals. The per-day minutes are in
     * StaffAttendLateDay.lateMinutes and StaffLeaveEarlyDay.leaveMinutes, and the class stores the
     * totals and the per-day values independently of each other.
     */
    private int lateMinutes;     //迟到分钟
    private int leaveEarlyMinutes; //早退分钟

    /**
     * Work days is a double, while leave days and average hours are floats, so fractional values
     * such as 0.5 days fit; callers reading them must keep these types apart.
     */
    private double workDays;     //工作天数(月)
    private float restDays;      //请假天数(月)
    private float averageWorkingHours;  //平均工时(月)

    /**
     * Every list stays null until its setter runs, so readers must handle null as well as an empty
     * list.
     */
    private List<StaffAttendDay> staffAttendDays;  //出勤天数详情
    private List<StaffAttendHour> staffAttendHours; //平均工时详情
    private List<AbsenteeismDay> absenteeismDays;//旷工天数(月)
    private List<StaffLeaveEarlyDay> staffLeaveEarlyDays; //早退天数(月)
    private List<StaffAttendRestDay> staffAttendRestDays; //请假天数(月)
    private List<StaffAttendLateDay> staffAttendLateDays;//迟到天数(月)
    private List<CardMissingDay> cardMissingDays; //缺卡天数(月)

    public int getAbsenteeismTimes() {
        return absenteeismTimes;
    }

    public void setAbsenteeismTimes(int absenteeismTimes) {
        this.absenteeismTimes = absenteeismTimes;
    }

    public int getCardMissingTimes() {
        return cardMissingTimes;
    }

    public void setCardMissingTimes(int cardMissingTimes) {
        this.cardMissingTimes = cardMissingTimes;
    }

    public int getLateTimes() {
        return lateTimes;
    }

    public void setLateTimes(int lateTimes) {
        this.lateTimes = lateTimes;
    }

    public int getLeaveEarlyTimes() {
        return leaveEarlyTimes;
    }

    public void setLeaveEarlyTimes(int leaveEarlyTimes) {
        this.leaveEarlyTimes = leaveEarlyTimes;
    }

    public int getLeaveEarlyMinutes() {
        return leaveEarlyMinutes;
    }

    public void setLeaveEarlyMinutes(int leaveEarlyMinutes) {
        this.leaveEarlyMinutes = leaveEarlyMinutes;
    }

    public int getLateMinutes() {
        return lateMinutes;
    }

    public void setLateMinutes(int lateMinutes) {
        this.lateMinutes = lateMinutes;
    }

    public double getWorkDays() {
        return workDays;
    }

    public void setWorkDays(double workDays) {
        this.workDays = workDays;
    }

    public float getRestDays() {
        return restDays;
    }

    public void setRestDays(float restDays) {
        this.restDays = restDays;
    }

    public float getAverageWorkingHours() {
        return averageWorkingHours;
    }

    public void setAverageWorkingHours(float averageWorkingHours) {
        this.averageWorkingHours = averageWorkingHours;
    }

    /**
     * Getters and setters pass the same list reference in and out, so a change made through one is
     * seen through the other.
     */
    public List<StaffAttendDay> getStaffAttendDays() {
        return staffAttendDays;
    }

    public void setStaffAttendDays(List<StaffAttendDay> staffAttendDays) {
        this.staffAttendDays = staffAttendDays;
    }

    public List<StaffAttendHour> getStaffAttendHours() {
        return staffAttendHours;
    }

    public void setStaffAttendHours(List<StaffAttendHour> staffAttendHours) {
        this.staffAttendHours = staffAttendHours;
    }

    public List<AbsenteeismDay> getAbsenteeismDays() {
        return absenteeismDays;
    }

    public void setAbsenteeismDays(List<AbsenteeismDay> absenteeismDays) {
        this.absenteeismDays = absenteeismDays;
    }

    public List<StaffLeaveEarlyDay> getStaffLeaveEarlyDays() {
        return staffLeaveEarlyDays;
    }

    public void setStaffLeaveEarlyDays(List<StaffLeaveEarlyDay> staffLeaveEarlyDays) {
        this.staffLeaveEarlyDays = staffLeaveEarlyDays;
    }

    public List<StaffAttendRestDay> getStaffAttendRestDays() {
        return staffAttendRestDays;
    }

    public void setStaffAttendRestDays(List<StaffAttendRestDay> staffAttendRestDays) {
        this.staffAttendRestDays = staffAttendRestDays;
    }

    public List<StaffAttendLateDay> getStaffAttendLateDays() {
        return staffAttendLateDays;
    }

    public void setStaffAttendLateDays(List<StaffAttendLateDay> staffAttendLateDays) {
        this.staffAttendLateDays = staffAttendLateDays;
    }

    public List<CardMissingDay> getCardMissingDays() {
        return cardMissingDays;
    }

    public void setCardMissingDays(List<CardMissingDay> cardMissingDays) {
        this.cardMissingDays = cardMissingDays;
    }

    /**
     * 出勤天数
     */
    public class StaffAttendDay implements Serializable {
        /**
         * The date is stored as received, and only getDate converts it.
         */
        private String date;//打卡日期
        private String weekDay;//周几
        /**
         * Attendance for that day is held as a float, so part days fit.
         */
        private float workingDay;//出勤天数

        /**
         * Returns the stored string passed through SubTimeUtils.subTimeToDate, so the value read
         * back can differ from the one given to setDate.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public float getWorkingDay() {
            return workingDay;
        }

        public void setWorkingDay(float workingDay) {
            this.workingDay = workingDay;
        }
    }

    /**
     * 平均工时
     */
    public class StaffAttendHour implements Serializable {
        private String date;  //打卡日期
        private String weekDay; //周几
        /**
         * Hours for this single day; the month's average is averageWorkingHours on the outer
         * class.
         */
        private float workingHours; //工作时间(小时数)

        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public float getWorkingHours() {
            return workingHours;
        }

        public void setWorkingHours(float workingHours) {
            this.workingHours = workingHours;
        }
    }

    /**
     * 旷工实体
     */
    public class AbsenteeismDay implements Serializable {
        private String date;  //打卡日期
        private String weekDay;  //周几

        /**
         * Converts the date on read, the same as the attendance and hour entries.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }


    /**
     * 早退天数
     */
    public class StaffLeaveEarlyDay implements Serializable {
        private String date;  //打卡日期
        private String weekDay;//周几
        /**
         * The punch time is kept and returned as a raw string; unlike date, it has no conversion
         * on read.
         */
        private String clockTime; //打卡时间
        /**
         * Per-day figure; the month total is leaveEarlyMinutes on the outer class.
         */
        private int leaveMinutes; // 早退分钟数

        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getClockTime() {
            return clockTime;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public int getLeaveMinutes() {
            return leaveMinutes;
        }

        public void setLeaveMinutes(int leaveMinutes) {
            this.leaveMinutes = leaveMinutes;
        }
    }

    /**
     * 请假天数
     */
    public class StaffAttendRestDay implements Serializable {
        private String date;  //打卡日期
        private String weekDay;//周几
        /**
         * Leave length in days as a float, so part-day leave fits; restName holds the display name
         * and restType the code of the same category.
         */
        private float restDay; //  请假天数
        private String restName;//  请假类别
        private int restType; //  请假类别代码
        /**
         * Start and end times are returned as stored, with no conversion, unlike date.
         */
        private String startTime; //  请假开始时间
        private String endTime;   //  请假结束时间

        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public float getRestDay() {
            return restDay;
        }

        public void setRestDay(float restDay) {
            this.restDay = restDay;
        }

        public String getRestName() {
            return restName;
        }

        public void setRestName(String restName) {
            this.restName = restName;
        }

        public int getRestType() {
            return restType;
        }

        public void setRestType(int restType) {
            this.restType = restType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * 迟到天数
     */
    public class StaffAttendLateDay implements Serializable {
        private String date;   //打卡日期
        private String weekDay; //周几
        /**
         * The raw punch string, returned exactly as stored.
         */
        private String clockTime;  //打卡的时间
        /**
         * Per-day lateness; the month figure is lateMinutes on the outer class.
         */
        private int lateMinutes; // 迟到分钟数

        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getClockTime() {
            return clockTime;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public int getLateMinutes() {
            return lateMinutes;
        }

        public void setLateMinutes(int lateMinutes) {
            this.lateMinutes = lateMinutes;
        }
    }

    /**
     * 缺卡天数
     */
    public class CardMissingDay implements Serializable {
        private String date;   //打卡日期
        private String weekDay;   //周几
        // 缺卡时间
        private String clockTime;
        /**
         * An integer marker for on-duty or off-duty; this class defines no values for it.
         */
        private int apFlag; // 上下班标识

        /**
         * Returns the stored date as is, while every other detail type converts it through
         * SubTimeUtils, so dates in this list keep whatever form the source gave.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getClockTime() {
            return clockTime;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public int getApFlag() {
            return apFlag;
        }

        public void setApFlag(int apFlag) {
            this.apFlag = apFlag;
        }
    }

}
