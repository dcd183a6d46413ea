/*
 * Runs a firmware update for one selected device through an SPP DFU adapter. connect() stores the
 * device, then after a 10 ms main-thread delay fills the shared DfuConfig with its address and a
 * firmware file copied into cache. It then either initializes the adapter with dfuHelperCallback
 * or, if the adapter is already initialized, connects at once. The callback carries the flow on:
 * state 258 connects to requestedDevice on the main thread, and state 527 loads image info from
 * the same file and starts the OTA procedure with dfuConfig. requestedDevice, dfuConfig and
 * otaFilePath are shared by connect() and the callback, so connect() must run before any callback
 * state arrives.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zalnelia.bluconnect.BluConnectServiceImpl
import com.zalnelia.bluconnect.common.json
import com.zalnelia.bluconnect.data.repository.local.file.OtaFile
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.control.OtaBinaryPath
import com.zalnelia.bluconnect.di.scope.AppScope
import com.realsil.sdk.dfu.image.FirmwareLoaderX
import com.realsil.sdk.dfu.image.LoadParams
import com.realsil.sdk.dfu.model.BinParameters
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.SppDfuAdapter
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@AppScope
class RTLOTACtrl @Inject constructor(private val context: Context) {


    /**
     * Fetches the adapter on the first call and caches it in mDfuHelper, so later calls return the
     * cached reference; it is kept apart from the sppDfuAdapter property that connect() and the
     * callback use.
     */
    fun getDfuHelper(): SppDfuAdapter {
        if (mDfuHelper == null) {
            mDfuHelper = SppDfuAdapter.getInstance(context)
        }
        return mDfuHelper!!
    }

    /**
     * Needs connect() to have set requestedDevice first, or the lateinit read throws. Posts
     * MSG_CONNECTING_DEVICE to mHandle, then connects through getDfuHelper() by the device's MAC
     * address.
     */
    fun autoConnectDevice() {

        mHandle.sendMessage(mHandle.obtainMessage(MSG_CONNECTING_DEVICE))

        getDfuHelper().connectDevice(ConnectParams.Builder()
                .address(requestedDevice.macAddress)
                .build())

    }

    /**
     * The setup is posted to the main looper with a 10 ms delay, so this returns before the config
     * is filled or the adapter is touched.
     */
    fun connect(requestedDevice: AdvertisingBluArmorDevice) {

        this.requestedDevice = requestedDevice
        Handler(Looper.getMainLooper()).postDelayed({
            dfuConfig.channelType = 1 // dfu channel
            dfuConfig.address =requestedDevice.macAddress // bt mac address
            // The first read of otaFilePath copies the firmware into cache; that one path is
            // reused by every later connect and by the 527 load step.
            dfuConfig.filePath = otaFilePath // file path
            dfuConfig.binParameters = BinParameters.Builder()
                .filePath(otaFilePath)
                .storageType(0)
                .filter(false, byteArrayOf())
                .sort(false, intArrayOf())
                .build()
            dfuConfig.otaWorkMode = 0 // ota mode
            Timber.e("dfuAdapter.initialize:  ${!sppDfuAdapter.isInitalized}")
            // Initializes only once per adapter; a second connect() after success connects to the
            // requested device directly, since no new 258 state arrives.
            if (!sppDfuAdapter.isInitalized) {

                // A thrown exception is only logged, and connect() gives its caller no sign that
                // initialization failed.
                try {
                    Timber.e("dfuAdapter.initialize: ${sppDfuAdapter.initialize(dfuHelperCallback)}")
                } catch (e: Exception) {
                    Timber.e("dfuAdapter.initialize: ${e.stackTraceToString()}")
                }

            } else {
                sppDfuAdapter.connectDevice(ConnectParams.Builder()
                    .address(requestedDevice.macAddress)
                    .build())
            }
        }, 10L)

    }



    private var mDfuHelper: SppDfuAdapter? = null
    /**
     * Created on first use and shared: connect() fills it, and the 527 branch reads otaWorkMode
     * from it and passes it to startOtaProcedure.
     */
    private val dfuConfig: DfuConfig by lazy {
        DfuConfig()
    }

    /**
     * Takes the first configured OTA binary and casts it to a raw resource, which throws if the
     * list is empty or holds another kind. It reads the bytes and saves them to cache under a
     * random UUID .bin name, once per instance.
     */
    private val otaFilePath: String by lazy {
        BluConnectServiceImpl.otaBinaryPaths.first().run {
            OtaFile.saveBinaryInCache(
                context = context,
                bytes = OtaFile.getBinary(context, (this as OtaBinaryPath.OtaRawResource).rawResourceId),
                fileName = "${UUID.randomUUID()}.bin")

        }
    }
    /**
     * Assigned only by connect(); any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestedDevice: AdvertisingBluArmorDevice

    private val sppDfuAdapter: SppDfuAdapter by lazy {
        SppDfuAdapter.getInstance(context)
    }

    /**
     * All overrides except onStateChanged only log and delegate to the base class; onStateChanged
     * also drives the connect and OTA steps.
     */
    private val dfuHelperCallback = object : DfuAdapter.DfuHelperCallback() {
        override fun onProcessStateChanged(processState: Int, throughput: Throughput?) {
            Timber.e("onProcessStateChanged: $processState $throughput")
            super.onProcessStateChanged(processState, throughput)
        }

        override fun onProcessStateChanged(processState: Int) {
            Timber.e("onProcessStateChanged: $processState")
            super.onProcessStateChanged(processState)
        }

        override fun onError(type: Int, code: Int) {
            Timber.e("dfuHelperCallback: onError: type=$type code=$code")
            super.onError(type, code)
        }

        override fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {
            Timber.e("onProgressChanged: $dfuProgressInfo")
            super.onProgressChanged(dfuProgressInfo)
        }

        override fun onStateChanged(state: Int) {
            super.onStateChanged(state)
            Timber.e("dfuHelperCallback: onStateChanged: $state")

            when (state) {
                // adapter initialized: connect to the requested device
                258 -> {
                    // Posting to the main looper makes connectDevice run on the main thread,
                    // whichever thread delivers the callback.
                    Handler(Looper.getMainLooper()).post {
                        val connectParams = ConnectParams.Builder()
                            .address(requestedDevice.macAddress)
                            .build()
                        sppDfuAdapter.connectDevice(connectParams)
                    }
                }
                // target info available: load the image and start the OTA
                527 -> {
                    val otaDeviceInfo = sppDfuAdapter.otaDeviceInfo
                    val loadParams = LoadParams.Builder()
                            .setWorkMode(dfuConfig.otaWorkMode)
                            .setOtaDeviceInfo(otaDeviceInfo)
                            .versionCheckEnabled(true, 0x0000)
                            .with(context)
                            .binParameters(BinParameters.Builder()
                                .filePath(otaFilePath)
                                .storageType(0)
                                .filter(false, byteArrayOf())
                                .sort(false, intArrayOf())
                                .build())
                            .build()
                    // binInfo only feeds the version logs below; startOtaProcedure receives
                    // dfuConfig and otaDeviceInfo, not binInfo.
                    val binInfo = FirmwareLoaderX.loadImageBinInfo(loadParams)


                    // VERSION
                    Timber.e("dfuHelperCallback: VERSION: $loadParams")
                    Timber.e("dfuHelperCallback: VERSION: ${String.format("otaHeader version:0x%04X", otaDeviceInfo.otaHeaderImageVersion)}")
                    Timber.e("dfuHelperCallback: VERSION: ${binInfo.version}")
                    Timber.e("dfuHelperCallback: VERSION: ${binInfo.getAppImageVersion(0)}")
                    Timber.e("dfuHelperCallback: VERSION: ${binInfo.getAppImageVersion(1)}")

                    // The result of startOtaProcedure is only logged, not checked.
                    Timber.e("dfuHelperCallback: START OTA : ${sppDfuAdapter.startOtaProcedure(dfuConfig,
                                otaDeviceInfo,
                                false)}")
                }
            }
        }

        override fun onTargetInfoChanged(otaDeviceInfo: OtaDeviceInfo?) {
            super.onTargetInfoChanged(otaDeviceInfo)
            Timber.e("dfuHelperCallback: onTargetInfoChanged: ${otaDeviceInfo?.json()}")
        }
    }

    /**
     * Only MSG_OTA_INIT_OK does work here, by calling autoConnectDevice(); every other message
     * goes straight to the base handler.
     */
    protected val mHandle: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_OTA_INIT_OK -> {
                    autoConnectDevice()
                }
            }
            super.handleMessage(msg)
        }
    }


    /**
     * The message codes serve as msg.what values for mHandle.
     */
    companion object {
        protected const val D: Boolean = true

        const val EXTRA_KEY_BT_ADDR: String = "bt_addr"
        const val EXTRA_KEY_BT_DEVICE_NAME: String = "bluetoothDeviceName"

        /**
        * DFU 초기화 실패시
        */
        protected const val MSG_OTA_START_FAILED: Int = 0x01
        /**
         * DFU 초기화 성공시
         */
        protected const val MSG_OTA_INIT_OK: Int = 0x02
        protected const val MSG_TARGET_INFO_CHANGED: Int = 0x06
        protected const val MSG_CONNECTING_DEVICE: Int = 0x07
    }

}
