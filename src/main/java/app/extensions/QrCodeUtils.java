/*
 * generateQrBitmap asks ZXing's QRCodeWriter for a square module matrix and copies it pixel by
 * pixel into an ARGB_8888 bitmap. Set modules become black and the rest white.
 */
package app.extensions;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws text as a black-on-white QR code bitmap.
 */
public final class QrCodeUtils {
    /**
     * This is the requested width and height. The loop below reads the actual size from the matrix
     * rather than assuming this value.
     */
    private static final int SIZE_PX = 512;

    private QrCodeUtils() {
    }

    /**
     * Throws IllegalArgumentException when the text cannot be encoded (for example when it is too
     * long for a QR code).
     */
    public static Bitmap generateQrBitmap(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE_PX, SIZE_PX);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row-major: for width 512, the pixel at x=3, y=2 lands at
                // 2*512+3 = 1027.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
