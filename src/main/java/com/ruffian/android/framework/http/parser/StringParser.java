/*
 * Parses a raw response string, letting any failure escape as a checked Exception.
 */
package com.ruffian.android.framework.http.parser;

public interface StringParser {
    void parse(String response) throws Exception;
}
