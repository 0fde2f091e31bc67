/*
 * Builds and runs HTTP requests on OkHttp. A RequestBuilder collects the request and build() wraps
 * it. enqueue() or upload() then turns call() into an Observable, which HttpObservable and
 * HttpObserver run, and an HttpResult or FileResult delivers the answer to the callback. call()
 * makes the blocking request and returns the body parsed as JSON. The OkHttp client, the default
 * base URL and the debug flag are statics: Config.init() sets them, and each request reads them
 * when it runs.
 */
package com.ruffian.android.framework.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ruffian.android.framework.http.disposable.DisposableManager;
import com.ruffian.android.framework.http.exception.ApiException;
import com.ruffian.android.framework.http.interceptor.ResponseInterceptor;
import com.ruffian.android.framework.http.observe.HttpObservable;
import com.ruffian.android.framework.http.observe.HttpObserver;
import com.ruffian.android.framework.http.result.FileResult;
import com.ruffian.android.framework.http.result.HttpResult;
import com.ruffian.android.framework.http.upload.UploadRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client on OkHttp and RxJava. A request is built with {@link RequestBuilder} and
 * runs through HttpObservable and HttpObserver; HttpResult parses the answer for the callback.
 */
public class HttpClient {
    /**
     * Content types for a raw body, chosen by jsonBody(), and for each uploaded file part.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * Config.init() replaces this; until then requests use OkHttp's default timeouts.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static String defaultBaseUrl = "";
    /**
     * A one-shot tag from setTag(); the next run() clears it whether or not it uses it.
     */
    private static String nextTag;
    private static boolean debug;

    private final RequestBuilder<?> builder;

    private HttpClient(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    /**
     * The tag of the next request sent, unless it names one of its own.
     */
    public static void setTag(String tag) {
        nextTag = tag;
    }

    public static void cancelTag(String tag) {
        // Marks the tag as disposed in DisposableManager and disposes the request registered under
        // it, if there is one.
        DisposableManager.getInstance().dispose(tag);
    }

    public static void cancelAll() {
        DisposableManager.getInstance().disposeAll();
    }

    public void enqueue(HttpCallback<?> callback) {
        run(request(null), new HttpResult(callback, builder.decrypt, false));
    }

    public void upload(FileCallback<?> callback) {
        // The same FileResult gets upload progress through the request body and also delivers the
        // final result.
        FileResult result = new FileResult(callback);
        run(request(result), result);
    }

    /**
     * The call as an Observable; an error after the request is cancelled goes nowhere.
     */
    private Observable<JsonElement> request(FileResult uploadResult) {
        return Observable.create(emitter -> {
            try {
                // Runs call() synchronously on the subscribing thread and emits the single parsed
                // JSON value.
                emitter.onNext(call(uploadResult));
                emitter.onComplete();
            } catch (Exception e) {
                // Unlike onError, tryOnError does not pass the error to RxJava's global error
                // handler when the emitter has already been disposed.
                emitter.tryOnError(e);
            }
        });
    }

    private void run(Observable<JsonElement> observable, HttpResult result) {
        // The builder's own tag comes first; otherwise the one-shot static tag is used, and that
        // one may be null.
        String tag = builder.tag != null ? builder.tag : nextTag;
        // Cleared whether or not it was used, so one setTag() call applies to exactly one request.
        nextTag = null;
        new HttpObservable(observable, new HttpObserver(tag, result, builder.lifecycleOwner)).execute();
    }

    private JsonElement call(FileResult uploadResult) throws Exception {
        // The two strings are joined with no separator added, so one of them must carry the slash;
        // HttpUrl.get throws IllegalArgumentException if the result is not a valid http or https
        // URL.
        String base = builder.baseUrl != null ? builder.baseUrl : defaultBaseUrl;
        HttpUrl.Builder url = HttpUrl.get(base + builder.url).newBuilder();
        Request.Builder request = new Request.Builder();
        // Values pass through String.valueOf, so a null value is sent as the text null.
        for (Map.Entry<String, Object> header : builder.headers.entrySet()) {
            request.header(header.getKey(), String.valueOf(header.getValue()));
        }
        // Files take precedence over the method: any request that has files becomes a multipart
        // POST.
        if (builder.files != null) {
            request.post(multipart(uploadResult));
        } else if (builder.method == Method.GET) {
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        } else if (builder.method == Method.FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            request.post(form.build());
        } else {
            String body = builder.body != null ? builder.body : new Gson().toJson(builder.params);
            request.post(RequestBody.create(builder.bodyType, body));
        }
        request.url(url.build());
        OkHttpClient client = okHttpClient;
        if (builder.responseHandler != null) {
            // A client derived from the shared one for this request only, so the interceptor does
            // not reach other requests; newBuilder keeps the shared pool and settings.
            client = client.newBuilder().addInterceptor(builder.responseHandler).build();
        }
        if (debug) {
            LogUtils.d(builder.method, url.build());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // The body is read in full before the status check, so an error body can supply the
            // message.
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an ApiException that carries the HTTP code, for example
                // 404 with the body's message field, or with the status text if the body has none.
                throw new ApiException(response.code(), errorMessage(text, response.message()), null);
            }
            // Malformed JSON makes JsonParser throw a JsonSyntaxException, which reaches the
            // emitter's error path.
            return JsonParser.parseString(text);
        }
    }

