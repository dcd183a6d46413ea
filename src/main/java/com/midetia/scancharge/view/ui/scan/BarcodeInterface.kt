package com.midetia.scancharge.view.ui.scan

/*interface to get the  bar-code data*/
interface BarcodeInterface {
    /**
     * Receives the display value of the first barcode in a frame, only when it differs from the
     * last value passed on.
     */
    fun getBarcodeData(barcode: String?)
}
