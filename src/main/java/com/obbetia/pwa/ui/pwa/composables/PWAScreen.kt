/*
 * Shows a web app in a WebView inside a Compose Scaffold, loading the state's url with its extra
 * headers and exposing the state's native interface object to page scripts. A remembered view
 * client keeps main-frame navigation to other origins out of the WebView and hands it to the
 * system. A chrome client answers requests to open a window with a second WebView. A launched
 * effect collects the effect flow, passing navigation effects to the caller and showing toast
 * messages. When the WebView leaves composition, its browsing data and the app's web storage and
 * cookies are wiped.
 */
package com.obbetia.pwa.ui.pwa.composables

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.AccompanistWebChromeClient
import com.obbetia.designsystem.components.AccompanistWebViewClient
import com.obbetia.designsystem.components.WebView
import com.obbetia.designsystem.components.rememberWebViewState
import com.obbetia.pwa.ui.pwa.PWAContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PWAScreen(
    state: PWAContract.State,
    effectFlow: Flow<PWAContract.Effect>?,
    onNavigationRequested: (navigationEffect: PWAContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // Kept across recompositions so the main view and every popup view share one client instance.
    val webClient = remember {
        // The web view has the app's bridge: a page of another origin than the one opened goes to the
        // system instead
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val page = Uri.parse(this.state.url)
                if (!request.isForMainFrame || (request.url.scheme == page.scheme && request.url.authority == page.authority)) {
                    return false
                }
                try {
                    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, request.url), null)
                } catch (e: ActivityNotFoundException) {
                    // No app can open this page
                }
                // Returning true stops the WebView from loading the URL, even when no app could
                // open it.
                return true
            }
        }
    }
    // With a constant key, this starts once when the screen enters composition and is cancelled
    // when it leaves. A null flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is PWAContract.Effect.Navigation -> onNavigationRequested(effect)
                is PWAContract.Effect.ShowToast -> context.showToast(effect.message, Toast.LENGTH_SHORT)
            }
        }?.collect()
    }
    Scaffold { paddingValues ->
        val webViewState = rememberWebViewState(
            url = state.url,
            additionalHttpHeaders = state.additionalHttpHeaders,
        )
        val modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
        // Created again on each recomposition of the Scaffold content, unlike the remembered view
        // client.
        val chromeClient = object : AccompanistWebChromeClient() {
            // Pages opening a new window get a fresh WebView configured like the main one,
            // without the native interface or file and content access
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?,
            ): Boolean {
                val newWebView = WebView(context)
                newWebView.apply {
                    fitsSystemWindows = true
                    webViewClient = webClient
                    settings.apply {
                        javaScriptEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        useWideViewPort = true
                        domStorageEnabled = true
                        cacheMode = WebSettings.LOAD_DEFAULT
                        loadWithOverviewMode = true
                        allowContentAccess = false
                        allowFileAccess = false
                    }
                }
                // Passing this chrome client on means windows opened from a popup are handled the
                // same way.
                newWebView.webChromeClient = this
                // The transport in the message hands the new view to the opener, and sending the
                // message completes the window creation.
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }
        }
        // Page scripts reach the native interface under the name Android. Only the main view gets
        // this interface, zoom support, and file and content access.
        WebView(
            state = webViewState,
            modifier = modifier,
            onCreated = { webView ->
                webView.addJavascriptInterface(state.pwaInterface, "Android")
                webView.settings.apply {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    loadWithOverviewMode = true
                    allowContentAccess = true
                    allowFileAccess = true
                }
                webView.setDownloadListener { url, _, _, _, _ ->
                    try {
                        ContextCompat.startActivity(
                            context,
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            null
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No app can handle this download
                    }
                }
            },
            onDispose = { webView ->
                webView.apply {
                    clearHistory()
                    clearCache(true)
                    clearFormData()
                    clearSslPreferences()
                    // Web storage and the cookie manager are process-wide, so deleting their data
                    // here also affects any other WebView in the app.
                    val webManager = WebStorage.getInstance()
                    webManager.deleteAllData()
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookies(null)
                    // Flushing writes the cookie removal to storage right away.
                    cookieManager.flush()
                }
            },
            client = webClient,
            chromeClient = chromeClient
        )
    }
}
