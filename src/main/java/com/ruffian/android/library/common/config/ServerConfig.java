/*
 * Holds mutable, process-wide server settings in static fields and derives service base addresses
 * from them. An environment number picks among fixed addresses in each getter, and a non-null
 * localServer overrides every getter as well as localize and applyEnvironment. The getters compute
 * their result on each call, but baseUrl and baseHost are refreshed only when applyEnvironment
 * runs, so that call has to follow any change to environment or localServer.
 */
package com.ruffian.android.library.common.config;

/**
 * 服务配置
 */
public class ServerConfig {
    /**
     * Both start empty; SessionHelper.logout sets them to null rather than back to empty.
     */
    public static String currentUserId = "";
    public static String currentUserToken = "";
    public static String baseUrl = "https://mcrm.examplecorp.example/";  //Http请求的Url
    public static String baseHost = "mcrm.examplecorp.example";
    /**
     * Compared by unboxing in every method below. Values outside 0 to 4 fall through to each
     * getter's last branch, and 3 and 4 give the same address in every getter.
     */
    public static Integer environment = 5;
    public static boolean debugModeEnabled = true;
    public static boolean mockDataEnabled = true;
    public static boolean checkUpdateEnabled = true;
    /**
     * When set (by BaseApp from the system property oa.server, e.g. "http://127.0.0.1:8090/"),
     * every address below is this server's instead of the environment's.
     */
    public static String localServer;

    /**
     * A page's address with its host swapped for localServer when that is set; unchanged otherwise.
     */
    public static String localize(String url) {
        if (localServer == null || url == null || !url.matches("https?://.*")) {
            return url;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        // The leading slash of the path is dropped because localServer is expected to end with
        // one. For example, path /a/b with query x=1 becomes localServer followed by a/b?x=1; the
        // original host, port and fragment are discarded.
        return localServer + uri.getEncodedPath().replaceFirst("^/", "")
                + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }

    /**
     * OA系统服务器
     */
    public static String getOaApiUrl() {
        if (localServer != null) {
            // Suffixes are appended directly, so localServer must end with a slash.
            return localServer + "oa/";
        }
        if (environment == 0) {
            return "http://192.168.33.132:19080/";
        } else if (environment == 1) {
            return "http://server.staff.examplecorp.example/oa/";
        } else if (environment == 2) {
            return "http://servertest.staff.examplecorp.example/oa/";
        } else if (environment == 3) {
            return "https://mcrmpre.examplecorp.example:9443/oa/";
        } else if (environment == 4) {
            return "https://mcrmpre.examplecorp.example:9443/oa/";
        } else {
            return "https://oa.examplecorp.example:19080/oa/";
        }
    }

    /**
     * CRM系统服务器
     */
    public static String getCrmApiUrl() {
        if (localServer != null) {
            return localServer + "mobilecrm/";
        }
        if (environment == 0) {
            return "https://serverdev.staff.examplecorp.example/mobilecrm/";
        } else if (environment == 1) {
            return "https://serverdev.staff.examplecorp.example/mobilecrm/";
        } else if (environment == 2) {
            return "https://servertest.staff.examplecorp.example/mobilecrm/";
        } else if (environment == 3) {
            return "https://mcrmpre.examplecorp.example:9443/mobilecrm/";
        } else if (environment == 4) {
            return "https://mcrmpre.examplecorp.example:9443/mobilecrm/";
        } else {
            return "https://mcrm.examplecorp.example/mobilecrm/";
        }
    }

    /**
     * CRM网页服务地址
     */
    public static String getWebServerUrl() {
        if (localServer != null) {
            return localServer;
        }
        if (environment == 0) {
            return "https://mcrmtest.examplecorp.example/";
        } else if (environment == 1) {
            return "http://server.staff.examplecorp.example/";
        } else if (environment == 2) {
            return "https://mcrmtest.examplecorp.example/";
        } else if (environment == 3) {
            return "https://mcrmpre.examplecorp.example:9443/";
        } else if (environment == 4) {
            return "https://mcrmpre.examplecorp.example:9443/";
        } else {
            return "https://mcrm.examplecorp.example/";
        }
    }

    /**
     * OA系统文件服务器
     */
    public static String getFileServerUrl() {
        if (localServer != null) {
            return localServer;
        }
        if (environment == 0) {
            return "https://oa.examplecorp.example:19080/";
        } else if (environment == 1) {
            return "http://server.staff.examplecorp.example/";
        } else if (environment == 2) {
            return "http://servertest.staff.examplecorp.example/";
        } else if (environment == 3) {
            return "https://mcrmpre.examplecorp.example:9443/";
        } else if (environment == 4) {
            return "https://mcrmpre.examplecorp.example:9443/";
        } else {
            return "https://oa.examplecorp.example:19080/";
        }
    }

    /**
     * 请求URL
     */
    public static void applyEnvironment() {
        if (localServer != null) {
            baseUrl = localServer;
            // baseHost keeps only the host part, without scheme or port.
            baseHost = android.net.Uri.parse(localServer).getHost();
            return;
        }
        // Environments 0 and 1 match no branch here and leave baseUrl and baseHost as they were.
        if (environment == 5) {
            baseUrl = "https://mcrm.examplecorp.example/";
            baseHost = "mcrm.examplecorp.example";
        } else if (environment == 4) {
            baseUrl = "https://192.168.34.75:8082/";
            baseHost = "192.168.34.75";
        } else if (environment == 3) {
            baseUrl = "https://mcrmpre.examplecorp.example:9443/";
            baseHost = "mcrmpre.examplecorp.example";
        } else if (environment == 2) {
            baseUrl = "https://mcrmtest.examplecorp.example/";
            baseHost = "mcrmtest.examplecorp.example";
        }
    }
}
