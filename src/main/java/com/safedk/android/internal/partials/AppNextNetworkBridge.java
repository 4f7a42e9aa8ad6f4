/*
 * Routes Appnext's URLConnection stream calls, response-code reads and WebView loads through
 * SafeDK logging and CreativeInfoManager, always with the package name "com.appnext". Each stream
 * method opens the real stream and returns whatever CreativeInfoManager.a hands back, so callers
 * may get a different object than the connection produced. An input stream that comes back as an f
 * over an HttpURLConnection is stored in the shared NetworkBridge.a, keyed by its connection. The
 * WebView methods call their hooks first and the real WebView load last.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Class for AppNext network calls. Supports URL connection streams and WebView loads
 */
public class AppNextNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnectionInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        // The URL and header fields are read before getInputStream, so both reach
        // CreativeInfoManager.a together with the stream.
        String url = urlConnectionInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        Map<String, List<String>> headerFields = urlConnectionInstance.getHeaderFields();

        InputStream inputStream = null;
        try {
            inputStream = urlConnectionInstance.getInputStream();
        } catch (Throwable e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }
        // A failed getInputStream is logged and rethrown to the caller, as getInputStream itself
        // would throw it; only a stream that opened reaches the manager.
        InputStream is = CreativeInfoManager.a("com.appnext", url, inputStream, headerFields);
        // Extra tracking happens only when the connection is HTTP and the returned stream is an f;
        // then the pair goes into NetworkBridge.a and the connection is passed to in.a. A plain
        // URLConnection, or any other stream type, is returned as is.
        if (urlConnectionInstance instanceof HttpURLConnection) {
            if (is instanceof f) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnectionInstance + " and stream: " + is);
                f in = (f) is;
                HttpURLConnection connection = (HttpURLConnection) urlConnectionInstance;
                NetworkBridge.a.put(connection, in);
                in.a(connection);
            }
        }
        return is;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // The stream is opened before any logging, so if getOutputStream throws, nothing is logged
        // and the exception goes straight to the caller.
        OutputStream os = urlConnection.getOutputStream();

        String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        return CreativeInfoManager.a("com.appnext", url, os);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection httpUrlConnectionInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = httpUrlConnectionInstance.getResponseCode();

        // Only codes from 200 through 299 take this branch: 204 does, while 304 or 404 skip it.
        // Either way the caller gets only the code, because the result of CreativeInfoManager.a is
        // discarded.
        if (200 <= responseCode && responseCode < 300) {
            String url = httpUrlConnectionInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);

            CreativeInfoManager.a("com.appnext", url, httpUrlConnectionInstance.getInputStream(), httpUrlConnectionInstance.getHeaderFields());
        }
        return responseCode;
    }

    // Webview requests
    public static void webviewLoadUrl(WebView webViewInstance, String urlString) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + urlString + ", WebView address : " + webViewInstance.toString());
        // The request is logged through NetworkBridge before anything else, whatever the
        // configuration says.
        NetworkBridge.logWebviewLoadURLRequest("com.appnext", webViewInstance, urlString);
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.f("com.appnext");
        // A null discovery for com.appnext skips the configuration check, and the load still goes
        // ahead.
        if (adNetworkDiscovery != null) {
            AdNetworkConfiguration adNetworkConfiguration = adNetworkDiscovery.d();
            if (adNetworkConfiguration.b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
                // In this call the second argument is the package name, where
                // webviewLoadDataWithBaseURL passes the page data.
                CreativeInfoManager.a(urlString, "com.appnext", webViewInstance, "com.appnext");
            }
        }
        SafeDKWebAppInterface.a("com.appnext", webViewInstance, urlString);
        // The real load runs last, after SafeDKWebAppInterface.a has received the WebView and URL.
        webViewInstance.loadUrl(urlString);
    }

    public static void webviewLoadDataWithBaseURL(WebView webViewInstance, String baseURL, String data, String myMimeType, String myEncoding, String historyURL) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseURL + ", WebView address : " + webViewInstance.toString());
        // There is no NetworkBridge logging and no configuration check here, so the base URL and
        // raw data always reach CreativeInfoManager.a.
        CreativeInfoManager.a(baseURL, data, webViewInstance, "com.appnext");
        // SafeDKWebAppInterface.a gets the page data rather than the base URL, and it gets it
        // before the real load.
        SafeDKWebAppInterface.a("com.appnext", webViewInstance, data);
        webViewInstance.loadDataWithBaseURL(baseURL, data, myMimeType, myEncoding, historyURL);
    }
}
