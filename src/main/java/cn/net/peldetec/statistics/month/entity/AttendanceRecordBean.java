/*
 * Carries one month of attendance statistics as getter and setter pairs: summary totals (days
 * worked, average hours, late, early-leave, absence, missed-punch and rest figures) next to
 * per-day detail lists, each held in its own nested type. Totals and lists are stored
 * independently, and nothing here computes a total from a list. Every nested type keeps its date
 * exactly as given to setDate and returns it through SubTimeUtils.subTimeToDate on getDate. The
 * class and all nested types implement Serializable, so the record and its detail objects can go
 * through Java serialization together.
 */
package cn.net.peldetec.statistics.month.entity;

import cn.net.peldetec.statistics.calendar.utils.SubTimeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The nested detail classes are inner (non-static) classes, so each instance holds a reference to
 * an AttendanceRecordBean and needs one to be created; serializing a detail object also serializes
 * that enclosing record.
 */
public class AttendanceRecordBean implements Serializable {
    /*
        考勤记录：
        1.考勤天数  workdays
        2.上班时长  averageworkhours
        3.迟到   latetimes   latemins
        4.早退   LeaveEarlyTimes    leaveearlymins
        5.旷工   AbsenteeismTimes   absenteeismdays（日期，星期）
        6.未打卡  CardMissingTimes   cardmissingdays（日期，星期，打卡时间，是否考勤点，上班还是下班）
        7.休息日  restdays
     */

    //考勤天数
    private float workDays;
    //平均工时
    private float averageWorkingHours;
    //迟到次数
    private int lateTimes;
    //迟到时长
    private int lateMinutes;
    //早退次数
    private int leaveEarlyTimes;
    //早退时长
    private int leaveEarlyMinutes;
    //旷工天数
    private int absenteeismTimes;
    //未打卡次数
    private int cardMissingTimes;
    //休息天数
    private float restDays;

    //父节点1 考勤天数数据 （日期,当日考勤天数）
    private List<StaffAttendDayBean> staffAttendDays;
    //父节点2 工时数据 （日期,工时）
    private List<StaffAttendHourBean> staffAttendHours;

    //保存多个迟到子节点数据（日期,迟到时间点，迟到时长）
    private List<StaffAttendLateBean> staffAttendLateDays;

    //保存多个早退子节点数据（日期,早退时间点，早退时长）
    private List<StaffLeaveEarlyBean> staffLeaveEarlyDays;

    //父节点3 未打卡天数 日期（日期，打卡时间，是否为考勤点，上班打卡还是下班打卡，星期几）
    private List<CardMissingBean> cardMissingDays;
    //父节点4 旷工天数 日期（日期，星期几）
    private List<AbsenteeismBean> absenteeismDays;
    //父节点5 多个休息日数据：日期，星期，休假名称，开始时间，结束时间，休假天数，休息类型
    private List<StaffAttendRestBean> staffAttendRestDays;


    /**
     * Returns the stored list itself, or null if the setter was never called; absenteeismTimes is
     * kept separately and is not derived from this list's size.
     */
    public List<AbsenteeismBean> getAbsenteeismDays() {
        return absenteeismDays;
    }

    public int getAbsenteeismTimes() {
        return absenteeismTimes;
    }

    /**
     * A float stored as given; it is not averaged here from staffAttendHours.
     */
    public float getAverageWorkingHours() {
        return averageWorkingHours;
    }

    /**
     * Same reference or null; cardMissingTimes is a separate count.
     */
    public List<CardMissingBean> getCardMissingDays() {
        return cardMissingDays;
    }

    public int getCardMissingTimes() {
        return cardMissingTimes;
    }

    /**
     * Total for the month; the per-day values live in each StaffAttendLateBean and are not summed
     * here.
     */
    public int getLateMinutes() {
        return lateMinutes;
    }

    public int getLateTimes() {
        return lateTimes;
    }

