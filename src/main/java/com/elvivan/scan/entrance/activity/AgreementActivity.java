/*
 * Shows one agreement page in a WebView. The route-injected type picks a server path, and the page
 * is loaded from NetworkInit.baseUrl plus that path with the app channel as a query parameter. A
 * fixed default title is used when webTitle arrives empty. Presenter callbacks are left empty, so
 * all content comes from the loaded URL.
 */
package com.elvivan.scan.entrance.activity;

import app.network.ChannelConfig;
import app.network.NetworkInit;

import app.entrance.activity.AgreementBaseActivity;

import contract.GuideContract;

import app.login2.AgreementPresenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.bean.AgreementBean;
import com.elvivan.scan.databinding.ActivityAgreementBinding;

import androidx.annotation.Keep;

/**
 * 协议页面
 */
@Route(path = "/app/entrance/AgreementActivity")
@Keep
public class AgreementActivity extends AgreementBaseActivity<ActivityAgreementBinding, GuideContract.View, AgreementPresenter> implements GuideContract.View {
    /**
     * Defaults to 0 when no extra is passed, and 0 matches none of the branches in onCreate.
     */
    @Autowired(name = "type")
    public int type; // 1：用户协议；2：隐私政策；3：自动续费协议；4：用户使用协议；99：会员服务协议
    @Autowired(name = "htmlContent")//htmlContent
    public String htmlContent ="";
    @Autowired(name = "webTitle")
    public String webTitle ="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Appended as the channel query parameter of whichever URL is chosen below.
        String channel = ChannelConfig.getChannel();
        String current_url = "";
        // Each branch fills a default title only if webTitle is empty, sets it, then loads baseUrl
        // plus its path. For example, type 2 with channel "c" loads baseUrl +
        // "/privacystatement?channel=c".
        if (type == 1) {
            if (webTitle.isEmpty()){
                webTitle="\u7528\u6237\u534f\u8bae";
            }
            setTitleName(webTitle);
            current_url ="/useragreement?channel="+channel;
            binding.webView.loadUrl(NetworkInit.baseUrl+current_url);
        } else if (type == 2) {
            if (webTitle.isEmpty()){
                webTitle="\u9690\u79c1\u653f\u7b56";
            }
            setTitleName(webTitle);
            current_url ="/privacystatement?channel="+channel;
            binding.webView.loadUrl(NetworkInit.baseUrl+current_url);
        } else if (type == 3) {
            if (webTitle.isEmpty()){
                webTitle="\u81ea\u52a8\u7eed\u8d39\u534f\u8bae";
            }
            setTitleName(webTitle);
            current_url ="/subscribeagreement?channel="+channel;
            binding.webView.loadUrl(NetworkInit.baseUrl+current_url);
        }else if (type == 4) {
            if (webTitle.isEmpty()){
                webTitle="\u7528\u6237\u4f7f\u7528\u534f\u8bae";
            }
            setTitleName(webTitle);
            current_url ="/goodsuseagreement?channel="+channel;
            binding.webView.loadUrl(NetworkInit.baseUrl+current_url);
        }else if (type == 99) {
            if (webTitle.isEmpty()){
                webTitle="\u4f1a\u5458\u670d\u52a1\u534f\u8bae";
            }
            setTitleName(webTitle);
            current_url ="/membership_service_greement?channel="+channel;
            binding.webView.loadUrl(NetworkInit.baseUrl+current_url);
        }
        // Logs the combined URL even when no branch matched, in which case it is just baseUrl.
        LogUtils.dTag("\u770b\u770b\u5f53\u524d\u662f\u4ec0\u4e48\u94fe\u63a5",NetworkInit.baseUrl+current_url);
    }



    /**
     * These view callbacks do nothing; the page shown depends only on the URL chosen in onCreate.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void showAgreement(@NonNull AgreementBean agreement) {

    }

    @Override
    public void showArticle(String article) {

    }
}
