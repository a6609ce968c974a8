/*
 * Loads a web page into the bound WebView for the stored manager. initView hands the WebView to
 * Tools.initWebView. initData builds the URL from BaseApi.getBaseImageUrl() and the manager's
 * admin id, then loads it. initListener installs a WebViewClient that keeps link loads inside this
 * WebView and cancels loads whose certificate fails. Each of these relies on webView having been
 * set by ManagerZbWebActivity_ViewBinding.
 */
package com.talmefen.adminer.view.manager.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.base.BaseApi;
import com.talmefen.adminer.mode.utils.PreferencesHelper;
import com.talmefen.adminer.mode.utils.Tools;
import com.talmefen.adminer.view.common.activity.BaseActivity;

public class ManagerZbWebActivity extends BaseActivity {


    @BindView(R.id.web)
    WebView webView;
    @Override
    protected int getLayout() {
        return R.layout.activity_manager_zb_web;
    }

    @Override
    public void initView() {
        setTitle("值班表");
        Tools.initWebView(webView,getContext());
    }

    @Override
    public void initData() {
        // The admin id is appended last, so an admin id of 12 gives the base URL followed by
        // mobile/ClockIn/seeInfo/id/12. getManagerInfo() must return a non-null object or this
        // line throws NullPointerException.
        String url = BaseApi.getBaseImageUrl() + "mobile/ClockIn/seeInfo/id/" + PreferencesHelper.getInstance().getManagerInfo().getAdmin_id();
        webView.loadUrl(url);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Returning false from shouldOverrideUrlLoading lets the WebView itself load links and
        // redirects rather than passing them to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate fails validation
                handler.cancel();
            }
        });
    }
}
