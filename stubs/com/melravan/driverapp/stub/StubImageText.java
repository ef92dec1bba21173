/*
 * Part of the stand-in for the app's REST backend (see StubBackend): its "OCR". Real character
 * recognition is beyond a stand-in, so the fields it "recognises" are the ones the picture carries
 * in a QR code (zxing), a line "keyword=text" each, in UTF-8: a code keeps through the crops,
 * scaling and JPEG re-encoding that the camera screens and Luban apply. A picture without a
 * readable code has nothing recognised.
 */
package com.melravan.driverapp.stub;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Decodes the bytes with ImageIO, reads a QR code from their ARGB pixels through zxing, and splits
 * each line at its first '=', so a later duplicate keyword wins and a line whose '=' is missing or
 * first is dropped.
 */
public class StubImageText {

    /** The keyword/text pairs of the picture's QR code; empty when it has none that reads. */
    public static Map<String, String> read(byte[] image) {
        Map<String, String> fields = new HashMap<>();
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            int width = picture.getWidth();
            int height = picture.getHeight();
            int[] pixels = picture.getRGB(0, 0, width, height, null, 0, width);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
            for (String line : text.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (Exception unreadable) {
            // not a picture, or no QR code that reads: nothing recognised
        }
        return fields;
    }
}
