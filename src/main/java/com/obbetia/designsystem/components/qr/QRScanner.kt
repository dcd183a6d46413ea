/*
 * Shows a camera-based QR scanner inside a fixed-size frame. It only starts the camera after the
 * camera permission is granted. QRScanner reads the permission once and asks for it through
 * PermissionHandler. Once the permission is held, it composes Scanner. Scanner connects CameraX to
 * the hosting activity's lifecycle. It does the following: sends preview frames to a PreviewView,
 * sends analysis frames through QRCodeAnalyser on a single-thread executor, and passes non-null
 * decoded values to onCodeScanned. When Scanner leaves composition, it unbinds every camera use
 * case and shuts down the executor.
 */
package com.obbetia.designsystem.components.qr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.DEFAULT_QR_SCANNER_SIZE
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import unnamed.PermissionHandler
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * The scanner is composed only once the camera permission is granted.
 */
@Composable
fun QRScanner(
    onCodeScanned: (String) -> Unit
) {

    // The flag starts from the permission state at first composition, and remember keeps it across
    // recompositions. Only the PermissionHandler callback sets it to true, and denial leaves it
    // false. A user who refuses therefore sees only the empty frame with its corners.
    val context = LocalContext.current
    var permissionGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    // Asking for camera permissions
    PermissionHandler(
        permissions = listOf(Manifest.permission.CAMERA),
        onAllPermissionsGranted = { permissionGranted = true },
        onPermissionDenied = { },
    )

    // UI for the scanner
    Box(
        modifier = Modifier.size(DEFAULT_QR_SCANNER_SIZE),
        contentAlignment = Alignment.TopStart
    ) {

        // QR Code scanner
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Scanner stays out of composition until the flag is true, so the camera is not bound
            // before the permission is held.
            if (permissionGranted) {
                Scanner(onCodeScanned)
            }
        }

        // These four corner drawables come after the Column inside the Box, so they are drawn on
        // top of the camera preview. Each one is pinned to its own corner of the
        // DEFAULT_QR_SCANNER_SIZE box.
        Image(painter = painterResource(id = R.drawable.ic_top_left_corner),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart)
        )
        Image(painter = painterResource(id = R.drawable.ic_bottom_left_corner),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomStart))

        Image(painter = painterResource(id = R.drawable.ic_top_right_corner),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
        )

        Image(painter = painterResource(id = R.drawable.ic_bottom_right_corner),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * Builds the live preview and analysis pipeline. Camera binding happens asynchronously once
 * ProcessCameraProvider is ready, and its cleanup is tied to this composable's disposal.
 */
@Composable
private fun Scanner(onCodeScanned: (String) -> Unit) {

    val context = LocalContext.current

    // Creating a single threaded Executor that can be used to run tasks
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }

    // With the Unit key, the effect is set up once and its onDispose runs only when Scanner leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            // The provider used in the factory is not kept, so it is fetched again here. unbindAll
            // then runs on the main executor, the same one the binding below runs on.
            val providerFuture = ProcessCameraProvider.getInstance(context)
            providerFuture.addListener(
                { providerFuture.get().unbindAll() },
                ContextCompat.getMainExecutor(context)
            )
            // shutdown stops the executor from accepting new analyzer work, and a task that is
            // already running may still finish.
            cameraExecutor.shutdown()
        }
    }

    // The factory runs when the view is created, and its context parameter shadows the outer one.
    // The camera is bound inside the provider listener, not here.
    AndroidView(
        factory = { context ->

            // Creating the PreviewView
            val previewView = PreviewView(context)
            previewView.scaleType = PreviewView.ScaleType.FILL_CENTER

            // To get the instance of the ProcessCameraProvider
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

            // Creating a listener
            cameraProviderFuture.addListener(
                {

                    // Getting camera provider
                    val cameraProvider = cameraProviderFuture.get()

                    // Defining the cameraPreview to by displayed by the surface of the above created view
                    val preview = Preview.Builder().build().also {
                        // This sends camera frames to the PreviewView that the factory returns, so
                        // the preview only appears after the listener has run.
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }

                    // Creating a capture object for taking pictures
                    val imageCapture = ImageCapture.Builder().build()

                    // Using Image Analysis to create an Analyser object which accepts a callback and extracts info
                    val imageAnalyzer = ImageAnalysis.Builder().build().also {
                        // Analysis runs on cameraExecutor, off the main thread. Null results are
                        // dropped, and nothing here removes duplicates, so every frame that yields
                        // a value calls onCodeScanned again.
                        it.setAnalyzer(
                            cameraExecutor,
                            QRCodeAnalyser { qrCodeValue ->
                                qrCodeValue?.let {
                                    onCodeScanned(qrCodeValue)
                                }
                            }
                        )
                    }

                    // Selecting the back camera
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                    // Unbinding first clears any use cases bound earlier, so binding again does
                    // not conflict with them. The cast to ComponentActivity sits inside the try,
                    // so a host context of another type throws a ClassCastException that is caught
                    // and logged.
                    try {
                        cameraProvider.unbindAll()
                        // The camera follows the activity's lifecycle, not this composable's. That
                        // is why the explicit unbind in onDispose is needed.
                        cameraProvider.bindToLifecycle(
                            (context as ComponentActivity),
                            cameraSelector,
                            preview,
                            imageCapture,
                            imageAnalyzer
                        )
                    } catch (ex: Exception) {
                        // A failure is only logged, and the view keeps showing its background with
                        // no preview.
                        Timber.e(ex)
                    }
                }, ContextCompat.getMainExecutor(context)
            )

            previewView
        },
        modifier = Modifier
            .clip(AtherRadius.xLarge)
            .background(AtherColorTokens.Surface.Default.primaryAccentDark)
            .size(261.dp)
    )
}
