/*
 * Holds one staff member's schedule record, as returned in the data part of the response that
 * ArrangingModel requests. Of its fields, the calendar screen reads only statusBitStr; the others
 * are carried with plain getters and setters.
 */
package cn.net.peldetec.statistics.arranging.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives that ID from the
 * class shape; adding, removing or retyping a field changes it, and forms serialized before the
 * change no longer read back.
 */
public class ArrangingBean implements Serializable {
    private String attendRuleId;
    private int departId;
    private String departName;
    private int departPostId;
    /**
     * Not read by the calendar screen; holidays do not appear as day marks there.
     */
    private String holidaysBitStr;
    private int id;
    /**
     * Kept as a String rather than a boolean, so any text the response carries is stored
     * unchanged.
     */
    private String isUpdate;
    private String pdepartName;
    private int postId;
    private String postLevelId;
    private String postLevelName;
    private String postName;
    /**
     * Primitive ints default to 0 when never set, so a record without these values reads as 0
     * days, not as missing.
     */
    private int restTotalDays;
    private int restedDays;
    private String robbedStr;
    private String staffName;
    private String staffNo;
    /**
     * The numeric form is not read by the screen; changing it leaves the day marks as they were.
     */
    private long statusBit;
    /**
     * One character per day, starting at day 1. The screen marks '1' and '0' and leaves any other
     * character unmarked. A null or empty value shows a blank month. A
     * string longer than the month is not cut to the month length.
     */
    private String statusBitStr;
    private String time;
    private int type;

    public String getAttendRuleId() {
        return attendRuleId;
    }

    public int getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public int getDepartPostId() {
        return departPostId;
    }

    public String getHolidaysBitStr() {
        return holidaysBitStr;
    }

    public int getId() {
        return id;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getPdepartName() {
        return pdepartName;
    }

    public int getPostId() {
        return postId;
    }

    public String getPostLevelId() {
        return postLevelId;
    }

    public String getPostLevelName() {
        return postLevelName;
    }

    public String getPostName() {
        return postName;
    }

    public int getRestTotalDays() {
        return restTotalDays;
    }

    public int getRestedDays() {
        return restedDays;
    }

    public String getRobbedStr() {
        return robbedStr;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public long getStatusBit() {
        return statusBit;
    }

    /**
     * Returns the stored value as is, null included; the activity checks for null and empty before
     * splitting it into characters.
     */
    public String getStatusBitStr() {
        return statusBitStr;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAttendRuleId(String attendRuleId) {
        this.attendRuleId = attendRuleId;
    }

    public void setDepartId(int departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setDepartPostId(int departPostId) {
        this.departPostId = departPostId;
    }

    public void setHolidaysBitStr(String holidaysBitStr) {
        this.holidaysBitStr = holidaysBitStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setPdepartName(String pdepartName) {
        this.pdepartName = pdepartName;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPostLevelId(String postLevelId) {
        this.postLevelId = postLevelId;
    }

    public void setPostLevelName(String postLevelName) {
        this.postLevelName = postLevelName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setRestTotalDays(int restTotalDays) {
        this.restTotalDays = restTotalDays;
    }

    public void setRestedDays(int restedDays) {
        this.restedDays = restedDays;
    }

    public void setRobbedStr(String robbedStr) {
        this.robbedStr = robbedStr;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setStatusBit(long statusBit) {
        this.statusBit = statusBit;
    }

    /**
     * Stores any value without checking it, so a wrong length or stray characters reach the screen
     * unchanged.
     */
    public void setStatusBitStr(String statusBitStr) {
        this.statusBitStr = statusBitStr;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
