/*
 * Converts a raw response string into the callback's declared type and reports the outcome to an
 * HttpCallback. onSuccess runs parse and maps any thrown exception to a fixed parsing-error code.
 * parse can first decrypt the data field, then either hand the plaintext straight back or rebuild
 * the JSON around the decrypted tree. It then converts the text by the callback's type argument,
 * and ApiResponse results are split into success or error by isSuccess.
 */
package com.ruffian.android.framework.http.result;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ruffian.android.framework.http.ApiResponse;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.parser.StringParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpResult<T> implements ResultCallback, StringParser {
    protected HttpCallback<T> callback;
    /**
     * When true, the string in the top-level data field is decrypted before parsing.
     */
    protected boolean decrypt;
    /**
     * Only used when decrypt is true: the plaintext is passed to onSuccess as is instead of being
     * merged back into the JSON.
     */
    protected boolean otherParsing;

    public HttpResult(HttpCallback<T> callback, boolean decrypt, boolean otherParsing) {
        this.callback = callback;
        this.decrypt = decrypt;
        this.otherParsing = otherParsing;
    }

    private <T> Type resolveType(HttpCallback<T> callback) {
        // Reads the first type argument of the first interface that the callback's own class
        // implements. The callback must therefore be a class, such as an anonymous one, that
        // directly implements a parameterized interface; for example, new HttpCallback<User>() {}
        // yields User.
        return ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
    }

    private <T> T parseData(String response, Type type) throws Exception {
        T data;
        // String gets the raw text, the two org.json types are built directly, and any other type
        // goes through Gson.
        if (type == String.class) {
            data = (T) response;
        } else if (type == JSONObject.class) {
            data = (T) new JSONObject(response);
        } else if (type == JSONArray.class) {
            data = (T) new JSONArray(response);
        } else {
            data = (T) new Gson().fromJson(response, type);
        }
        return data;
    }

    /**
     * 解密
     *
     * @param data 解密数据
     */
    public static String decrypt(String data) {
        // Decodes Base64, then decrypts with AES in CBC mode with PKCS5 padding, using the key and
        // IV bytes given here.
        byte[] decrypted = EncryptUtils.decryptBase64AES(data.getBytes(), "AES_KEY_16_BYTES".getBytes(), "AES/CBC/PKCS5Padding", "16-Bytes--String".getBytes());
        if (decrypted != null && decrypted.length > 0) {
            try {
                return new String(decrypted, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns an empty string when decryption yields no bytes.
        return "";
    }

    @Override
    public void parse(String response) throws Exception {
        if (callback != null) {
            // The response is parsed into a Map even when decrypt is false. A body that is not a
            // JSON object throws here, and onSuccess reports that as the parsing error.
            Map result = GsonUtils.fromJson(response, Map.class);
            if (decrypt && !StringUtils.isEmpty(response) && result != null && result.containsKey("data") && result.get("data") != null) {
                Object data = result.get("data");
                if (!StringUtils.isEmpty(data.toString())) {
                    String plainText = decrypt(data.toString());
                    if (otherParsing) {
                        // The data key is already known to be present, so this only checks for a
                        // cmd key; without one, the callback gets code -1.
                        boolean isBlacklist = result.containsKey("cmd") && result.containsKey("data");
                        if (isBlacklist) {
                            callback.onSuccess((T) plainText);
                        } else {
                            callback.onError(-1, "");
                        }
                        // Returning here skips the type-based parsing below.
                        return;
                    } else {
                        // For example, {"code":0,"data":"<cipher>"} becomes the same object with
                        // data replaced by the decrypted JSON tree. It is then reserialized for
                        // the normal parsing below.
                        result.put("data", new JsonParser().parse(plainText));
                        response = GsonUtils.toJson(result);
                    }
                }
            }
            // An empty response produces no callback at all.
            if (!StringUtils.isEmpty(response)) {
                Type type = resolveType(callback);
                T data = parseData(response, type);
                // A well-formed ApiResponse with a failing result reaches onError with the
                // server's own code and message.
                if (data instanceof ApiResponse) {
                    ApiResponse apiResponse = (ApiResponse) data;
                    if (apiResponse.isSuccess()) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(apiResponse.getCode(), apiResponse.getMessage());
                    }
                } else {
                    callback.onSuccess(data);
                }
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        try {
            parse(result);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parse, such as malformed JSON or decrypted text that is not JSON,
            // is reported with this fixed code.
            onError(-1000001, "解析错误");
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
