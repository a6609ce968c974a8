package com.talmefen.adminer.mode.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * Turns answers (JSON text, a JSON tree or a bean) into beans.
 */
public class MyGsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T getBeanByJson(Object json, Class<T> cls) {
        return GSON.fromJson(toTree(json), cls);
    }

    public static <T> T getBeanListByJson(Object json, TypeToken<T> typeToken) {
        return GSON.fromJson(toTree(json), typeToken.getType());
    }

    /**
     * The list under the value's "data", as a page holds its rows.
     */
    public static <T> T getBeanListByData(Object json, TypeToken<T> typeToken) {
        return GSON.fromJson(toTree(json).getAsJsonObject().get("data"), typeToken.getType());
    }

    private static JsonElement toTree(Object json) {
        return json instanceof String ? JsonParser.parseString((String) json) : GSON.toJsonTree(json);
    }
}
