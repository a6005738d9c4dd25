/*
 * Serializable snapshot of one purifier's detailed state. It holds identity, mode, power switch,
 * timer, indoor and outdoor air readings, humidity, temperature, running totals, reminder and lock
 * flags, permission flags and a list of error messages. Almost every value is a String; only
 * timing and totalWorkTime are held as long. isOpen is the only member that works out a value,
 * turning switchStatus into a boolean. All the other members just get or set a field, with no
 * validation.
 */
package cn.com.dornezo.purifier.model;

import cn.com.dornezo.purifier.common.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class DeviceDetailInfo implements Serializable {

    private String id;
    private String name;
    private String mode;
    private String switchStatus;
    /**
     * As a long, timing defaults to 0 when it is never set, while the String fields default to
     * null.
     */
    private long timing;
    private String lastLocation;
    /**
     * The air readings are kept as text, so a caller must parse them before doing any arithmetic
     * or comparison.
     */
    private String pm2p5;
    private String pm2p5Out;
    private String hcho;
    private String humidity;
    private String temperature;
    /**
     * totalWorkTime is a long while totalPurifiedTime is a String, so the two totals are read with
     * different types.
     */
    private long totalWorkTime;
    private String topur;
    private String totalPurifiedTime;
    private String totm;
    private String errorreminder;
    private String childlock;
    private String isMaxAuth;
    private String isInvited;
    /**
     * Stays null until set. getErrorMsg returns the stored list itself, not a copy.
     */
    private List<String> errorMsg;

    public String getChildlock() {
        return childlock;
    }

    public List<String> getErrorMsg() {
        return errorMsg;
    }

    public String getErrorreminder() {
        return errorreminder;
    }

    public String getHcho() {
        return hcho;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getId() {
        return id;
    }

    public String getIsInvited() {
        return isInvited;
    }

    public String getIsMaxAuth() {
        return isMaxAuth;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getPm2p5() {
        return pm2p5;
    }

    public String getPm2p5Out() {
        return pm2p5Out;
    }

    /**
     * Returns the raw switch text; isOpen gives the boolean view of the same field.
     */
    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * True when switchStatus holds the text "1". For example, "0" or "on" gives false.
     */
    public boolean isOpen() {
        return StringUtils.equals("1", switchStatus);
    }

    public String getTemperature() {
        return temperature;
    }

    public long getTiming() {
        return timing;
    }

    public String getTopur() {
        return topur;
    }

    public String getTotalPurifiedTime() {
        return totalPurifiedTime;
    }

    public long getTotalWorkTime() {
        return totalWorkTime;
    }

    public String getTotm() {
        return totm;
    }

    public void setChildlock(String childlock) {
        this.childlock = childlock;
    }

    public void setErrorMsg(List<String> errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorreminder(String errorreminder) {
        this.errorreminder = errorreminder;
    }

    public void setHcho(String hcho) {
        this.hcho = hcho;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsInvited(String isInvited) {
        this.isInvited = isInvited;
    }

    public void setIsMaxAuth(String isMaxAuth) {
        this.isMaxAuth = isMaxAuth;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPm2p5(String pm2p5) {
        this.pm2p5 = pm2p5;
    }

    public void setPm2p5Out(String pm2p5Out) {
        this.pm2p5Out = pm2p5Out;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Accepts any long value, including zero or a negative number; no range check is made.
     */
    public void setTiming(long timing) {
        this.timing = timing;
    }

    public void setTopur(String topur) {
        this.topur = topur;
    }

    public void setTotalPurifiedTime(String totalPurifiedTime) {
        this.totalPurifiedTime = totalPurifiedTime;
    }

    /**
     * Stores the value exactly as given, with no unit conversion or range check.
     */
    public void setTotalWorkTime(long totalWorkTime) {
        this.totalWorkTime = totalWorkTime;
    }

    public void setTotm(String totm) {
        this.totm = totm;
    }
}
