/*
 * Key names for values kept in SharedPreferences. SessionHelper implements this interface to use
 * them unqualified, and on logout it blanks TOKEN, IS_SERVICE, SERVICE_NUMBER and SERVICE_PSW in
 * the sp_account file.
 */
package com.ruffian.android.library.common.config;

/**
 * Constants in an interface are implicitly public static final, so implementing classes inherit
 * them by simple name.
 */
public interface UserPrefKeys {
    public static final String DEPART_NAME = "user_departName";
    public static final String IMG_URL="user_imgurl";
    public static final String ACCOUNT="user_account";
    public static final String STAFF_NO="user_staffno";
    public static final String NAME = "user_name";
    public static final String SEX = "user_sex";
    public static final String TOKEN = "user_token";
    public static final String PASSWORD = "user_password";
    public static final String POST_NAME = "user_postName";
    public static final String FIRST_LINE="user_firstline";
    public static final String DEPART_ATTR_CODE="user_departattrcode";

    /**
     * 业服组信息
     */
    public static final String IS_SERVICE = "user_isservice";
    public static final String SERVICE_NUMBER = "user_servicenumber";
    public static final String SERVICE_PSW = "user_servicepsw";

    public static final String DEPART_ID = "user_departId";
    public static final String LEADER_NO = "user_leaderNo";

    /**
     * Unlike the keys above, the last three do not start with the user_ prefix.
     */
    public static final String DEVICE_UPLOAD="device_upload";

    public static final String BRANCH_TYPE="branch_type";

    public static final String NOTIFICATION_TIP="Notification_Tip";



}
