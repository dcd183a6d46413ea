/*
 * Renders the document management screen and turns three upload routes (document scanner, photo
 * picker and file manager) into upload events for the caller. User actions go out through
 * onEventSent. Effects from the flow are handled here: navigation is forwarded, toasts are shown,
 * and AddDocument sets which document type the next upload belongs to. The caller's state decides
 * whether the upload bottom sheet and the loading overlay are shown. Each picker result is copied
 * into a cache file by getFileFromUri and wrapped as an OkHttp RequestBody, then sent in
 * UploadDocument with the remembered documentType.
 */
package com.obbetia.home.ui.document.manageDocument.composables

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.Progress
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.R
import com.obbetia.home.ui.document.manageDocument.DocumentType
import com.obbetia.home.ui.document.manageDocument.ManageDocumentContract
import com.obbetia.home.ui.document.manageDocument.composables.sheet.UploadDocumentSheetView
import com.obbetia.home.utils.Constants
import com.obbetia.home.utils.getFilePickerIntent
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import unnamed.PermissionHandler

/**
 * Scanner settings for this screen: full scanner mode, gallery import allowed, a single page and
 * JPEG output. The value is built lazily on first access.
 */
val options by lazy {
    GmsDocumentScannerOptions.Builder()
        .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
        .setGalleryImportAllowed(true)
        .setPageLimit(1)
        .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG).build()
}

/**
 * The client is created once from options on first use. The one-page limit is why the scan result
 * handler reads only pages[0].
 */
val scanner by lazy { GmsDocumentScanning.getClient(options) }

/**
 * Copies the content behind imageUri into a cache file named "temp" and returns it as a request
 * body. Every call writes the same file, so each copy replaces the one before it. The media type
 * comes from the content resolver; when getType gives null or an unparseable type, the body has no
 * media type.
 */
private fun getFileFromUri(context: Activity, imageUri: Uri): RequestBody {
    val file = File(context.cacheDir, "temp")
    val outputStream = FileOutputStream(file)
    // FileOutputStream has already truncated the file. If the resolver returns a null stream, the
    // block is skipped and the returned body is empty.
    context.contentResolver.openInputStream(imageUri)?.use {
        it.copyTo(outputStream)
        outputStream.close()
    }
    val fileType = context.contentResolver.getType(imageUri)
    return file.asRequestBody(fileType?.toMediaTypeOrNull())
}