    /**
     * Month total; the per-day field on StaffLeaveEarlyBean is named leaveMinutes, not
     * leaveEarlyMinutes.
     */
    public int getLeaveEarlyMinutes() {
        return leaveEarlyMinutes;
    }

    public int getLeaveEarlyTimes() {
        return leaveEarlyTimes;
    }

    /**
     * A float, so fractional values such as 0.5 can be held, the same as workDays.
     */
    public float getRestDays() {
        return restDays;
    }

    public List<StaffAttendDayBean> getStaffAttendDays() {
        return staffAttendDays;
    }

    public List<StaffAttendHourBean> getStaffAttendHours() {
        return staffAttendHours;
    }

    /**
     * Detail list for late arrivals; lateTimes is a separate count and can be set without it.
     */
    public List<StaffAttendLateBean> getStaffAttendLateDays() {
        return staffAttendLateDays;
    }

    public List<StaffAttendRestBean> getStaffAttendRestDays() {
        return staffAttendRestDays;
    }

    public List<StaffLeaveEarlyBean> getStaffLeaveEarlyDays() {
        return staffLeaveEarlyDays;
    }

    public float getWorkDays() {
        return workDays;
    }

    /**
     * Stores the caller's list reference without copying or null checks, so later changes the
     * caller makes to that list show through the getter.
     */
    public void setAbsenteeismDays(List<AbsenteeismBean> absenteeismDays) {
        this.absenteeismDays = absenteeismDays;
    }

    public void setAbsenteeismTimes(int absenteeismTimes) {
        this.absenteeismTimes = absenteeismTimes;
    }

    public void setAverageWorkingHours(float averageWorkingHours) {
        this.averageWorkingHours = averageWorkingHours;
    }

    public void setCardMissingDays(List<CardMissingBean> cardMissingDays) {
        this.cardMissingDays = cardMissingDays;
    }

    public void setCardMissingTimes(int cardMissingTimes) {
        this.cardMissingTimes = cardMissingTimes;
    }

    public void setLateMinutes(int lateMinutes) {
        this.lateMinutes = lateMinutes;
    }

    public void setLateTimes(int lateTimes) {
        this.lateTimes = lateTimes;
    }

    public void setLeaveEarlyMinutes(int leaveEarlyMinutes) {
        this.leaveEarlyMinutes = leaveEarlyMinutes;
    }

    public void setLeaveEarlyTimes(int leaveEarlyTimes) {
        this.leaveEarlyTimes = leaveEarlyTimes;
    }

    public void setRestDays(float restDays) {
        this.restDays = restDays;
    }

    /**
     * The reference is kept as given; passing null here makes getStaffAttendDays return null.
     */
    public void setStaffAttendDays(List<StaffAttendDayBean> staffAttendDays) {
        this.staffAttendDays = staffAttendDays;
    }

    public void setStaffAttendHours(List<StaffAttendHourBean> staffAttendHours) {
        this.staffAttendHours = staffAttendHours;
    }

    public void setStaffAttendLateDays(List<StaffAttendLateBean> staffAttendLateDays) {
        this.staffAttendLateDays = staffAttendLateDays;
    }

    /**
     * The restDays total is set separately through setRestDays.
     */
    public void setStaffAttendRestDays(List<StaffAttendRestBean> staffAttendRestDays) {
        this.staffAttendRestDays = staffAttendRestDays;
    }

    public void setStaffLeaveEarlyDays(List<StaffLeaveEarlyBean> staffLeaveEarlyDays) {
        this.staffLeaveEarlyDays = staffLeaveEarlyDays;
    }

    public void setWorkDays(float workDays) {
        this.workDays = workDays;
    }



    //父节点：考勤天数数据
    public class StaffAttendDayBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;
        //考勤天数
        private float workingDay;

