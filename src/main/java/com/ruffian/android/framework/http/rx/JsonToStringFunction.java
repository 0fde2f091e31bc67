/*
 * Serializes each JSON element back to a string with HTML escaping disabled, so characters such as
 * < > & keep their literal form instead of becoming unicode escapes.
 */
package com.ruffian.android.framework.http.rx;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.reactivex.functions.Function;

public class JsonToStringFunction implements Function<JsonElement, String> {

    @Override
    public String apply(@NonNull JsonElement response) throws Exception {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(response);
    }
}
