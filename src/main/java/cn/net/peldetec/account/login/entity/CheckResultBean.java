/*
 * Holds the result of a login check: a user number and an int checkBindDevice, which the
 * no-argument constructor sets to 0.
 */
package cn.net.peldetec.account.login.entity;

import java.io.Serializable;

public class CheckResultBean implements Serializable {

    private String   userNo;
    private int checkBindDevice;

    public CheckResultBean(){
        this.checkBindDevice=0;
    }

    public int getCheckBindDevice() {
        return checkBindDevice;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * Whatever is passed here, under the name firstLogin, becomes checkBindDevice.
     */
    public void setCheckBindDevice(int firstLogin) {
        this.checkBindDevice = firstLogin;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public CheckResultBean(String userNo, int checkBindDevice) {
        this.userNo = userNo;
        this.checkBindDevice = checkBindDevice;
    }


}
