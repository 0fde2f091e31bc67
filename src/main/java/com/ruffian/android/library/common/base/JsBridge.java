/*
 * Object exposed to WebView JavaScript whose annotated methods let a page close or replace
 * activities, return to the home screen, and read or write session data. Shared state lives in
 * static fields: SessionHelper.extraHeaders acts as a key/value cache, ServerConfig holds the
 * current user id and token, and the "sp_account" preferences hold account details. Navigation
 * goes through RouterHelper paths or ActivityUtils. Several methods scan the open activity list
 * for a BaseActivity reporting isHomeActivity() and route to the home path when none is found.
 */
package com.ruffian.android.library.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.SessionHelper;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.media.FileIntentFactory;
import com.ruffian.android.library.common.media.RouterHelper;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class JsBridge implements UserPrefKeys {
	
	/**
	 * 页面Activity
	 */
	protected Activity mActivity;
	
	public JsBridge(@NotNull Activity activity) {
		this.mActivity = activity;
	}
	
	/**
	 * 关闭页面，并记录传入的数据
	 *
	 * @param userid userid
	 */
	@JavascriptInterface
	public void destory(String userid) {
		if (mActivity != null) {
			mActivity.finish();
		}
		// A null id leaves the previous ServerConfig.currentUserId in place.
		if (userid != null) {
			ServerConfig.currentUserId = userid;
		}
		// Checks whether any other open BaseActivity is the home screen. If none is, the app would
		// be left with no screen after finish(), so home is reopened.
		boolean isHome = false;
		if (ActivityUtils.getActivityList() != null) {
			for (Activity act : ActivityUtils.getActivityList()) {
				if (act != null && act instanceof BaseActivity) {
					if (((BaseActivity) act).isHomeActivity()) //如果是本地项目主页
						isHome = true;
				}
			}
		}
		//主页不存在，需要重新打开生成Activity
		if (!isHome) {
			RouterHelper.navigateWithBundle("/main/act/homeActivity", new Bundle());
		}
	}
	
	
	/**
	 * 回到主页，关闭其他页面
	 */
	@JavascriptInterface
	public void home(boolean isWorkbenchMain) {
		// Finishes every open BaseActivity except home ones. Activities of other types are left
		// open. The boolean argument is not read.
		boolean isHome = false;
		if (ActivityUtils.getActivityList() != null) {
			for (Activity act : ActivityUtils.getActivityList()) {
				if (act != null && act instanceof BaseActivity) {
					if (((BaseActivity) act).isHomeActivity()) //如果是本地项目主页
						isHome = true;
					else // 关闭之前页面
						act.finish();
				}
			}
		}
		//主页不存在，需要重新打开生成Activity
		if (!isHome) {
			RouterHelper.navigateWithBundle("/main/act/homeActivity", new Bundle());
		}
	}
	
	/**
	 * 返回当前用户信息的 JSON
	 */
	@JavascriptInterface
	public String getToken() {
		Map<String, String> map = new HashMap<>();
		map.put("staffNo", SPUtils.getInstance("sp_account").getString("user_staffno"));
		map.put("token", SPUtils.getInstance("sp_account").getString("user_token"));
		map.put("staffName", SPUtils.getInstance("sp_account").getString("user_name"));
		// The boolean flag is sent as "1" or "0". departId is an int turned into text, so a stored
		// 12 becomes "12".
		map.put("isCustomServer", SPUtils.getInstance("sp_account").getBoolean("user_isservice") ? "1" : "0");
		map.put("customServerNumber", SPUtils.getInstance("sp_account").getString("user_servicenumber", ""));
		map.put("customServerPassword", SPUtils.getInstance("sp_account").getString("user_servicepsw", ""));
		map.put("leaderNo", SPUtils.getInstance("sp_account").getString("user_leaderNo", ""));
		map.put("departId", "" + SPUtils.getInstance("sp_account").getInt("user_departId"));
		return GsonUtils.toJson(map);
	}
	
	/**
	 * 页面开启新 Activity
	 */
	@JavascriptInterface
	public void openNewActivity(boolean isClose, boolean isDialog, String url, String title) {
		// Closes whichever activity is on top before launching, so a page can replace itself with
		// a new web page.
		if (isClose && ActivityUtils.getTopActivity() != null) {
			ActivityUtils.getTopActivity().finish();
		}
		Bundle bundle = new Bundle();
		bundle.putString("Url", url);
		bundle.putString("Title", title);
		bundle.putBoolean("BackDialog", isDialog);
		ActivityUtils.startActivity(bundle, BaseHTMLCommonActivity.class);
	}
	
	
	/**
	 * 关闭页面
	 */
	@JavascriptInterface
	public void destory() {
		if (mActivity != null) {
			mActivity.finish();
		}
		boolean isHome = false;
		if (ActivityUtils.getActivityList() != null) {
			for (Activity act : ActivityUtils.getActivityList()) {
				if (act != null && act instanceof BaseActivity) {
					if (((BaseActivity) act).isHomeActivity()) //如果是本地项目主页
						isHome = true;
				}
			}
		}
		//主页不存在，需要重新打开生成Activity
		if (!isHome) {
			RouterHelper.navigateWithBundle("/main/act/homeActivity", new Bundle());
		}
		
	}
	
	/**
	 * 读取缓存数据，可选读取后移除，提供给页面调用
	 */
	@JavascriptInterface
	public String getCache(String key, boolean isRemove) {
		// 未写入时按账号配置补上 ehr
		if (!SessionHelper.extraHeaders.containsKey("ehr")) {
			// Seeds "ehr" once per session map: "0" when the account is first-line, otherwise "1".
			// Later calls keep whatever was stored, including values written through putCache.
			SessionHelper.extraHeaders.put("ehr", SPUtils.getInstance("sp_account").getBoolean("user_firstline", false) ? "0" : "1");
		}
		String result = null;
		if (SessionHelper.extraHeaders.containsKey(key)) {
			result = SessionHelper.extraHeaders.get(key);
		}
		// Removal happens whether or not the key was found. The value read just before is still
		// returned.
		if (isRemove) {
			SessionHelper.extraHeaders.remove(key);
		}
		return result;
	}
	
	/**
	 * 读取缓存数据，提供给页面调用
	 */
	@JavascriptInterface
	public String getCache(String key) {
		// 未写入时按账号配置补上 ehr
		if (!SessionHelper.extraHeaders.containsKey("ehr"))
			SessionHelper.extraHeaders.put("ehr", SPUtils.getInstance("sp_account").getBoolean("user_firstline", false) ? "0" : "1");
		// Same lookup as the two-argument overload, but the entry is never removed.
		if (SessionHelper.extraHeaders.containsKey(key)) {
			return SessionHelper.extraHeaders.get(key);
		} else {
			return null;
		}
	}
	
	
	/**
	 * 写入缓存数据，提供给页面调用
	 */
	@JavascriptInterface
	public void putCache(String key, String value) {
		// 客服相关的键同时保存到账号配置中
		if (StringUtils.equals("customServerNumber", key)) {
			SPUtils.getInstance("sp_account").put("user_servicenumber", value);
		} else if (StringUtils.equals("customServerPassword", key)) {
			SPUtils.getInstance("sp_account").put("user_servicepsw", value);
		} else if (StringUtils.equals("isCustomServer", key)) {
			if (StringUtils.equals("1", value)) {
				SPUtils.getInstance("sp_account").put("user_isservice", true);
			} else {
				SPUtils.getInstance("sp_account").put("user_isservice", false);
			}
		} else if (StringUtils.equals("workbench", key)) {
			ServerConfig.currentUserToken = value;
		}
		SessionHelper.extraHeaders.put(key, value);
	}
	
	
	/**
	 * Token 失效，跳转登录页
	 */
	@JavascriptInterface
	public void logIn() {
		ToastUtils.showShort(ResultCode.TOKEN_INCORRECT.getMessage());
		// Skips everything when the top screen is not a BaseActivity or is already the login
		// screen, so repeated calls do not stack login pages.
		if (ActivityUtils.getTopActivity() == null || !(ActivityUtils.getTopActivity() instanceof BaseActivity) || ((BaseActivity) ActivityUtils.getTopActivity()).isLoginActivity()) {
			return;
		}
		if (ThreadUtils.getMainHandler() != null) {
			// Logout is posted to the main thread because this method runs on the WebView's
			// background thread.
			ThreadUtils.getMainHandler().post(SessionHelper::logout);
		}
		// Once the route callback fires, every activity is finished, so only the login screen
		// remains on top.
		RouterHelper.navigateWithCallback("/account/act/loginActivity", Utils.getApp(), () -> {
			// 跳转回调
			ActivityUtils.finishAllActivities();
		});
	}
	
	
	/**
	 * 提示消息
	 */
	@JavascriptInterface
	public void toastMsg(String message) {
		if (!StringUtils.isEmpty(message)) {
			ToastUtils.showShort(message);
		}
	}
	
	/**
	 * Not exposed to JavaScript. Returns true only for the three page-type labels below, and false
	 * for empty or any other input.
	 */
	public boolean isKeyboard(String type) {
		if (StringUtils.isEmpty(type)) return false;
		if (StringUtils.equals("新建补发单", type)) {// 新建补发单
			return true;
		}
		if (StringUtils.equals("处理工单", type)) {// 处理工单
			return true;
		}
		return StringUtils.equals("订单编辑", type);// 订单编辑
	}
	
	/**
	 * detail：文件预览
	 */
	@JavascriptInterface
	public void preFile(String filename, String filepath) {
		if (StringUtils.isEmpty(filename)) {
			ToastUtils.showShort(R.string.not_opentype);// 不允许打开的文件类型
			return;
		}
		
		// The extension comes from the file name, not the path. Document types open in the
		// document preview route and image types in the picture viewer; anything else only shows a
		// toast.
		if (FileIntentFactory.isDocumentExtension(FileUtils.getFileExtension(filename))) {// doc、文档等的预览
			Bundle bundle = new Bundle();
			bundle.putString("FileName", filename);
			bundle.putString("FileUrl", filepath);
			RouterHelper.navigateWithBundle("/workbench/act/annexx5preActivity", bundle);
		} else if (FileIntentFactory.isImageExtension(FileUtils.getFileExtension(filename))) {
			Bundle bundle = new Bundle();
			bundle.putString("PicPath", filepath);
			RouterHelper.navigateWithBundle("/clockin/act/largepictureActivity", bundle);
		} else {
			ToastUtils.showLong(R.string.pre_notsupport);
		}
	}
}
