/*
 * Sends the login-related HTTP calls and reads the cached user profile. Each network method puts
 * its arguments into a TreeMap, wraps them with packParams from RequestParamsHelper, adds common
 * headers built from the token stored in the sp_account preferences, binds the request to the
 * given LifecycleOwner and enqueues it. Its HttpCallback then forwards cancel, error and the
 * response's data to the caller's FullCallback. login also saves the token header of its response,
 * which every later request here reads back for its headers. getUserLocalCache rebuilds a UserBean
 * from those preferences through RxJava instead of the network.
 */
package cn.net.peldetec.account.login.model;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.account.login.entity.CheckResultBean;
import cn.net.peldetec.account.login.entity.UserBean;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.RomUtils;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.http.interceptor.ResponseInterceptor;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.async.ObservableSubscriber;
import com.ruffian.android.library.common.async.RxJavaObserver;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.framework.http.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.TreeMap;

/**
 * Extends RequestParamsHelper for getCommonHeadParams and packParams; apart from the path
 * constants the class keeps no state, so shared state lives in the sp_account preferences.
 */
public class LoginModel extends RequestParamsHelper implements UserPrefKeys {
    /**
     * Paths are relative to the base URL a request sets; getUserInfo and uploadDevice set none.
     */
    private final String API_LOGIN = "oauth/app/user/login";
    private final String API_UPLOADID = "appDeviceRecord/checkBindDeviceId";
    private final String API_UPLOADDEVICE = "appDeviceRecord/insert";
    private final String API_GETUSER = "appStaffClockLog/getDetailsByNo";
    private final String API_CTILOGIN = "cti/cti/app/checkExtPassword";
    private final String API_CHECKPSWANDDEVICE="oauth/app/user/checkLogin";


