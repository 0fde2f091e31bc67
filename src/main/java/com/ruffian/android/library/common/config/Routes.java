/*
 * Path constants for routing between screens. Each has three segments, the middle one being act
 * for activities or fmt for fragments. ResultCode navigates with LOGIN_ACTIVITY and
 * FORCIBLY_MODIFY_PSW_ACTIVITY through RouterHelper.
 */
package com.ruffian.android.library.common.config;

/**
 * 路由规则
 */
public class Routes {
    /**
     * The first segment varies by feature area: main, account, statistics, clockin, workbench,
     * article and others appear here.
     */
    public static final String HOME_ACTIVITY = "/main/act/homeActivity";
    public static final String ATTENDANCE_ACTIVITY = "/main/act/attendanceActivity";
    public static final String LOGIN_ACTIVITY = "/account/act/loginActivity";
    public static final String SETTING_ACTIVITY = "/account/act/settingActivity";
    public static final String MODIFY_PSW_ACTIVITY = "/account/act/modifypswActivity";
    public static final String FORCIBLY_MODIFY_PSW_ACTIVITY = "/account/act/forciblymodifypswActivity";
    public static final String STATISTICS_ACTIVITY = "/statistics/act/statisticsActivity";
    public static final String ARRANGING_ACTIVITY = "/statistics/act/arrangingActivity";
    public static final String LARGE_PICTURE_ACTIVITY = "/clockin/act/largepictureActivity";
    public static final String AMAP_ACTIVITY = "/clockin/act/amapActivity";
    public static final String ANNEX_PRE_ACTIVITY = "/workbench/act/annexx5preActivity";
    // Fragment
    public static final String MAIN_FRAGMENT = "/article/fmt/mainFragment";
    public static final String ORDER_FRAGMENT = "/workorder/fmt/orderFragment";
    public static final String APPLY_FRAGMENT = "/workbench/fmt/applyFragment";
    public static final String H5_APPLY_FRAGMENT = "/workbench/fmt/h5applyFragment";
    public static final String H5_FUNCTIONS_APPLY_FRAGMENT = "/workbench/fmt/h5functionsapplyFragment";
    public static final String CLOCKIN_FRAGMENT = "/clockin/fmt/clockinFragment";
    public static final String CALENDAR_FRAGMENT = "/statistics/fmt/calendarFragment";
    /**
     * An act path listed among the fragment constants.
     */
    public static final String CALENDAR_ACTIVITY="/statistics/act/calendarActivity";
    public static final String OFFICIAL_ACCOUNT_FRAGMENT="/officialAccount/fmt/officialAccountFragment";
    public static final String PROJECT_FRAGMENT="/project/fmt/projectFragment";
    public static final String ME_FRAGMENT="/account/fmt/meFragment";
}