    /**
     * Returns the message field of an error body, or the status text when the body is not a JSON
     * object, has no such field, or the field cannot be read as a string.
     */
    private static String errorMessage(String body, String fallback) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            return json.has("message") ? json.get("message").getAsString() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Params become text parts ahead of the files. Each file part wraps UploadRequestBody with the
     * file's zero-based index and the file count; for example, the second of three files gets 1
     * and 3.
     */
    private RequestBody multipart(FileResult uploadResult) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        List<Map.Entry<String, File>> files = new ArrayList<>(builder.files.entrySet());
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i).getValue();
            RequestBody body = new UploadRequestBody(RequestBody.create(STREAM, file), file, i, files.size(), uploadResult);
            multipart.addFormDataPart(files.get(i).getKey(), file.getName(), body);
        }
        return multipart.build();
    }

    private enum Method {GET, POST, FORM}

    /**
     * The main thread's handler, on which upload progress is told.
     */
    public static class Holder {
        private static final Holder INSTANCE = new Holder();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public static Holder getInstance() {
            return INSTANCE;
        }

        public Handler getHandler() {
            return handler;
        }
    }

    /**
     * The client's settings: timeout, default base URL, logging.
     */
    public static class Config {
        /**
         * The single settings object: its setters chain, and the values take effect only when
         * init() copies them into HttpClient's statics.
         */
        private static final Config INSTANCE = new Config();
        private TimeUnit timeUnit = TimeUnit.SECONDS;
        /**
         * 20 seconds by default, applied to the connect, read and write timeouts alike.
         */
        private int timeout = 20;
        private String baseUrl = "";
        private boolean debug;

        public Config setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public Config setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Copies the settings into HttpClient's statics; call() reads them when a request runs, so
         * a later init() affects every request that runs after it.
         */
        public void init(Context context) {
            okHttpClient = new OkHttpClient.Builder().connectTimeout(timeout, timeUnit)
                    .readTimeout(timeout, timeUnit).writeTimeout(timeout, timeUnit).build();
            defaultBaseUrl = baseUrl;
            HttpClient.debug = debug;
        }
    }

    public static class RequestBuilder<T> {
        private Method method = Method.GET;
        private String baseUrl;
        private String url = "";
        private Map<String, Object> headers = new HashMap<>();
        private Map<String, Object> params = new HashMap<>();
        private String body;
        private MediaType bodyType = JSON;
        private Map<String, File> files;
        private String tag;
        private LifecycleOwner lifecycleOwner;
        private boolean decrypt;
        private ResponseInterceptor responseHandler;

        public static Config getInstance() {
            return Config.INSTANCE;
        }

        public RequestBuilder<T> get() {
            method = Method.GET;
            return this;
        }

        public RequestBuilder<T> post() {
            method = Method.POST;
            return this;
        }

        public RequestBuilder<T> form() {
            method = Method.FORM;
            return this;
        }

        public RequestBuilder<T> baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public RequestBuilder<T> url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder<T> headers(Map<String, ?> headers) {
            // Copies the map, so later changes to the caller's map do not reach the request.
            this.headers = new HashMap<>(headers);
            return this;
        }

        public RequestBuilder<T> params(Map<String, ?> params) {
            this.params = new HashMap<>(params);
            return this;
        }

        /**
         * A body of text, sent as JSON when isJson, else as plain text.
         */
        public RequestBuilder<T> jsonBody(String body, boolean isJson) {
            this.body = body;
            this.bodyType = isJson ? JSON : TEXT;
            return this;
        }

        public RequestBuilder<T> files(Map<String, File> files) {
            this.files = files;
            return this;
        }

        public RequestBuilder<T> tag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        /**
         * Whether the answer's data comes encrypted, for HttpResult to decrypt.
         */
        public RequestBuilder<T> checkType(boolean decrypt) {
            this.decrypt = decrypt;
            return this;
        }

        public RequestBuilder<T> responseHandler(ResponseInterceptor responseHandler) {
            this.responseHandler = responseHandler;
            return this;
        }

        /**
         * The client holds this builder itself rather than a copy, so changing the builder after
         * build() changes what the client sends.
         */
        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
