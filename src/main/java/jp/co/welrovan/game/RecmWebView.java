/*
 * The WebView and the is_show flag are static, shared across calls and read by the back-key
 * handling. loadurl runs on the UI thread: it creates and adds the view on first use, and later
 * URLs load into that same view. goBack must only be called while the view exists.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The recommendation page: a full-screen WebView over the game. The back key (see
 * MainActivity.dispatchKeyEvent) goes back in its history and, with none left, closes it.
 */
public class RecmWebView {

    public static boolean is_show = false;

    private static WebView webView = null;

    public static void loadurl(final Activity activity, final String url) {
        activity.runOnUiThread(new Runnable() {         // メインスレッドでUI操作
            @Override
            public void run() {
                if (webView == null) {
                    webView = new WebView(activity);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(new WebViewClient());
                    activity.addContentView(webView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
                webView.loadUrl(url);
                is_show = true;
            }
        });
    }

    public static void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        webView = null;
        is_show = false;
    }
}
