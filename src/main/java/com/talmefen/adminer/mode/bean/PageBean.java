package com.talmefen.adminer.mode.bean;

import com.google.gson.JsonElement;

/**
 * One page of a list: its rows stay as JSON until the caller names their type.
 */
public class PageBean {

    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