/**
 * Hosts the whole screen. When flow is null, no effects are collected, so navigation, toasts and
 * document type changes never reach it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageDocumentsScreen(
    state: ManageDocumentContract.State,
    flow: Flow<ManageDocumentContract.Effect>?,
    onEventSent: (event: ManageDocumentContract.Event) -> Unit,
    onNavigationRequested: (navigation: ManageDocumentContract.Effect.Navigation) -> Unit,

) {
    // Both getFileFromUri and the scanner's getStartScanIntent need an Activity, so the screen
    // must run directly in an Activity context.
    val context = LocalContext.current as Activity

    // Keyed on Unit, so OnScreenLoaded is sent once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect(key1 = Unit) { onEventSent(ManageDocumentContract.Event.OnScreenLoaded) }

    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState()

    // Document type attached to every upload. It starts as DRIVING_LICENCE and changes only when
    // an AddDocument effect arrives, so the value held when a picker returns decides the type.
    var documentType by remember {
        mutableStateOf(DocumentType.DRIVING_LICENCE)
    }
    // Camera plus the image permission for the running API level: READ_MEDIA_IMAGES on Android 13
    // (TIRAMISU) and above, WRITE_EXTERNAL_STORAGE below that.
    val permissions = listOf(CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES
        else WRITE_EXTERNAL_STORAGE)

    // The outcome is logged and forwarded as an event. The launchers below don't read it
    // themselves.
    PermissionHandler(
        permissions,
        { Timber.d("Permission Granted");onEventSent(ManageDocumentContract.Event.AllPermissionGranted) },
        { Timber.d("Permission Denied");onEventSent(ManageDocumentContract.Event.AllPermissionDenied) }
    )

    // imageUri is null when the user leaves the picker without choosing, and then nothing is sent.
    val photoPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { imageUri ->
            if (imageUri != null) getFileFromUri(context = context, imageUri = imageUri).let {
                onEventSent(
                    ManageDocumentContract.Event.UploadDocument(
                        it,
                        documentType
                    )
                )
            }
        }

    val scannerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // A cancelled scan returns a code other than RESULT_OK and is ignored. A null scanning
            // result or null page list also skips the upload.
            if (it.resultCode == RESULT_OK) {
                val result = GmsDocumentScanningResult.fromActivityResultIntent(it.data)
                result?.pages?.let { pages ->
                    getFileFromUri(context, pages[0].imageUri).let {
                        onEventSent(
                            ManageDocumentContract.Event.UploadDocument(
                                it,
                                documentType
                            )
                        )
                    }
                }
            }
        }

    val fileManagerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            // The picked document's Uri is in the returned intent's data. A missing intent or Uri
            // ends without any event.
            if (it.resultCode == RESULT_OK) {
                val intent = it.data
                val fileUri = intent?.data
                fileUri?.let { file ->
                    val requestFile = getFileFromUri(context, file)
                    onEventSent(
                        ManageDocumentContract.Event.UploadDocument(
                            requestFile,
                            documentType
                        )
                    )
                }

            }

        }

    // A constant key keeps a single collector for the screen's lifetime. onEach handles every
    // effect, and collect() suspends until the flow completes or the screen leaves composition.
    LaunchedEffect(key1 = "side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is ManageDocumentContract.Effect.Navigation -> onNavigationRequested(effect)
                is ManageDocumentContract.Effect.ShowToast -> context.showToast(effect.message)
                is ManageDocumentContract.Effect.AddDocument -> {
                    // This only stores the type for the next upload. The sheet itself appears
                    // through state.showBottomSheet.
                    documentType = effect.documentType
                }

            }
        }?.collect()
    }

    // Passing false disables this handler, so it doesn't intercept the system back press. The top
    // bar's back arrow sends the same OnBackClicked event.
    BackHandler(false) { onEventSent(ManageDocumentContract.Event.Button.OnBackClicked) }

    Box(contentAlignment = Alignment.TopStart) {
        Scaffold(topBar = {
            AtherTopAppBar(
                modifier = Modifier.background(AtherColorTokens.Surface.Default.secondaryAccent),
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = stringResource(id = R.string.manage_documents),
                onBackClick = { onEventSent(ManageDocumentContract.Event.Button.OnBackClicked) }
            )
        }) {
            // The Scaffold's inner padding keeps the content below the top app bar.
            ManageDocumentView(
                //app bar size
                modifier = Modifier.padding(it),
                state = state,
                onEventSent = onEventSent
            )

            // Sheet visibility comes only from state. Each option hides the sheet and sends
            // OnBottomSheetDismissed so the caller can clear the flag.
            if (state.showBottomSheet) {
                val radius = AtherSpacing.small
                AtherModalBottomSheet(
                    onDismissRequest = { onEventSent(ManageDocumentContract.Event.OnBottomSheetDismissed) },
                    state = sheetState,
                    shape = RoundedCornerShape(topStart = radius, topEnd = radius),
                ) {
                    // getStartScanIntent returns a task, so for the camera option the sheet is
                    // hidden and dismissed at once, before the task succeeds or fails. On success
                    // the returned IntentSender is launched through scannerLauncher. On failure
                    // the error is logged, an analytics event is recorded, and a toast shows the
                    // exception message or a fallback text.
                    UploadDocumentSheetView(
                        modifier = Modifier,
                        clickPhotoClicked = {
                            val startIntent = scanner.getStartScanIntent(context)
                            startIntent.addOnSuccessListener { intent ->
                                scannerLauncher.launch(
                                    IntentSenderRequest.Builder(intent).build()
                                )
                            }.addOnFailureListener { exception ->
                                Timber.e(exception)
                                logAnalyticEvent("captured_result_image_pick_exception_in_upload_doc")
                                context.showToast(
                                    exception.message
                                        ?: "Failed to upload the document, please try again!"
                                )
                            }
                            coroutineScope.launch { sheetState.hide() }
                            onEventSent(ManageDocumentContract.Event.OnBottomSheetDismissed)
                        }, selectPhotoClicked = {
                            photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            coroutineScope.launch { sheetState.hide() }
                            onEventSent(ManageDocumentContract.Event.OnBottomSheetDismissed)
                        },
                        browsePhotoClicked = {
                            fileManagerLauncher.launch(
                                getFilePickerIntent(
                                    context = context,
                                    mimeTypes = Constants.MIME_TYPES_DOCS
                                )
                            )
                            coroutineScope.launch { sheetState.hide() }
                            onEventSent(ManageDocumentContract.Event.OnBottomSheetDismissed)
                        }
                    )
                }
            }

        }

        // The overlay is drawn above the Scaffold at zIndex 1, fills the screen, and is 40%
        // opaque. Its empty noRippleClickable takes the taps, so the content underneath can't be
        // used while loading.
        if (state.loading)
            Column(
                modifier = Modifier
                    .alpha(0.4f)
                    .zIndex(1f)
                    .fillMaxSize()
                    .background(AtherColorTokens.Surface.Default.primaryDark)
                    .noRippleClickable {},
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Progress(color = AtherColorTokens.Icons.primaryOnDark)
            }

    }
}
