/*
 * Serializable holder for one user's profile, login token and department data, with one plain
 * getter and setter per field and no checks. LoginModel fills it from the server or from the
 * sp_account preferences, and LoginPresenter copies most of its fields back into those
 * preferences.
 */
package cn.net.peldetec.account.login.entity;

import java.io.Serializable;

public class UserBean implements Serializable {

    private int departId;
    private String account;
    private String postName;
    /**
     * getUserLocalCache sets -1 here when the sp_account preferences hold no user_sex value.
     */
    private int sex;
    private String imgUrl;
    private String name;
    private int departAttrCode;
    private String departName;
    private String staffNo;
    private String password;
    /**
     * Filled by getUserLocalCache from user_token, which login writes from the token header of its
     * response.
     */
    private String token;
    /**
     * getUserLocalCache fills this from the user_account preference, not from user_staffno.
     */
    private String userNo;

    /**
     * leaderNo, departId and departAttrCode are saved to preferences by LoginPresenter.getUserInfo
     * but are not read back by getUserLocalCache.
     */
    private String  leaderNo;
    /**
     * Saved under user_firstline and read through isFirstLine rather than a get method.
     */
    private boolean  firstLine;

    public String getAccount() {
        return account;
    }

    public int getDepartAttrCode() {
        return departAttrCode;
    }

    public int getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLeaderNo() {
        return leaderNo;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPostName() {
        return postName;
    }

    public int getSex() {
        return sex;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public String getToken() {
        return token;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isFirstLine() {
        return firstLine;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDepartAttrCode(int departAttrCode) {
        this.departAttrCode = departAttrCode;
    }

    public void setDepartId(int departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setFirstLine(boolean firstLine) {
        this.firstLine = firstLine;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeaderNo(String leaderNo) {
        this.leaderNo = leaderNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
