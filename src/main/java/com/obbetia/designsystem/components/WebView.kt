package com.obbetia.designsystem.components

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A Compose host for an Android [WebView] (in the manner of Accompanist's web view): the page named
 * by [state] is loaded with its extra headers, back presses go back in the page history while
 * [captureBackPresses] and the page can go back, and [onDispose] runs when the view leaves.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    val webView = state.webView
    BackHandler(captureBackPresses && state.canGoBack) {
        webView?.goBack()
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                onCreated(this)
                client.state = state
                chromeClient.state = state
                webViewClient = client
                webChromeClient = chromeClient
                state.webView = this
                state.loadedUrl = null
            }
        },
        update = { view ->
            val url = state.url
            if (url != state.loadedUrl) {
                state.loadedUrl = url
                view.loadUrl(url, state.additionalHttpHeaders)
            }
        },
        onRelease = { view ->
            onDispose(view)
            state.webView = null
        },
    )
}

/** What the [WebView] shows and how far the page has got. */
@Stable
class WebViewState(url: String, additionalHttpHeaders: Map<String, String>) {
    var url: String by mutableStateOf(url)
    var additionalHttpHeaders: Map<String, String> by mutableStateOf(additionalHttpHeaders)

    /** URL of the page currently shown (after redirects). */
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var isLoading: Boolean by mutableStateOf(false)
        internal set
    var loadingProgress: Float by mutableStateOf(0f)
        internal set
    var pageTitle: String? by mutableStateOf(null)
        internal set
    var canGoBack: Boolean by mutableStateOf(false)
        internal set
    val errorsForCurrentRequest = mutableStateListOf<WebResourceError>()

    internal var loadedUrl: String? = null
    internal var webView: WebView? = null
}

@Composable
fun rememberWebViewState(
    url: String,
    additionalHttpHeaders: Map<String, String> = emptyMap(),
): WebViewState = remember { WebViewState(url, additionalHttpHeaders) }.apply {
    this.url = url
    this.additionalHttpHeaders = additionalHttpHeaders
}

/** Keeps the [WebViewState] up to date; subclass it for more page handling. */
open class AccompanistWebViewClient : WebViewClient() {
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.isLoading = true
        state.errorsForCurrentRequest.clear()
        state.pageTitle = null
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.isLoading = false
        state.loadingProgress = 1f
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        state.canGoBack = view.canGoBack()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null) state.errorsForCurrentRequest.add(error)
    }
}

/** Keeps the page title and loading progress of the [WebViewState]. */
open class AccompanistWebChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        state.loadingProgress = if (state.isLoading) newProgress / 100f else 1f
    }
}
