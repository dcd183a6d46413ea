package com.obbetia.designsystem.components.qr

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws [data] as a QR code (black modules on white, with the standard quiet zone). Nothing is
 * drawn for blank data.
 */
@Composable
fun QRCodeGeneratorView(
    data: String,
    modifier: Modifier = Modifier,
    size: Dp = 200.dp,
) {
    val matrix: BitMatrix? = remember(data) {
        if (data.isBlank()) null
        else QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 2))
    }
    Canvas(modifier = modifier.size(size)) {
        drawRect(Color.White)
        val bits = matrix ?: return@Canvas
        val cell = this.size.minDimension / bits.width
        for (x in 0 until bits.width) {
            for (y in 0 until bits.height) {
                if (bits[x, y]) {
                    drawRect(Color.Black, topLeft = Offset(x * cell, y * cell), size = Size(cell, cell))
                }
            }
        }
    }
}
