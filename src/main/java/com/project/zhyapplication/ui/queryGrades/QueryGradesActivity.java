/*
 * Opens a remote web page inside a web view, showing a loading popup until the page finishes.
 * After loading, it injects JavaScript that removes the page's last navigation bar element, so the
 * activity's own title bar is the one left at the top. The title bar's left button closes the
 * activity.
 */
package com.project.zhyapplication.ui.queryGrades;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.project.zhyapplication.databinding.ActivityQueryGradesBinding;

public class QueryGradesActivity extends BaseActivity<ActivityQueryGradesBinding, NullViewModel> {
    @Override
    public ActivityQueryGradesBinding getViewBinding() {
        return ActivityQueryGradesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });

        handleWebView();
    }

    private void handleWebView(){
        // The popup is shown before loading starts and is dismissed only in onPageFinished below.
        BasePopupView popLoading = new XPopup.Builder(this).asLoading("加载中").show();
        WebSettings webSettings = viewbinding.queryGradesWebView.getSettings();
        //允许执行JS
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it is stale and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
        webSettings.setAllowFileAccess(true); //加载文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持js打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置字符编码

        // The client is set before the loadUrl call below so that the first page's onPageFinished
        // reaches this handler and dismisses the popup.
        viewbinding.queryGradesWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                //隐藏顶部标题栏 注入JS
                view.loadUrl("javascript:function hideOther() {" +
                        "var headers = document.getElementsByClassName('mui-bar-nav');" +
                        "var lastHeader = headers[headers.length-1];lastHeader.remove();" +
                        "}");
                // This second javascript: URL calls the function defined just above, so the two
                // loads must run in this order.
                view.loadUrl("javascript:hideOther();");
                popLoading.dismiss();
                super.onPageFinished(view, url);
            }
        });
        viewbinding.queryGradesWebView.loadUrl("https://cnse.e-cqs.cn/info-pub/pubh5");
    }

    @Override
    protected void observers() {

    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
