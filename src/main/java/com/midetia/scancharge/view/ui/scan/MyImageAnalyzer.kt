package com.midetia.scancharge.view.ui.scan

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentManager
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/*The camera provides access to a live image buffer via the [ImageAnalysis] use case.
 * This class is a simple example of how to process that buffer. ImageAnalysis.Analyzer is
 *an interface that allows app to analyze images in-memory*/
class MyImageAnalyzer(
    private val fragmentManager: FragmentManager,
    private val barcodeInterface: BarcodeInterface
) : ImageAnalysis.Analyzer {
    /**
     * Last value passed to barcodeInterface; starts empty and is compared before each callback so
     * repeated frames of the same code don't fire it again.
     */
    var dataBarcode = ""
    private var barcodeScanner: BarcodeScanner? = null
    override fun analyze(imageProxy: ImageProxy) {
        scanBarcode(imageProxy)
    }
/*This method will scan the QR-code* */
    private fun scanBarcode(imageProxy: ImageProxy) {
        // Frames with no backing image are skipped and not closed here.
        imageProxy.image?.let { image ->
            //Here, we process the input image to feed to the barcode scanner
            val inputImage =
                InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            //Initialize the options to of the barcode scanner
            val barcodeOptions = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_ALL_FORMATS,
                    Barcode.FORMAT_AZTEC,
                    Barcode.FORMAT_CODABAR,
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_CODE_93,
                    Barcode.FORMAT_DATA_MATRIX,
                    Barcode.FORMAT_EAN_13,
                    Barcode.FORMAT_EAN_8,
                    Barcode.FORMAT_ITF,
                    Barcode.FORMAT_PDF417,
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_UNKNOWN,
                    Barcode.FORMAT_UPC_A,
                    Barcode.FORMAT_UPC_E
                )
                .build()

            // The scanner client is built once with these options and reused for later frames.
            val scanner = barcodeScanner
                ?: BarcodeScanning.getClient(barcodeOptions).also { barcodeScanner = it }
            scanner.process(inputImage)
                .addOnCompleteListener {
                    //Crucial! The ImageProxy needs to be closed when we finish
                    // processing the input, otherwise other images for processing
                    // will never be fetched
                    imageProxy.close()
                    // Listener runs after the close above, so result handling never holds up the
                    // next frame.
                    if (it.isSuccessful) {

                        // An empty result list is passed on and ignored by readBarcodeData.
                        readBarcodeData(it.result as List<Barcode>)
                    } else {
                        // A failed scan only logs; dataBarcode keeps its value, so the same code
                        // read later is still treated as a repeat.
                        logEventsToFireBaseAnalytics("ag_QR_Failure")
                        it.exception?.printStackTrace()
                    }
                }
        }
    }

    // to read the barcode value from the first detected barcode
    private fun readBarcodeData(barcodes: List<Barcode>) {
        if (barcodes.isNotEmpty()) {
            barcodes[0].apply {
                // displayValue may be null; the string template turns that into the text "null",
                // which then counts as a new value once.
                if (dataBarcode != displayValue) {
                    dataBarcode = "$displayValue"
                    barcodeInterface.getBarcodeData(dataBarcode)
                    logEventsToFireBaseAnalytics("ag_QR_ScanningDone")
            }
        }
            }
}
}