    /**
     * 用户账号验证
     */
    public void checkId(String account, String password, String deviceId,LifecycleOwner lifecycleOwner, final Callbacks.FullCallback<CheckResultBean> modelCallback) {
        // TreeMap sorts its keys, so the map handed to packParams lists bindDeviceId, password,
        // type, userNo in that order whatever the insertion order.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userNo", account);
        params.put("password", password);
        params.put("bindDeviceId", deviceId);
        params.put("type", 1);
           // Posts to the file server base. The header token is read from the token preference and
           // is an empty string when none has been stored or after clearUserHistory.
           new HttpClient.RequestBuilder()
                .post().baseUrl(ServerConfig.getFileServerUrl())
                .url(API_CHECKPSWANDDEVICE)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(packParams(params)), true).bindLifecycle(lifecycleOwner).
                   checkType(ServerConfig.mockDataEnabled).build()
                .enqueue(new HttpCallback<ApiResponse<CheckResultBean>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        modelCallback.onError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(ApiResponse<CheckResultBean> response) {
                        // Only the payload from getData is passed on; the rest of the ApiResponse
                        // is dropped.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }


    /**
     * CTI登录
     */
    public void ctiLogin(String uid, String ext, String password,LifecycleOwner lifecycleOwner, final Callbacks.FullCallback<String> modelCallback) {
        // Sorted key order here is ext, password, uid; the presenter passes the saved staff number
        // as uid.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("uid", uid);
        params.put("ext", ext);
        params.put("password", password);
        // Unlike checkId and login, this goes to the web server base URL, and its checkType flag
        // is debugModeEnabled rather than mockDataEnabled.
        new HttpClient.RequestBuilder()
                .post().baseUrl(ServerConfig.getWebServerUrl())
                .url(API_CTILOGIN)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(packParams(params)), true)
                .bindLifecycle(lifecycleOwner)
                .checkType(ServerConfig.debugModeEnabled).build()
                .enqueue(new HttpCallback<ApiResponse<String>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        modelCallback.onError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 根据员工号获取账号信息
     */
    public void getUserInfo(String staffNo,LifecycleOwner lifecycleOwner, final Callbacks.FullCallback<UserBean> modelCallback) {
        // This is a GET, so the staff number travels as a packed query parameter instead of a JSON
        // body.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("staffNo", staffNo);

        // No baseUrl is set here, unlike checkId, ctiLogin and login.
        new HttpClient.RequestBuilder()
                .get()
                .url(API_GETUSER)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .params(packParams(params))
                .bindLifecycle(lifecycleOwner)
                .checkType(ServerConfig.mockDataEnabled).build()
                .enqueue(new HttpCallback<ApiResponse<UserBean>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        modelCallback.onError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserBean> response) {
                        // The UserBean from getData may be null; the presenter checks for that
                        // before saving its fields.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }

    /**
     * 获取本地用户信息
     */
    public void getUserLocalCache(final LifecycleOwner lifecycleOwner, final Callbacks.SuccessCallback<UserBean> modelCallback) {
        // The create body runs only when subscribe() at the end is called, so preferences are read
        // at subscription, not while the chain is being built.
        new ObservableSubscriber(Observable.create(
                new ObservableOnSubscribe<UserBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<UserBean> emitter) throws Exception {
                        UserBean bean = null;
                        // A cached profile counts only when user_staffno is non-empty; the null
                        // default makes StringUtils.isEmpty true when the key is missing, so no
                        // bean is built.
                        if (!StringUtils.isEmpty(SPUtils.getInstance("sp_account").getString("user_staffno", null))) {
                            bean = new UserBean();
                            // userNo comes from user_account, the account typed at login, while
                            // staffNo below comes from user_staffno.
                            bean.setUserNo(SPUtils.getInstance("sp_account").getString("user_account", ""));
                            bean.setDepartName(SPUtils.getInstance("sp_account").getString("user_departName", ""));
                            bean.setPostName(SPUtils.getInstance("sp_account").getString("user_postName", ""));
                            bean.setImgUrl(SPUtils.getInstance("sp_account").getString("user_imgurl", ""));
                            bean.setName(SPUtils.getInstance("sp_account").getString("user_name", ""));
                            bean.setStaffNo(SPUtils.getInstance("sp_account").getString("user_staffno", ""));
                            bean.setSex(SPUtils.getInstance("sp_account").getInt("user_sex", -1));
                            // Token is taken from user_token, written by login's response handler
                            // and blanked by clearUserHistory.
                            bean.setToken(SPUtils.getInstance("sp_account").getString("user_token"));
                        }
                        if (bean != null) {
                            emitter.onNext(bean);
                        } else {
                            // A missing cache is signalled as an error, which the observer below
                            // turns into onSuccess(null).
                            emitter.onError(new IllegalStateException("no cached user"));
                        }
                        // In the error branch RxJava's create emitter is already terminated, so
                        // this call does nothing there; in the success branch it completes the
                        // stream after the single item.
                        emitter.onComplete();
                    }
                }), new RxJavaObserver<UserBean>(lifecycleOwner) {
            @Override
            public void onError(Throwable t) {
                // super runs first so RxJavaObserver's own handling happens before the callback.
                super.onError(t);
                // An error here reaches the caller as onSuccess(null), so a null UserBean means no
                // cached user.
                modelCallback.onSuccess(null);
            }

            @Override
            public void onNext(UserBean bean) {
                super.onNext(bean);
                modelCallback.onSuccess(bean);
            }
        }).subscribe();
    }

    /**
     * 用户登录
     */
    public void login(String userNo, String password,LifecycleOwner lifecycleOwner, final Callbacks.FullCallback<String> modelCallback) {
        // Sorted key order: appType, password, userNo.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userNo", userNo);
        params.put("password", password);
        params.put("appType", 5);
        // Login passes checkUpdateEnabled as its checkType flag, unlike the other requests.
        new HttpClient.RequestBuilder()
                .post().baseUrl(ServerConfig.getFileServerUrl())
                .url(API_LOGIN)
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(packParams(params)), true)
                .checkType(ServerConfig.checkUpdateEnabled).bindLifecycle(lifecycleOwner)
                .responseHandler(new ResponseInterceptor() {
                    @Override
                    protected void handleResponse(okhttp3.Response response) {
                        super.handleResponse(response);
                        // keep the token returned with the login response
                        SPUtils.getInstance("sp_account").put("user_token", response.header("token"));
                        // token is the key every request in this class reads for its headers, so
                        // calls after a login carry the new value; user_token feeds
                        // getUserLocalCache.
                        SPUtils.getInstance("sp_account").put("token", response.header("token"));
                    }
                }).build().enqueue(new HttpCallback<ApiResponse<String>>() {
            @Override
            public void onCancel() {
                modelCallback.onCancel();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                modelCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // The String payload is the user number the presenter saves as user_staffno.
                modelCallback.onSuccess(response.getData());
            }
        });
    }

    /**
     * 设备上传
     */
    public void uploadDevice(String staffNo, String deviceId,LifecycleOwner lifecycleOwner, final Callbacks.FullCallback<Integer> modelCallback) {
        TreeMap<String, Object> params = new TreeMap<>();
        // deviceId goes out twice, as deviceId and bindDeviceId; sorted order is bindDeviceId,
        // deviceId, model, resolution, staffNo, systemName, systemVersion, type.
        params.put("staffNo", staffNo);
        params.put("deviceId", deviceId);
        params.put("type", 1);
        params.put("bindDeviceId", deviceId);
        // Width and height joined by an asterisk, e.g. 1080 and 2340 give "1080*2340".
        params.put("resolution", ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight());
        params.put("model", DeviceUtils.getModel());
        // Built as the ROM name, a space, the letter v and the ROM version, e.g. name X and
        // version 12 give "X v12".
        params.put("systemName", RomUtils.getRomInfo().getName() + " v" + RomUtils.getRomInfo().getVersion());
        // An int SDK level, unlike the string fields above.
        params.put("systemVersion", DeviceUtils.getSDKVersionCode());
        // No baseUrl here either, as in getUserInfo.
        new HttpClient.RequestBuilder()
                .post()
                .headers(getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .url(API_UPLOADDEVICE)
                .bindLifecycle(lifecycleOwner)
                .jsonBody(GsonUtils.toJson(packParams(params)), true)
                .checkType(ServerConfig.mockDataEnabled).build()
                .enqueue(new HttpCallback<ApiResponse<Integer>>() {
                    @Override
                    public void onCancel() {
                        modelCallback.onCancel();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        modelCallback.onError(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        // The Integer payload reaches the view through onInsertSuccess.
                        modelCallback.onSuccess(response.getData());
                    }
                });
    }
}
