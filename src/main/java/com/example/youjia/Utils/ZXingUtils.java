/*
 * Renders QR codes to ARGB bitmaps with ZXing and can overlay a logo in the center. createQRImage
 * encodes the text and copies the bit matrix into a pixel array. addLogo draws the code onto a new
 * bitmap and scales the logo about the center to a fifth of the code's width.
 */
package com.example.youjia.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码：生成黑白二维码图片，可在中间画一个小 logo（容错级别 H，盖住中间仍能识别）。
 */
public class ZXingUtils {

    /**
     * 生成 width x height 的二维码；内容为空或生成失败返回 null。
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Empty content or a non-positive size returns null before encoding.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The margin is counted in modules, so the white border is one module wide.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Fills row-major: with width 300, pixel (2, 1) lands at index 302. Set
                    // modules become opaque black and the rest opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在二维码中间画 logo（缩放到二维码宽度的 1/5）；logo 为空时原样返回二维码。
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // A 500 px code with a 200 px logo gives a scale of 0.5, so the logo is drawn 100 px wide,
        // and its height scales by the same factor.
        float scale = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the center and then drawing the logo at its centered, unscaled position
        // keeps the scaled logo centered.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
