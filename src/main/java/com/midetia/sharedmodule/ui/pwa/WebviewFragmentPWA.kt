/*
 * Hosts a web app inside a WebView and bridges its messages to the rest of the app. Each time the
 * view starts, initView picks the URL and page type from the arguments or a pending service
 * request and copies the session token into the view model. It then loads the page through
 * loadWebView with an auth header. The page's JSON messages reach FormJavascriptInterface, which
 * dispatches on viewModel.pwaType and hands each action to
 * ShareModulesService.moduleCommunication. File uploads pass from onShowFileChooser to
 * onActivityResult through the uploadMessage callback, and onDestroy wipes WebView data and
 * cookies.
 */
package com.midetia.sharedmodule.ui.pwa

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController

import com.obbetia.common.datastore.SessionManager
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.data.model.ResponseModelPWA
import com.midetia.sharedmodule.data.model.ResponseModelPWAServiceHistory
import com.midetia.sharedmodule.data.model.ServiceDetailsResponseModelPWA
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.databinding.SharedWebviewPwaLayoutBinding
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ServiceRequestData
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.loaderInstance
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.showLoader
import com.midetia.sharedmodule.utils.showToast
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint
import com.midetia.sharedmodule.BaseFragment

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that configures the WebView once its view is set up and reloads the page only when it
 * first reaches STARTED.
 */
@AndroidEntryPoint(BaseFragment::class)
class WebviewFragmentPWA : Hilt_WebviewFragmentPWA<SharedWebviewPwaLayoutBinding>(R.layout.shared_webview_pwa_layout) {

    /**
     * Set in initView before any other member reads it; loadWebView, the bridge and onDestroy all
     * reach the WebView through it.
     */
    lateinit var mBinding: SharedWebviewPwaLayoutBinding

    @Inject lateinit var sessionManager: SessionManager

    /**
     * Pending WebView file-chooser callback; at most one is held, and it is cleared after it
     * receives a result so it is never invoked twice.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Mirrors viewModel.pwaType after initView runs; message dispatch reads the view model's copy,
     * not this field.
     */
    var pwaType: String = "OTHER"
    /**
     * Request code that ties the chooser intent started in onShowFileChooser to the result handled
     * in onActivityResult.
     */
    val REQUEST_SELECT_FILE = 100

    private val viewModel: OldPWAViewModel by viewModel()


    /**
     * Builds UserDetails from the stored session, turning the string user id into an Int: "42"
     * becomes 42, while a non-numeric or empty id becomes 0 rather than throwing.
     */
    private fun getProfileDetails() : UserDetails =
        sessionManager.getUserSession().run {
            UserDetails(
                firstName,
                userToken,
                userId.toIntOrNull() ?: 0,
                contactNo,
                email
            )
        }

    /**
     * Sets up the WebView and bridge on every view creation, but defers the URL choice and loading
     * to the STARTED state.
     */
    override fun initView(binding: SharedWebviewPwaLayoutBinding) {
        mBinding = binding
        // Tells the host module to change the bottom navigation state, passing true, while this
        // page is shown.
        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE, true)

