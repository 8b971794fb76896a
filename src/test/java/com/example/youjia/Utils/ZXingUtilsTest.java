/*
 * Generates a QR bitmap with ZXingUtils and reads it back with ZXing's MultiFormatReader. This
 * confirms that the content survives encoding, and still survives after a logo is drawn over the
 * centre. Native graphics mode is set so that the real bitmap pixels can be read.
 */
package com.example.youjia.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZXingUtilsTest {

    /**
     * Copies every ARGB pixel into an array and decodes it through a hybrid binarizer. If no code
     * is found, the reader throws instead of returning null.
     */
    public static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void qrCodeReadsBackWithAndWithoutLogo() throws Exception {
        String url = "https://api.service.example/index/index/register?invcode=AB12";
        Bitmap qr = ZXingUtils.createQRImage(url, 200, 200);
        // The requested size is kept, so the bitmap is 200 pixels wide.
        assertEquals(200, qr.getWidth());
        assertEquals(url, decode(qr));

        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap withLogo = ZXingUtils.addLogo(qr, logo);
        // The logo is drawn centred: pixel (100, 100) in the 200×200 code is the logo's red.
        assertEquals(Color.RED, withLogo.getPixel(100, 100));
        // The code still reads back even with its centre covered by the logo.
        assertEquals(url, decode(withLogo));

        // Empty content gives null instead of a bitmap.
        assertNull(ZXingUtils.createQRImage("", 200, 200));
    }
}
