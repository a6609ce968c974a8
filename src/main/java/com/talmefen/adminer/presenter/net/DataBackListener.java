package com.talmefen.adminer.presenter.net;

/**
 * Answers of HttpClient, on the main thread; finishBack follows every answer. A screen overrides the
 * ones it needs.
 */
public interface DataBackListener {

    default void dataBack(Object data, int requestCode) {
    }

    default void dataBack(Object data, int requestCode, Object tag) {
    }

    default void finishBack() {
    }
}
