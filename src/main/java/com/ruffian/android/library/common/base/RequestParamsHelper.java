/*
 * Builds the common request headers and wraps request parameters into an encrypted payload.
 * packParams serializes a parameter map to JSON, encryptsit through encodingParamsToStr, and
 * returns a one-entry map under the "data" key.
 */
package com.ruffian.android.library.common.base;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncodeUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * des: 请求头参数及请求参数加密
 */
public class RequestParamsHelper {
    protected final String Head_APPID_Key = "appid";           // appid 平台标记
    protected final String Head_ToKen_Key = "token";           // token 验证密钥
    protected final String Head_Version_Key = "code-version";  // code-version版本号

    protected final String Get_Common_Key = "data";            // 请求参数加密实体key

    /**
     * 全局统一 头部参数
     *
     * @param token token
     * @return Headers
     */
    public HashMap<String, Object> getCommonHeadParams(String token) {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put(Head_APPID_Key, "YOUR_APP_ID");
        // The version is stored as the Integer 1, not as a string.
        headers.put(Head_Version_Key, 1);
        // An empty or null token leaves the token header out entirely instead of sending it blank.
        if (!StringUtils.isEmpty(token)) {
            headers.put(Head_ToKen_Key, token);
        }
        return headers;
    }

    public HashMap<String, Object> getCommonHeadParams(String token, String userid) {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put(Head_APPID_Key, "YOUR_APP_ID");
        headers.put(Head_Version_Key, 1);
        // The userid is put unconditionally, so a null id still creates the key with a null value.
        headers.put("userid", userid);
        if (!StringUtils.isEmpty(token)) {
            headers.put(Head_ToKen_Key, token);
        }
        return headers;
    }

    /**
     * 参数 AES 加密后转为字符串
     *
     * @param bodyJson bodyJson
     * @return String
     */
    public String encodingParamsToStr(@NotNull String bodyJson) {
        // The JSON is encoded as UTF-8 and encrypted with AES in CBC mode with PKCS5 padding,
        // using the key and IV bytes from the literals below. The ciphertext is then
        // Base64-encoded so it can travel as a string.
        return EncodeUtils.base64Encode2String(EncryptUtils.encryptAES(bodyJson.getBytes(StandardCharsets.UTF_8),
                "YOUR_AES_KEY_16B".getBytes(),
                "AES/CBC/PKCS5Padding", "16-Bytes--String".getBytes()));
    }

    public Map<String, Object> packParams(Map<String, Object> params) {
        Map<String, Object> packed = new HashMap<>();
        // An empty map still produces a payload, since GsonUtils serializes it to "{}" before
        // encryption.
        packed.put(Get_Common_Key, encodingParamsToStr(GsonUtils.toJson(params)));
        return packed;
    }
}
