package com.talmefen.adminer.presenter.net;

/**
 * Answers of HttpClient, on the main thread; finishBack follows every answer.
 */
public interface DataBackListener {

    void dataBack(Object data, int requestCode);

    void dataBack(Object data, int requestCode, Object tag);

    void finishBack();
}
