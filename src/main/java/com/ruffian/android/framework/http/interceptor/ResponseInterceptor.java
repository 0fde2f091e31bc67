/*
 * An OkHttp interceptor that sends each request on unchanged. It passes every non-null response to
 * an overridable hook, then returns that same response up the chain.
 */
package com.ruffian.android.framework.http.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        if (null != response) {
            handleResponse(response);
        }
        return response;
    }

    /**
     * This hook is empty by default. Subclasses override it to inspect responses, and whatever
     * they do here acts on the object that is returned.
     */
    protected void handleResponse(Response response) {

    }
}
