/*
 * Holds one set of settings as a plain serializable bean: time values and an address as strings,
 * status and switch values as ints, two flags, and two lists of nested entries. ModelConfig
 * entries carry a coordinate pair with an integer radius, and WifiConfig entries carry a name and
 * a MAC address string, both tied to a depart id. Every accessor reads or writes a field directly
 * with no checks, conversion or copying, so nothing here validates formats or ranges.
 */
package cn.net.peldetec.clockin.clockin.entity;

import java.io.Serializable;
import java.util.List;

public class ClockInConfigBean implements Serializable {

    /**
     * Fields start as null, 0 or false until a setter or deserialization fills them; code reading
     * the string and list getters must allow for null.
     */
    private String address;
    private String clockDate;
    private String clockDayStartTime;
    /**
     * Status ints are stored as received; this class gives no meaning to any value.
     */
    private int clockStatus;
    private String clockTimeMax;
    private String clockTimeMin;
    private int clockWorkOffStatus;
    private int clockWorkOnStatus;
    private String closeBeginTime;
    private String closeEndTime;
    private String restTime;
    private int switch4g;
    private List<ModelConfig> rangeList;
    private List<WifiConfig> wifiList;
    private String workBeginTime;
    private String workEndTime;
    /**
     * Both flags default to false and are independent of the other fields; nothing here derives
     * them from rangeList or wifiList.
     */
    private boolean emptyRule;
    private boolean notFunction;

    public boolean isEmptyRule() {
        return emptyRule;
    }

    public void setEmptyRule(boolean emptyRule) {
        this.emptyRule = emptyRule;
    }

    public boolean isNotFunction() {
        return notFunction;
    }

    public void setNotFunction(boolean notFunction) {
        this.notFunction = notFunction;
    }

    /**
     * Declared as an inner class, not static, so each instance needs an enclosing
     * ClockInConfigBean (created as bean.new ModelConfig()) and Java serialization writes that
     * enclosing bean along with the entry.
     */
    public class ModelConfig implements Serializable {
        private String address;
        private String createTime;
        private int departId;
        private int id;
        /**
         * Latitude and longitude are doubles and rangeRadius is an int; no unit or range is
         * enforced here.
         */
        private double latitude;
        private double longitude;
        private int rangeRadius;

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDepartId() {
            return departId;
        }

        public int getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getRangeRadius() {
            return rangeRadius;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setRangeRadius(int rangeRadius) {
            this.rangeRadius = rangeRadius;
        }
    }

    /**
     * Also an inner class, so the same rule holds: it needs an enclosing bean to be created and
     * carries that bean with it when serialized.
     */
    public class WifiConfig implements Serializable {
        private String address;
        private int departId;
        private int id;
        /**
         * macAddress is kept as a raw string; no case or separator normalisation happens on set or
         * get.
         */
        private String macAddress;
        private String name;

        public String getAddress() {
            return address;
        }

        public int getDepartId() {
            return departId;
        }

        public int getId() {
            return id;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getClockDate() {
        return clockDate;
    }

    public String getClockDayStartTime() {
        return clockDayStartTime;
    }

    public int getClockStatus() {
        return clockStatus;
    }

    public String getClockTimeMax() {
        return clockTimeMax;
    }

    public String getClockTimeMin() {
        return clockTimeMin;
    }

    public int getClockWorkOffStatus() {
        return clockWorkOffStatus;
    }

    public int getClockWorkOnStatus() {
        return clockWorkOnStatus;
    }

    public String getCloseBeginTime() {
        return closeBeginTime;
    }

    public String getCloseEndTime() {
        return closeEndTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<ModelConfig> getRangeList() {
        return rangeList;
    }

    public String getRestTime() {
        return restTime;
    }

    public int getSwitch4g() {
        return switch4g;
    }

    public List<WifiConfig> getWifiList() {
        return wifiList;
    }

    public String getWorkBeginTime() {
        return workBeginTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setClockDayStartTime(String clockDayStartTime) {
        this.clockDayStartTime = clockDayStartTime;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }

    public void setClockTimeMax(String clockTimeMax) {
        this.clockTimeMax = clockTimeMax;
    }

    public void setClockTimeMin(String clockTimeMin) {
        this.clockTimeMin = clockTimeMin;
    }

    public void setClockWorkOffStatus(int clockWorkOffStatus) {
        this.clockWorkOffStatus = clockWorkOffStatus;
    }

    public void setClockWorkOnStatus(int clockWorkOnStatus) {
        this.clockWorkOnStatus = clockWorkOnStatus;
    }

    public void setCloseBeginTime(String closeBeginTime) {
        this.closeBeginTime = closeBeginTime;
    }

    public void setCloseEndTime(String closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    /**
     * Stores the caller's list reference as is; later changes by the caller show through
     * getRangeList, and null is accepted.
     */
    public void setRangeList(List<ModelConfig> rangeList) {
        this.rangeList = rangeList;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public void setSwitch4g(int switch4g) {
        this.switch4g = switch4g;
    }

    /**
     * Works like setRangeList: the reference is kept, and a null list leaves getWifiList returning
     * null.
     */
    public void setWifiList(List<WifiConfig> wifiList) {
        this.wifiList = wifiList;
    }

    public void setWorkBeginTime(String workBeginTime) {
        this.workBeginTime = workBeginTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }
}
