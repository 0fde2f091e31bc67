package com.ruffian.android.framework.http.parser;

public interface StringParser {
    void parse2(String response) throws Exception;
}
