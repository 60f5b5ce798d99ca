/*
 * Routes an ad click to the right Android destination. onClick runs a task through TPTaskManager
 * that first tries the URL as a direct deep link. Otherwise based picks a landing category from
 * the URL's shape, and dispatchClick turns that into a market intent, an in-app web view or an APK
 * path. The clicking field blocks a second click until dispatchClick finishes or the deep link
 * opens. The stored application context needs FLAG_ACTIVITY_NEW_TASK on every started activity.
 */
package com.tp.adx.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.tp.adx.sdk.ui.InnerWebViewActivity;
import com.tp.adx.sdk.util.InnerLog;
import com.tradplus.ads.base.TradPlus;
import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.base.common.TPTaskManager;

/**
 * 广告点击逻辑处理类
 */

public class HandleClick {

    public static final String SCHEME_MARKET = "market";
    public static final String HOST_GOOGLE_PLAY = "play.google.com";
    public static final String HOST_ANDROID_MARKET = "market.android.com";
    public static final String PROTOCOL_MARKET = "market://";
    public static final String PATH_DETAILS = "details?";
    public Context context;
    /**
     * Set when onClick accepts a click and cleared when handling ends, so repeated taps while a
     * click is in progress are dropped.
     */
    public boolean clicking;

    public HandleClick(Context context) {
        // Keeps the application context rather than an Activity, which is why every intent below
        // adds FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
    }

    /**
     * 分发广告点击请求
     *
     * @param landingPageCategory 广告类型标识
     * @param landingPageUrl      落地页
     */
    public final void dispatchClick(int landingPageCategory, String landingPageUrl) {
        // Null becomes empty so the startsWith and endsWith checks below cannot throw.
        if (TextUtils.isEmpty(landingPageUrl)) {
            landingPageUrl = "";
        }
        switch (landingPageCategory) {
            case 1:
                if (!landingPageUrl.startsWith("http")) {
                    if (!tryOpenIntent(landingPageUrl)) {
                        openInnerWebView(landingPageUrl);
                    }
                } else {
                    // Google Play 网页链接转换为 market:// 链接
                    boolean isStoreUrl = false;
                    try {
                        if (!TextUtils.isEmpty(landingPageUrl)) {
                            Uri uri = Uri.parse(landingPageUrl);
                            // Only these two exact hosts count as store links; any other http link
                            // goes straight to the web view.
                            isStoreUrl = uri != null && uri.getHost() != null
                                    && (uri.getHost().equals(HOST_GOOGLE_PLAY) || uri.getHost().equals(HOST_ANDROID_MARKET));
                        }
                    } catch (Throwable e) {
                        isStoreUrl = false;
                    }
                    String marketUrl = null;
                    if (isStoreUrl) {
                        try {
                            // If the link has no "details?" part, indexOf gives -1 and substring
                            // throws, so marketUrl stays null and the web view is used.
                            marketUrl = PROTOCOL_MARKET + landingPageUrl.substring(landingPageUrl.indexOf(PATH_DETAILS));
                        } catch (Throwable e) {
                            if (TPDataManager.getInstance().isDebugMode()) {
                                e.printStackTrace();
                            }
                            marketUrl = null;
                        }
                    }
                    if (!TextUtils.isEmpty(marketUrl)) {
                        if (!tryOpenIntent(marketUrl)) {
                            openInnerWebView(landingPageUrl);
                        }
                    } else {
                        openInnerWebView(landingPageUrl);
                    }
                }
                break;
            case 2:
                openInnerWebView(landingPageUrl);
                break;

            case 3:
                InnerLog.i("ADX", "downloadApkOrOpenBrowser: " + TradPlus.invoker().getChinaHandler());
                // APK links are passed to realStartDownloadApp only when a China handler is
                // present; everything else opens in the web view.
                if (TradPlus.invoker().getChinaHandler() != null) {
                    if (TextUtils.isEmpty(landingPageUrl) || !landingPageUrl.endsWith(".apk")) {
                        openInnerWebView(landingPageUrl);
                    } else {
                        realStartDownloadApp(landingPageUrl);
                    }
                } else {
                    openInnerWebView(landingPageUrl);
                }
                break;
            default:
                openInnerWebView(landingPageUrl);
                break;
        }
        // Runs after every branch, releasing the guard set in onClick.
        clicking = false;
    }

    public final void openInnerWebView(String processedUrl) {
        try {

            Intent intent = new Intent(context, InnerWebViewActivity.class);
            intent.putExtra("inner_adx_url", processedUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void realStartDownloadApp(String processedUrl) {
        InnerLog.i("servicedownload", "realStartDownloadApp: ");
    }

    /**
     * Returns false instead of throwing when no activity can handle the link, letting callers fall
     * back to the web view.
     */
    public final boolean tryOpenIntent(final String deepLink) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.setData(Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            // Posts the toast to the main thread because this method can run inside the task
            // started by onClick.
            TPTaskManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Detect that the App Market is not installed and cannot be opened through the App Market.", Toast.LENGTH_LONG).show();
                }
            });
            return false;
        }
    }

    /**
     * 判断apk是否安装
     */
    public boolean isApkInstalled(Context ctx, String url) {
        if (ctx == null || TextUtils.isEmpty(url))
            return false;
        try {
            String packageName = url;
            PackageManager pm = ctx.getPackageManager();
            // The whole url string is looked up as a package name; a NameNotFoundException means
            // false.
            pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onClick(final String deepLinkUrl) {
        // Ignores the click while an earlier one is still being handled.
        if (clicking) {
            return;
        }
        clicking = true;
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                InnerLog.i("ADX", "run: deepLinkUrl ： " + deepLinkUrl);
                // The deep link is only tried when isApkInstalled finds a package with the same
                // name as the URL string.
                if (!TextUtils.isEmpty(deepLinkUrl) && isApkInstalled(context, deepLinkUrl)) {
                    InnerLog.i("ADX", "run: replace url ： " + deepLinkUrl);
                    if (openDeepLink(context, deepLinkUrl)) {
                        InnerLog.i("ADX", "run: openDeepLink ：");
                        // The guard is cleared here because dispatchClick, which normally clears
                        // it, is skipped on this path.
                        clicking = false;
                        return;
                    }
                    InnerLog.i("ADX", "run: openDeepLink else ：");
                }


                based(deepLinkUrl);
            }
        });


    }

    private boolean openDeepLink(Context context, String linkUrl) {
        try {

            if (!TextUtils.isEmpty(linkUrl)) {

                Uri uri = Uri.parse(linkUrl);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

        } catch (Throwable e) {
            InnerLog.v(e.getMessage());
        }

        return false;
    }

    private void based(String url) {
        //按链接类型分发点击
        if (url.contains("mark")) {
            dispatchClick(1, url);
        } else if (url.endsWith(".apk")) {
            dispatchClick(3, url);
        } else if (!url.startsWith("http")) {
            dispatchClick(2, url);
        } else {
            dispatchClick(1, url);
        }

    }


}