        // JavaScript and DOM storage are required for the bridge and the web app; file and content
        // access let the page read local content.
        mBinding.webViewPwa.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadWithOverviewMode = true
            allowContentAccess = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
            setSupportMultipleWindows(true)
        }

        mBinding.webViewPwa.fitsSystemWindows = true

        // Exposes messageHandlers to page scripts under the name "Android", so the page calls it
        // with a JSON string.
        mBinding.webViewPwa.addJavascriptInterface(
            FormJavascriptInterface(requireContext()),
            "Android"
        );

        viewLifecycleOwner.lifecycleScope.launch {
            // Once for the view, when it first starts: a return from the background or the file chooser keeps the page
            withStarted {
                try {
                    // A pending service request id overrides the argument URL, sending the page to
                    // that request's reschedule confirmation.
                    if (ServiceRequestData?.serviceRequestId == null) {
                        // If no URL argument is passed, the view model keeps its earlier value, so
                        // a recreated view reopens the same page.
                        viewModel.loadURL =
                            arguments?.getString("load_web_view_url")
                                ?: viewModel.loadURL
                    } else {
                        viewModel.loadURL =
                            "https://service.app-host.example/service-booking/${ServiceRequestData.serviceRequestId}/reschedule-confirmation"
                    }
                    viewModel.pwaType =
                        arguments?.getString("load_web_view_type")
                            ?: viewModel.pwaType
                    pwaType = viewModel.pwaType
                    // Copies the session token and numeric user id into the view model;
                    // loadWebView later sends the token as the Authorization header.
                    getProfileDetails().apply {
                        viewModel.token = token
                        viewModel.userId = userId
                    }


                    // Without a connection only a toast is shown and nothing is loaded, so the
                    // WebView stays blank until the view is started again.
                    if (viewModel.hasInternet()) {
                        loadWebView()
                    } else {
                        showToast("Please check your internet connection")
                    }
                } catch (ex: Exception) {
                    // Any failure while reading arguments, session or URL is logged as a non-fatal
                    // instead of crashing the fragment.
                    logNonFatalToFireBaseCrashlytics(ex)
                }
            }
        }
    }

    /**
     * Delivers the chooser result to the page; parseResult gives the selected URIs, or null when
     * the user cancels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_FILE) {
            // A result with no pending callback is ignored, for example one that arrives after the
            // chooser already failed to open.
            if (uploadMessage == null) return
            uploadMessage?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            // Cleared so the next chooser request starts fresh and this callback is not invoked a
            // second time.
            uploadMessage = null
        }
    }


    /**
     * Installs both clients before loading, so the first navigation and the first progress events
     * already go through them.
     */
    private fun loadWebView() {
        mBinding.webViewPwa.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Only the opened page's origin loads here, where the app's bridge is; another goes to the system
                val url = request?.url!!
                // Compares against the URL the fragment opened: a link on https with the same host
                // and port stays in the WebView, while a different host or scheme goes to an
                // external app.
                val page = Uri.parse(viewModel.loadURL)
                if (url.scheme == page.scheme && url.authority == page.authority) {
                    // Reloads the link in the same WebView without the extra headers that
                    // loadWebView adds to the first request.
                    view?.loadUrl(url.toString())
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: ActivityNotFoundException) {
                        // No app can open this page
                    }
                }

                // Returning true in both branches means the WebView never loads the link on its
                // own.
                return true
            }


        }
        // Drives the shared loader from page progress and forwards file-input requests to the
        // system chooser.
        mBinding.webViewPwa.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Shows the loader only if it is not already up and the page is still loading, for
                // example at progress 40; when progress reaches 100 it is dismissed.
                if (loaderInstance != true && newProgress != 100) {
                    // Skips showing the loader when the fragment is detached or its activity is
                    // finishing or destroyed, since requireActivity would fail.
                    if (activity != null && activity?.isFinishing != true && activity?.isDestroyed != true) {
                        showLoader(requireActivity(), false)
                    }
                } else if (newProgress == 100) {
                    dismissLoader()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A newer request replaces an unanswered one; the old callback gets null so the
                // page's earlier file input is released.
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }

                uploadMessage = filePathCallback

                // The intent reflects the page's accept types and options from fileChooserParams.
                val intent = fileChooserParams.createIntent()
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE)
                } catch (e: ActivityNotFoundException) {
                    // On failure the callback is dropped and false is returned, so the WebView
                    // handles the request as not taken.
                    uploadMessage = null
                    logEventsToFireBaseAnalytics("pwa_file_explorer_open_error")
                    Toast.makeText(requireContext(), "Cannot open file chooser", Toast.LENGTH_LONG).show()
                    return false
                }
                return true
            }
        }

        // Headers apply only to this initial load of viewModel.loadURL.
        val headerMap = HashMap<String, String>()
        headerMap["Authorization"] = viewModel.token
        headerMap["X-Request-Source"] = "ATHER_APP"
        mBinding.webViewPwa.loadUrl(viewModel.loadURL, headerMap)
    }

    /**
     * Clears history, cache, form data, SSL choices, web storage and cookies; WebStorage and
     * CookieManager are process-wide, so other WebViews in the app lose their data too.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.webViewPwa.clearHistory()
        mBinding.webViewPwa.clearCache(true)
        mBinding.webViewPwa.clearFormData()
        mBinding.webViewPwa.clearSslPreferences()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        // Flushes so the cookie removal is written to storage instead of staying only in memory.
        CookieManager.getInstance().flush()
    }

    /**------ Java Script Interface -------**/
    inner class FormJavascriptInterface(
        val context: Context
    ) {
        /**
         * Called by the WebView on a background thread, not the main thread, which is why
         * navigation calls below are launched on Dispatchers.Main.
         */
        @JavascriptInterface
        fun messageHandlers(receiveData: String) {
            try {
                Log.d("PWA", "messageHandlers: $receiveData")


                // The page type chosen in initView decides which JSON model parses the message and
                // which actions are accepted; unknown types or actions are ignored.
                when (viewModel.pwaType) {
                    "OTHER" -> {
                        // Parsing or dispatch failures fall through to the catch below, which logs
                        // them and drops the message.
                        val responseData = Gson().fromJson(receiveData, ResponseModelPWA::class.java)
                        // Each branch compares against the lowercase literal, so a type of "pay"
                        // matches while "PAY" does not.
                        when (responseData.type) {
                            "PAY".lowercase() -> {
                                // Pay API
                                responseData?.data?.let {
                                    val bundle = Bundle()
                                    // Public pod payments need an order id: podType "Public" with
                                    // paymentOrderID "X" sends publicPayment, the order id and the
                                    // amount; otherwise a non-empty sessionUUID is sent, and with
                                    // neither nothing happens.
                                    if (it.podType?.lowercase() == "PUBLIC".lowercase() && !it.paymentOrderID.isNullOrEmpty()) {
                                        bundle.putBoolean("publicPayment", true)
                                        bundle.putString("paymentOrderId", it.paymentOrderID)
                                        bundle.putString("paymentAmount", it.amount)

                                        // The lowercased podType goes with the bundle so the
                                        // receiver can tell the payment kinds apart.
                                        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_PAY, Pair(it.podType?.lowercase(), bundle))
                                    } else if (!it.sessionUUID.isNullOrEmpty()) {
                                        bundle.putString("sessionUUId", it.sessionUUID)
                                        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_PAY, Pair(it.podType?.lowercase(), bundle))
                                    }
                                }
                            }
                            "BACK".lowercase() -> {
                                // Uses the fragment's lifecycleScope, since view lifecycle access
                                // is not used from this background thread.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    findNavController().popBackStack()
                                }
                            }

                            "UNAUTHORIZED".lowercase() -> {
                                // Leaves it to the host module to handle an expired or rejected
                                // session.
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_UNAUTHORIZED)
                            }
                            "TARGETSCREEN".lowercase() -> {
                                // Only "profile" is forwarded to the host and only "subscriptions"
                                // closes the page; any other screen value is ignored.
                                val targetScreen = responseData?.data?.screen
                                when (targetScreen) {
                                    "profile" -> {
                                        ShareModulesService.moduleCommunication?.onProcess(
                                            ModuleOperations.WEB_VIEW_TARGET_SCREEN,
                                            responseData?.data?.screen
                                        )
                                    }
                                    "subscriptions" -> {
                                        //Exit from the page
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            findNavController().popBackStack()
                                        }
                                    }
                                }
                            }
                        }

                    }
                    "SUBSCRIPTIONS" -> {
                        // Same model as the OTHER branch, but here BACK exits the web app through
                        // the host instead of popping the nav back stack.
                        val responseData = Gson().fromJson(receiveData, ResponseModelPWA::class.java)
                        when (responseData.type) {
                            "BACK".lowercase() -> {
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_EXIT_PWA)
                            }
                            "UNAUTHORIZED".lowercase() -> {
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_UNAUTHORIZED)
                            }
                            "TARGETSCREEN".lowercase() -> {
                                val targetScreen = responseData?.data?.screen
                                when (targetScreen) {
                                    "subscriptions" -> {
                                        //Exit from the page
                                        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_EXIT_PWA)
                                    }
                                }
                            }

                            "CALL".lowercase() -> {

                                // Passes the whole parsed response, unlike the service pages,
                                // which pass only the contact string.
                                responseData?.let {
                                    ShareModulesService.moduleCommunication?.onProcess(
                                        ModuleOperations.WEB_VIEW_CALL,
                                        it
                                    )
                                }

                            }
                        }
                    }

                    "SERVICE_HISTORY" -> {
                        // Service history messages use their own model; BACK sends the WebView
                        // itself so the host can act on its history.
                        val responseData =
                            Gson().fromJson(receiveData, ResponseModelPWAServiceHistory::class.java)
                        when (responseData.type) {
                            "BACK".lowercase() -> {

                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_BACK,mBinding.webViewPwa)
                            }
                            "UNAUTHORIZED".lowercase() -> {
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_UNAUTHORIZED)
                            }
                            "CALL".lowercase() -> {

                                // PWA number
                                responseData?.let {
                                    // Calls only when data and contact are both present; a missing
                                    // contact silently does nothing.
                                    it.data?.let { data ->
                                        data.contact?.let { number ->
                                            ShareModulesService.moduleCommunication?.onProcess(
                                                ModuleOperations.WEB_VIEW_CALL,
                                                number
                                            )
                                        }
                                    }
                                }

                            }
                            "WHATSAPP".lowercase() -> {

                                // PWA whatsapp URL
                                responseData?.let {
                                    // Forwards only the URL string, and only when it is present.
                                    it?.data?.let { data ->
                                        data.url?.let { data ->
                                            ShareModulesService.moduleCommunication?.onProcess(
                                                ModuleOperations.WEB_VIEW_WHATSAPP,
                                                data
                                            )
                                        }
                                    }
                                }

                            }
                            "OPEN_MAP".lowercase() -> {


                                // PWA Open Map
                                responseData?.let {
                                    // Parses the raw message again as the service-details model,
                                    // so the map handler gets the same type from both service page
                                    // types.
                                    val responseTypeData = Gson().fromJson(receiveData, ServiceDetailsResponseModelPWA::class.java)

                                    ShareModulesService.moduleCommunication?.onProcess(
                                        ModuleOperations.WEB_VIEW_OPEN_MAP,
                                        responseTypeData
                                    )
                                }

                            }
                            "DOWNLOAD".lowercase() -> {


                                // Invoice Downloads
                                responseData?.let {

                                    // Forwards the whole service-history response for the invoice
                                    // download.
                                    ShareModulesService.moduleCommunication?.onProcess(
                                        ModuleOperations.WEB_VIEW_DOWNLOAD_INVOICE,
                                        it
                                    )
                                }

                            }
                        }
                    }
                    "SERVICE_DETAILS" -> {
                        // Unlike the other page types, this one has no UNAUTHORIZED branch, so
                        // that message is ignored here.
                        val responseData =
                            Gson().fromJson(receiveData, ServiceDetailsResponseModelPWA::class.java)
                        when (responseData.type) {
                            "BACK".lowercase() -> {

                                // BACK leaves the web app through the host, the same as for
                                // subscriptions.
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.WEB_VIEW_EXIT_PWA)
                            }
                            "CALL".lowercase() -> {

                                // PWA number
                                responseData?.let {
                                    // Sends the contact number only when both data and contact are
                                    // present.
                                    it.data?.let { data ->
                                        data.contact?.let { number ->
                                            ShareModulesService.moduleCommunication?.onProcess(
                                                ModuleOperations.WEB_VIEW_CALL,
                                                number
                                            )
                                        }
                                    }
                                }

                            }
                            "OPEN_MAP".lowercase() -> {

                                // PWA Open Map
                                responseData?.let {
                                    // The already parsed service-details response is forwarded as
                                    // is, with no second parse.
                                    ShareModulesService.moduleCommunication?.onProcess(
                                        ModuleOperations.WEB_VIEW_OPEN_MAP,
                                        it
                                    )
                                }

                            }
                            "WHATSAPP".lowercase() -> {

                                // PWA whatsapp URL
                                responseData?.let {
                                    // Forwards the URL string only when it is present; otherwise
                                    // nothing is sent.
                                    it?.data?.let { data ->
                                        data.url?.let { data ->
                                            ShareModulesService.moduleCommunication?.onProcess(
                                                ModuleOperations.WEB_VIEW_WHATSAPP,
                                                data
                                            )
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }catch(ex : Exception){
                // Covers every page type: a malformed or unexpected message is logged as a
                // non-fatal and never reaches the page or crashes the app.
                logNonFatalToFireBaseCrashlytics(ex)
            }
        }
    }
}
