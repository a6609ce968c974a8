/*
 * Wraps data with an int type into a Message and posts it on the default EventBus, so subscribers
 * tell events apart by type.
 */
package com.talmefen.adminer.mode.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a typed message on the default EventBus.
 */
public class EventBusUtil<T> {

    /**
     * Every subscriber to Message gets every post, so each checks getType before using getData.
     */
    public void post(int type, T data) {
        EventBus.getDefault().post(new Message<>(type, data));
    }

    public static class Message<T> {

        private final int type;
        private final T data;

        public Message(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }
}
