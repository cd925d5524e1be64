/*
 * Turns a string into a square black-and-white QR bitmap of the requested size. ZXing encodes the
 * text into a bit matrix, and each module becomes one pixel.
 */
package com.obsara.haoqi.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes (ZXing) as bitmaps.
 */
object QrCodeUtils {

    @JvmStatic
    fun createQRCode(text: String, size: Int): Bitmap {
        // The margin hint keeps a one-module quiet zone around the code.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        // The pixels are laid out row by row: with size 200, index 401 is x = 1, y = 2.
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