        /**
         * Does not return the stored field directly: on every call, the raw string from setDate
         * goes through SubTimeUtils.subTimeToDate.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public String getWeekDay() {
            return weekDay;
        }

        /**
         * A float per day, so a day can count as a fraction rather than only 0 or 1.
         */
        public float getWorkingDay() {
            return workingDay;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public void setWorkingDay(float workingDay) {
            this.workingDay = workingDay;
        }
    }
    //父节点：工时数据
    public class StaffAttendHourBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;
        //工作时长
        private float workingHours;

        /**
         * Same date conversion as StaffAttendDayBean; weekDay is returned unconverted.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public String getWeekDay() {
            return weekDay;
        }

        public float getWorkingHours() {
            return workingHours;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public void setWorkingHours(float workingHours) {
            this.workingHours = workingHours;
        }
    }

    //迟到子节点数据
    public class StaffAttendLateBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;
        //迟到时长
        private int lateMinutes;
        //迟到时间点
        private String clockTime;

        /**
         * Returned raw; unlike the date, the time string is not passed through SubTimeUtils.
         */
        public String getClockTime() {
            return clockTime;
        }

        /**
         * Converted on each read, so passing a value read here back to setDate stores the
         * converted string in place of the raw one.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        /**
         * Minutes late on this date; the month total sits in the outer lateMinutes.
         */
        public int getLateMinutes() {
            return lateMinutes;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLateMinutes(int lateMinutes) {
            this.lateMinutes = lateMinutes;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }

    //早退子节点数据
    public class StaffLeaveEarlyBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;
        //早退时长
        private int leaveMinutes;
        //早退时间点
        private String clockTime;

        public String getClockTime() {
            return clockTime;
        }

        /**
         * Converted through SubTimeUtils like every nested getDate.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        /**
         * Per-day early-leave minutes; the name differs from the outer leaveEarlyMinutes.
         */
        public int getLeaveMinutes() {
            return leaveMinutes;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLeaveMinutes(int leaveMinutes) {
            this.leaveMinutes = leaveMinutes;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }

    //父节点：未打卡子节点数据 日期（日期，打卡时间，是否为考勤点，上班打卡还是下班打卡，星期几）
    public class CardMissingBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;
        //考勤点标志
        private int apFlag;
        //应该打卡时间点
        private String clockTime;

        /**
         * An int flag stored and returned unchanged; no value is interpreted in this class.
         */
        public int getApFlag() {
            return apFlag;
        }

        /**
         * Raw time string, not converted.
         */
        public String getClockTime() {
            return clockTime;
        }

        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setApFlag(int apFlag) {
            this.apFlag = apFlag;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }

    //父节点5 休息日数据 日期,星期，休假名称，开始时间，结束时间，休假天数，休息类型
    public class StaffAttendRestBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;
        //开始时间
        private String startTime;
        //结束时间
        private String endTime;
        //休假类型
        private int restType;
        //节假名称
        private String restName;
        //休假时长
        private float restDay;

        /**
         * Only the date is converted; startTime and endTime come back exactly as set.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * A float length of rest, so partial days can be represented.
         */
        public float getRestDay() {
            return restDay;
        }

        public String getRestName() {
            return restName;
        }

        /**
         * An int code returned unchanged; its values are not interpreted here.
         */
        public int getRestType() {
            return restType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setRestDay(float restDay) {
            this.restDay = restDay;
        }

        public void setRestName(String restName) {
            this.restName = restName;
        }

        public void setRestType(int restType) {
            this.restType = restType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }

    //父节点4 旷工子节点数据
    public class AbsenteeismBean implements Serializable {
        //日期
        private String date;
        //星期
        private String weekDay;

        /**
         * Converted like the other nested types; an absence entry carries only a date and a
         * weekday.
         */
        public String getDate() {
            return SubTimeUtils.subTimeToDate(date);
        }

        public String getWeekDay() {
            return weekDay;
        }

        /**
         * Stores the raw string; conversion happens only on read.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }
    }
}
