/*
 * Part of the stand-in for the app's REST backend (see StubBackend): its "OCR". Real character
 * recognition is beyond a stand-in, so it reads the fields from the text an uploaded PNG carries in
 * its text chunks (tEXt in Latin-1, uncompressed iTXt in UTF-8), keyword to text. An image without
 * them, or one that is not a PNG, has nothing recognised.
 */
package com.melravan.driverapp.stub;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubImageText {

    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    /** The keyword/text pairs of the image's text chunks; empty when it carries none. */
    public static Map<String, String> read(byte[] image) {
        Map<String, String> fields = new HashMap<>();
        if (image == null || image.length < SIGNATURE.length) {
            return fields;
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (image[i] != SIGNATURE[i]) {
                return fields;
            }
        }
        int at = SIGNATURE.length;
        while (at + 8 <= image.length) {
            int length = ((image[at] & 0xFF) << 24) | ((image[at + 1] & 0xFF) << 16) | ((image[at + 2] & 0xFF) << 8) | (image[at + 3] & 0xFF);
            String type = new String(image, at + 4, 4, StandardCharsets.ISO_8859_1);
            int data = at + 8;
            if (length < 0 || data + length > image.length) {
                break;
            }
            int keywordEnd = indexOfZero(image, data, data + length);
            if (keywordEnd > data && "tEXt".equals(type)) {
                fields.put(new String(image, data, keywordEnd - data, StandardCharsets.ISO_8859_1),
                        new String(image, keywordEnd + 1, data + length - keywordEnd - 1, StandardCharsets.ISO_8859_1));
            } else if (keywordEnd > data && "iTXt".equals(type) && keywordEnd + 2 < data + length && image[keywordEnd + 1] == 0) {
                int languageEnd = indexOfZero(image, keywordEnd + 3, data + length);
                int translatedEnd = languageEnd < 0 ? -1 : indexOfZero(image, languageEnd + 1, data + length);
                if (translatedEnd >= 0) {
                    fields.put(new String(image, data, keywordEnd - data, StandardCharsets.ISO_8859_1),
                            new String(image, translatedEnd + 1, data + length - translatedEnd - 1, StandardCharsets.UTF_8));
                }
            }
            if ("IEND".equals(type)) {
                break;
            }
            at = data + length + 4;
        }
        return fields;
    }

    private static int indexOfZero(byte[] bytes, int from, int to) {
        for (int i = from; i < to; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }
}
