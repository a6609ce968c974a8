/*
 * Sends each request as a form POST on a shared thread pool and brings the parsed JSON answer back
 * to the main thread. Each public endpoint method hands post a path, its listener, a request code,
 * an optional tag and name/value pairs; request builds the body, sends it and parses the reply;
 * answer shows toasts, calls dataBack only on code 1, then finishBack. The request code lets one
 * listener tell its calls apart.
 */
package com.talmefen.adminer.presenter.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talmefen.adminer.mode.base.BaseApi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form fields to the server off the main thread. An answer {code, msg, data} comes back on the
 * main thread: its data through dataBack when code is 1, its msg as a toast when it has one.
 */
public class HttpClient {

    /**
     * One cached pool for all instances, so several requests may run at once and answers can
     * arrive in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;

    private HttpClient(Context context) {
        // Toasts use the application context, so they can still show after the calling screen is
        // gone.
        this.context = context.getApplicationContext();
    }

    public static HttpClient getInstance(Context context) {
        return new HttpClient(context);
    }

    public void managerVersion(DataBackListener l, int code) {
        post("api/manager/version", l, code, null);
    }

    public void managerEvaluationList(String type, int page, DataBackListener l, int code) {
        post("api/manager/evaluationList", l, code, null, "type", type, "page", page);
    }

    public void managerEvaluationInfo(int commentId, DataBackListener l, int code) {
        post("api/manager/evaluationInfo", l, code, null, "comment_id", commentId);
    }

    public void managerApplyList(int page, DataBackListener l, int code) {
        post("api/manager/applyList", l, code, null, "page", page);
    }

    public void managerAreaList(DataBackListener l, int code) {
        post("api/manager/areaList", l, code, null);
    }

    public void managerGetShopListByAreaId(int areaId, int limit, int page, DataBackListener l, int code) {
        post("api/manager/shopList", l, code, null, "area_id", areaId, "limit", limit, "page", page);
    }

    /**
     * Answers through dataBack(data, code, type).
     */
    public void managerStatistics(int areaId, int shopId, String type, int page, DataBackListener l, int code) {
        // type also goes in as the tag, so the answer arrives through dataBack(data, code, type)
        // and tells which period type it is for; a null type sends an empty field and uses
        // dataBack(data, code).
        post("api/manager/statistics", l, code, type, "area_id", areaId, "shop_id", shopId, "type", type, "page", page);
    }

    public void getManagerStatisticsInfo(int areaId, int shopId, String type, String formatDate, DataBackListener l, int code) {
        post("api/manager/statisticsInfo", l, code, null, "area_id", areaId, "shop_id", shopId, "type", type, "format_date", formatDate);
    }

    public void managerOrderList(int status, String keyword, int page, DataBackListener l, int code) {
        post("api/manager/orderList", l, code, null, "status", status, "keyword", keyword, "page", page);
    }

    public void managerRiderList(int page, DataBackListener l, int code) {
        post("api/manager/riderList", l, code, null, "page", page);
    }

    public void managerRiderMoneyList(int page, DataBackListener l, int code) {
        post("api/manager/riderMoneyList", l, code, null, "page", page);
    }

    public void managerRiderWithdrawList(int page, DataBackListener l, int code) {
        post("api/manager/riderWithdrawList", l, code, null, "page", page);
    }

    public void managerSellerWithdrawList(int page, DataBackListener l, int code) {
        post("api/manager/sellerWithdrawList", l, code, null, "page", page);
    }

    public void managerSellerTransactionList(int page, DataBackListener l, int code) {
        post("api/manager/sellerTransactionList", l, code, null, "page", page);
    }

    public void managerRiderEdit(int riderId, String name, String phone, String password, String confirmPassword, DataBackListener l, int code) {
        post("api/manager/riderEdit", l, code, null, "rider_id", riderId, "name", name, "phone", phone,
                "password", password, "confirm_password", confirmPassword);
    }

    /**
     * @param fields names and values, in turn
     */
    private void post(String path, DataBackListener l, int code, Object tag, Object... fields) {
        // Bound to the main looper, so answers reach the UI thread whatever thread calls post.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            JsonObject answer;
            try {
                // An odd number of fields throws an index error in request, which the catch below
                // turns into a failed-connection answer.
                answer = request(path, fields);
            } catch (IOException | RuntimeException e) {
                // IOException covers no connection and HTTP error statuses, RuntimeException a
                // reply that is not a JSON object; both become null.
                answer = null;
            }
            // Copied because the lambda below may capture only an effectively final variable, and
            // answer is assigned in two places.
            JsonObject result = answer;
            main.post(() -> answer(result, l, code, tag));
        });
    }

    private static JsonObject request(String path, Object[] fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // Fields are read in pairs, name then value: ("page", 2, "type", "a") becomes
        // page=2&type=a.
        for (int i = 0; i < fields.length; i += 2) {
            // A null value still sends its name with an empty value; numbers turn into text
            // through String.valueOf.
            String value = fields[i + 1] == null ? "" : String.valueOf(fields[i + 1]);
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseApi.getBaseImageUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and closed before the reply is read; getInputStream sends the
        // request and waits for the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Any reply other than a JSON object throws IllegalStateException here, which post
            // treats as a failure.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private void answer(JsonObject answer, DataBackListener l, int code, Object tag) {
        // A screen that is gone gets no answer.
        if (l instanceof Activity ? ((Activity) l).isDestroyed() : l instanceof Fragment && ((Fragment) l).getActivity() == null) {
            // Returning here also skips finishBack, so nothing touches views of a finished screen.
            return;
        }
        if (answer == null) {
            Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        } else {
            JsonElement msg = answer.get("msg");
            // A missing, JSON null or empty msg shows nothing; any other msg is shown whatever the
            // code.
            if (msg != null && !msg.isJsonNull() && !TextUtils.isEmpty(msg.getAsString())) {
                Toast.makeText(context, msg.getAsString(), Toast.LENGTH_SHORT).show();
            }
            // Any code other than 1, e.g. 0, skips dataBack, so the listener gets only finishBack.
            if (answer.get("code").getAsInt() == 1) {
                // Only managerStatistics passes a tag; every other call, or a null type there,
                // goes to the two-argument dataBack.
                if (tag == null) {
                    l.dataBack(answer.get("data"), code);
                } else {
                    l.dataBack(answer.get("data"), code, tag);
                }
            }
        }
        l.finishBack();
    }
}
