/*
 * Shows a back-camera preview with frame analysis and turns a scanned code into one details
 * request, then into navigation or an error dialog. onAttach builds the view model and the
 * permission launcher, initView keeps the binding and watches the network, and onStart (through
 * init) rebuilds the analyzer, executor and camera provider future, wires the buttons, checks
 * permission and collects qrScanDetailsState. The camera is bound only when startCameraScanning
 * adds cameraProviderCallBack as a listener on the future, which then runs bindPreview. Decoded
 * text comes back through getBarcodeData, where isApiCalled lets only one request run;
 * handleStatus, navigation or a dialog click clears it.
 */
package com.midetia.scancharge.view.ui.scan

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.util.Size
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.ScanFragmentCameraxBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.ScanService
import com.midetia.scancharge.view.ui.activity.AtherScanActivity
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.dialog.DialogChargerErrorFragment
import com.midetia.sharedmodule.interfaces.DialogClickEvent
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ButtonClick
import com.midetia.sharedmodule.utils.CustomDialog
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.checkHasPermission
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.dismissToast
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.openSettingsPermissionPage
import com.midetia.sharedmodule.utils.showLoader
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.midetia.sharedmodule.BaseFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt supplies the Hilt_ScanFragment base built on BaseFragment for this binding type, and
 * implementing BarcodeInterface lets the analyzer report decoded text through getBarcodeData.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScanFragment :
    Hilt_ScanFragment<ScanFragmentCameraxBinding>(R.layout.scan_fragment_camerax), BarcodeInterface {
    /**
     * Assigned in onAttach, so any use before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ScanQRCodeViewModel
    /**
     * Torch state is tracked here and not read back from the camera; only the flash button's click
     * listener flips it.
     */
    private var isFlashLightON: Boolean = false
    /**
     * Gate for getBarcodeData: set when a request starts and cleared by handleStatus when a UUID
     * is empty, by a successful navigation, or by any click in the error dialog.
     */
    private var isApiCalled: Boolean = false
    private var cameraPermissionDialog: Dialog? = null
    /**
     * Replaced on every init and again in the offline branch of the network observer, so the
     * callback always reads the latest future.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraExecutor: ExecutorService? = null
    /**
     * Runs once the provider future completes and binds the use cases; it does nothing until
     * startCameraScanning registers it as a listener.
     */
    private var cameraProviderCallBack: Runnable? = null
    private var analyzer: MyImageAnalyzer? = null
    private var token: String? = null
    /**
     * Set by the first bindPreview and cleared in onPause, so a later bindPreview binds the use
     * cases again.
     */
    private var camera: Camera? = null
    /**
     * Kept so init can cancel the previous collector; without it each onStart would add another
     * collector on the same state.
     */
    private var qrStateJob: Job? = null
    private lateinit var mPermissionResult: ActivityResultLauncher<String>
    private lateinit var mBind: ScanFragmentCameraxBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as AtherScanActivity).setModulesConfig()
        // ShareModulesService.dataStore must be set before attach, because the !! throws
        // NullPointerException when it is null.
        viewModel = ViewModelProvider(
            this,
            CustomViewModelFactory(
                CallKmmMethod(requireContext(), MapperMargarita(), MapperCosmopolitan(), MapperCoffee()),
                StandardDispatcherProvider(),
                CommonDataStore(ShareModulesService.dataStore!!),
                ShareModulesService.isNetwork
            )
        )[ScanQRCodeViewModel::class.java]
        // Registered in onAttach, before the fragment starts, as the Activity Result API requires.
        // A grant starts the camera and a denial hides it; either way the flag is saved, so the
        // description dialog is not offered again.
        mPermissionResult = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it) {
                startCameraScanning()
            } else {
                changeViewVisibility(false)
            }
            lifecycleScope.launch {
                viewModel.dataStore.saveBooleanValue(
                    PreferenceKeys.CAMERA_PERMISSION_DIALOG_SHOWN, true
                )
            }
        }
        // Copies the host activity's user details into the data store in a coroutine, without
        // waiting for it to finish.
        saveUserDetails()
    }

    private fun saveUserDetails() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val userDetails = (activity as AtherScanActivity).getUserDetails()
        lifecycleScope.launch {
            viewModel.dataStore.storeUserDetails(userDetails)
        }
    }

    fun changeViewVisibility(isPermissionEnabled: Boolean) {
        // Sets the binding variable the layout reads to switch between the camera view and the
        // permission prompt.
        mBind.isPermissionEnabled = isPermissionEnabled
    }

    /**
     * Announces the bottom navigation state and asks for a connectivity check before keeping the
     * binding and reading the token that getBarcodeData requires.
     */
    override fun initView(binding: ScanFragmentCameraxBinding) {
        ShareModulesService.moduleCommunication?.onProcess(
            ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE, Pair(true, true)
        )
        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.CHECK_INTERNET_CONNECTIVITY)
        mBind = binding
        mBind.isPermissionEnabled = true
        token = ScanService.token
        // Every network change clears the analyzer's dataBarcode; going offline also builds a
        // fresh future and callback, but adds no listener, so nothing is bound until
        // startCameraScanning runs.
        viewModel.network.observe(viewLifecycleOwner) { isNetwork ->
            if (isNetwork) {
                analyzer?.dataBarcode = ""
            } else {
                analyzer?.dataBarcode = ""
                cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
                cameraProviderCallBack = Runnable {
                    cameraProviderFuture?.let {
                        val cameraProvider = it.get()
                        cameraProvider?.let { provider -> bindPreview(provider) }
                    }
                }
            }
            // Deferred by 50 ms on the overlay's queue, so the viewfinder is set after the
            // observer's other work.
            mBind.overlay.postDelayed({
                mBind.overlay.setViewFinder(mBind.barcodeLine)
            }, 50)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment recreates the analyzer, executor,
        // future and result collector.
        init()
    }

    private fun init() {
        analyzer =
            MyImageAnalyzer(requireActivity().supportFragmentManager, this).also { it.dataBarcode = "" }
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderCallBack = Runnable {
            cameraProviderFuture?.let {
                val cameraProvider = it.get()
                bindPreview(cameraProvider)
            }
        }

        // Seeds Initial, so the new collector's first value dismisses any loader left showing.
        viewModel.qrScanDetailsState.value = Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.QRData())

        mBind.imgQRFlashLight.setOnClickListener {
            logEventsToFireBaseAnalytics("ag_QR_FlashButton_Clicked")
            // The toggle does nothing until a camera is bound or when it has no flash unit; the
            // icon follows isFlashLightON.
            camera?.let {
                if (it.cameraInfo.hasFlashUnit()) {
                    if (isFlashLightON) {
                        isFlashLightON = false
                        it.cameraControl.enableTorch(false)
                        mBind.imgQRFlashLight.setImageResource(R.drawable.ic_torch_light_off)
                    } else {
                        isFlashLightON = true
                        mBind.imgQRFlashLight.setImageResource(R.drawable.ic_torch_light_on)
                        it.cameraControl.enableTorch(true)
                    }
                }
            }
        }

        mBind.imgQRQuestion.setOnClickListener {
            logEventsToFireBaseAnalytics("ag_QR_QuestionIcon_Clicked")
            ShareModulesService.moduleCommunication?.onProcess(
                ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE,
                true
            )
            Navigation.findNavController(it).navigate(R.id.chargingConnectionInfo)
        }

        mBind.btnTurnOnCamera.setOnClickListener {
            openSettingsPermissionPage(requireActivity())
        }

        mBind.cslLearnMore.setOnClickListener {
            ScanService.scanListeners?.onClick(ModuleNavigation.LEARN_MORE)
        }
        // Permission is checked before the collector starts, so the camera may already be bound
        // when results begin to arrive.
        checkCameraPermission()

        qrStateJob?.cancel()
        // Each handled result is reset to Initial, which makes the collector run again and dismiss
        // the loader shown by getBarcodeData.
        qrStateJob = lifecycleScope.launch {
            viewModel.qrScanDetailsState.collect { result ->
                when (result) {
                    is Result.Initial -> dismissLoader()
                    is Result.Success -> {
                        // The unchecked cast throws ClassCastException if the success payload is
                        // any type other than QRData.
                        val qrData = result.data as QRData
                        handleStatus(qrData)
                        viewModel.qrScanDetailsState.value =
                            Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.QRData())
                    }
                    is Result.Loading -> {}
                    is Result.Failure -> {
                        logEventsToFireBaseAnalytics("ag_API_QRScan_Fail")
                        // A 401 goes to the shared apiFailure handling; any other error code
                        // passes "FAILURE", which falls through to the invalid QR dialog.
                        if (result.message.errorCode == 401) {
                            apiFailure(
                                result,
                                this@ScanFragment,
                                "Something went wrong, please try again after sometime."
                            )
                        } else {
                            checkChargerStatus("FAILURE")
                        }
                        viewModel.qrScanDetailsState.value =
                            Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.QRData())
                    }
                }
            }
        }
    }

    /**
     * Without permission, the saved flag is read as a flow that keeps being collected. After the
     * launcher saves true, this collector runs again: it hides the camera only if permission is
     * still missing. Any exception thrown while reading is logged and not shown.
     */
    private fun checkCameraPermission() {
        if (!checkHasPermission(requireContext(), Manifest.permission.CAMERA)) {
            lifecycleScope.launch {
                try {
                    viewModel.dataStore.getBooleanValue(
                        PreferenceKeys.CAMERA_PERMISSION_DIALOG_SHOWN
                    )?.collect { showDialog ->
                        // The description dialog was already shown once: only hide the camera view
                        if (showDialog) {
                            if (!checkHasPermission(requireContext(), Manifest.permission.CAMERA)) {
                                changeViewVisibility(false)
                            }
                        } else {
                            // The first time permission is missing, the explanation dialog is
                            // built so the user can ask for permission from it.
                            showPermissionDescription()
                        }
                    }
                } catch (e: Exception) {
                    logNonFatalToFireBaseCrashlytics(e)
                }
            }
        } else {
            // Permission is already granted, so the description step is skipped.
            startCameraScanning()
        }
    }

    fun handleStatus(qrData: QRData) {
        // Stored so that a PROCEED_TO_PAYMENT click in the error dialog can pass this session to
        // the payment screen.
        viewModel.sessionUUId.value = qrData.sessionUUID

        // The checks run in order: a blocked user first, then pending payment, then pod status.
        // Pod status is read only when all three UUIDs are set; if any is empty, nothing is shown
        // and isApiCalled is cleared so a later scan can run.
        if (!qrData.isUserAllowedToCharge) {
            callChargerErrorPage(
                qrData.errorTitle,
                qrData.errorMessage,
                R.drawable.ic_invalid_qr_code,
                true
            )
        } else if (qrData.isPaymentPending) {
            val title = getString(R.string.payment_pending)
            // The pending amount is formatted into the message, and isButton is false only for
            // this dialog.
            val description = resources.getString(R.string.payment_pending_msg, qrData.pendingAmount)
            callChargerErrorPage(title, description, R.drawable.ic_scan_payment_pending, false)
        } else if (
            qrData.dbUUID.isNotEmpty() &&
            qrData.podUUID.isNotEmpty() &&
            qrData.locationUUID.isNotEmpty()
        ) {
            // Only AVAILABLE navigates; any status not listed, including null if the type allows
            // it, shows the not-working dialog.
            when (qrData.podStatusMsg) {
                PointStatus.AVAILABLE -> navigateToChargingFragment(qrData)
                PointStatus.IN_USE -> checkChargerStatus("CHARGING_IN_PROGRESS")
                PointStatus.CLOSED -> checkChargerStatus("CLOSED")
                else -> checkChargerStatus("ERROR")
            }
        } else {
            isApiCalled = false
        }
    }

    /**
     * Matches plain strings: any value not listed, for example "FAILURE" from a failed request,
     * shows the invalid QR dialog.
     */
    fun checkChargerStatus(status: String) {
        when (status) {
            "CLOSED" -> {
                val title = getString(R.string.this_charger_closed)
                val description = getString(R.string.this_charger_closed_msg)
                callChargerErrorPage(title, description, R.drawable.ic_charger_error_new, true)
            }

            "CHARGING_IN_PROGRESS" -> {
                logEventsToFireBaseAnalytics("ag_QR_Error_InUse")
                val title = getString(R.string.charger_already_connected)
                val description = getString(R.string.charger_in_progress_msg)
                callChargerErrorPage(title, description, R.drawable.ic_charger_error_new, true)
            }

            "ERROR" -> {
                logEventsToFireBaseAnalytics("ag_QR_Error_NotWorking")
                val title = getString(R.string.this_charger_not_working)
                val description = getString(R.string.please_try_another_charger)
                callChargerErrorPage(title, description, R.drawable.ic_charger_error_new, true)
            }

            else -> {
                logEventsToFireBaseAnalytics("ag_QR_Error_InvalidQR")
                val title = getString(R.string.invalid_qr_code_msg)
                val description = getString(R.string.invalid_qr_code_description)
                callChargerErrorPage(title, description, R.drawable.ic_invalid_qr_code, true)
            }
        }
    }

    private fun navigateToChargingFragment(qrData: QRData) {
        // Navigating while another destination is current would throw IllegalArgumentException. A
        // late duplicate result is therefore ignored, and isApiCalled stays set in that case.
        if (findNavController().currentDestination?.id == R.id.scanFragment) {
            isApiCalled = false
            logEventsToFireBaseAnalytics("ag_API_QRScan_Success")
            // The QR data is passed to the charging screen as a Gson JSON string, so that screen
            // must parse the same shape.
            findNavController().navigate(
                ScanFragmentDirections.actionScanFragmentToChargingFragment(Gson().toJson(qrData))
            )
        }
    }

    fun showPermissionDescription() {
        // Kept in a field so onPause can dismiss it; its button starts the system permission
        // request.
        cameraPermissionDialog = CustomDialog(
            requireContext(), false, R.string.camera_permission,
            getString(R.string.camera_qr_permission_description),
            getString(R.string.allow_permission),
            object : InternalClickEvent {
                override fun OnClickEvent() {
                    gettingRunTimePermission()
                }
            }
        )
    }

    private fun gettingRunTimePermission() {
        mPermissionResult.launch(Manifest.permission.CAMERA)
    }

    /**
     * Shows the camera views and sets the viewfinder after a post. future.get() blocks until the
     * provider is ready; all use cases are then unbound before the callback is added on the main
     * executor to bind them again.
     */
    private fun startCameraScanning() {
        changeViewVisibility(true)
        mBind.overlay.post {
            mBind.overlay.setViewFinder(mBind.barcodeLine)
        }
        cameraProviderFuture?.let { future ->
            future.get().unbindAll()
            // If cameraProviderCallBack is null, the use cases stay unbound and no preview
            // appears.
            cameraProviderCallBack?.let { future.addListener(it, ContextCompat.getMainExecutor(requireContext()))
            }
        }
    }

    /**
     * Binds a preview and an analysis use case to the back lens for this fragment's lifecycle.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview: Preview = Preview.Builder().build()
        val cameraSelector: CameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        preview.setSurfaceProvider(mBind.previewView.surfaceProvider)
        // Asks for 1280 by 720 frames and keeps only the latest, so frames that arrive while the
        // analyzer is busy are dropped.
        val analysis = ImageAnalysis.Builder().setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        // The analyzer is attached only when both the executor and the analyzer exist; otherwise
        // the preview runs without scanning.
        cameraExecutor?.let { analyzer?.let { myAnalyzer -> analysis.setAnalyzer(it, myAnalyzer) } }
        // Binds only when no camera is held, so a repeated callback before onPause adds no second
        // binding.
        if (camera == null) {
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, analysis, preview
            )
        }
    }

    /**
     * The request is skipped unless the network is known to be on and both the barcode and the
     * token are present.
     */
    override fun getBarcodeData(barcode: String?) {
        if (viewModel.isNetwork.value == true && barcode != null && token != null) {
            // The first code sets the gate and later codes are dropped until it is cleared. The
            // loader shown here stays until the collector sees Initial again.
            if (!isApiCalled) {
                isApiCalled = true
                showLoader(requireActivity(), false)
                viewModel.getQRCodeDetails(barcode, token!!)
                logEventsToFireBaseAnalytics("ag_API_QRScan_Called")
            }
        }
    }

    /**
     * Any click in the dialog clears dataBarcode and isApiCalled so scanning can report again.
     * show can throw IllegalStateException, for example after state is saved; it is caught and
     * logged.
     */
    private fun callChargerErrorPage(title: String, description: String, image: Int, isButton: Boolean) {
        try {
            DialogChargerErrorFragment.newInstance(object : DialogClickEvent {
                override fun OnClickEvent(action: ButtonClick) {
                    analyzer?.dataBarcode = ""
                    isApiCalled = false
                    if (action == ButtonClick.PROCEED_TO_PAYMENT) {
                        ScanService.scanListeners?.onClick(
                            ModuleNavigation.PROCEED_PAYMENT_SCREEN,
                            viewModel.sessionUUId.value
                        )
                    }
                }
            },
                title,
                description,
                image,
                isButton).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            logNonFatalToFireBaseCrashlytics(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissToast()
        // The analyzer is cleared both here and in onDetach; init builds a new one on the next
        // start.
        analyzer = null
    }

    override fun onDetach() {
        super.onDetach()
        dismissToast()
        analyzer = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing camera lets the next bindPreview bind again; the permission dialog is dismissed
        // so it does not outlive the pause.
        camera = null
        if (cameraPermissionDialog?.isShowing == true) {
            cameraPermissionDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // With permission, the viewfinder is set again 500 ms after resuming.
        if (checkHasPermission(requireContext(), Manifest.permission.CAMERA)) {
            mBind.overlay.postDelayed({
                mBind.overlay.setViewFinder(mBind.barcodeLine)
            }, 500)
        }
    }
}
