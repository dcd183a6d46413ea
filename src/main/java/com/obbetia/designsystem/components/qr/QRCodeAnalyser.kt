package com.obbetia.designsystem.components.qr

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Camera frame analyser that reads QR codes with ML Kit and hands the first code's raw value
 * (null when a frame has none) to [onQrCodeScanned]. Each frame is closed once ML Kit is done.
 */
class QRCodeAnalyser(
    private val onQrCodeScanned: (String?) -> Unit,
) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(image)
            .addOnSuccessListener { barcodes -> onQrCodeScanned(barcodes.firstOrNull()?.rawValue) }
            .addOnFailureListener { onQrCodeScanned(null) }
            .addOnCompleteListener { imageProxy.close() }
    }
}
