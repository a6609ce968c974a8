package com.talmefen.adminer.mode.base;

/**
 * Where the platform's server is; the stand-in in stubs/server listens here.
 */
public class BaseApi {

    private static final String BASE_URL = "http://127.0.0.1:8080/";

    public static String getBaseImageUrl() {
        return BASE_URL;
    }
}
