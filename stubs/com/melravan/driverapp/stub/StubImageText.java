/*
 * Part of the stand-in for the app's REST backend (see StubBackend): its "OCR". Real character
 * recognition is beyond a stand-in, so it reads the fields from the text an uploaded PNG carries in
 * its text chunks (tEXt in Latin-1, uncompressed iTXt in UTF-8), keyword to text. A camera screen
 * that crops the photo and saves it anew keeps no chunks, so the same fields can also be printed on
 * the picture as a block code (see code(...)), which survives cropping and JPEG. An image with
 * neither has nothing recognised.
 */
package com.melravan.driverapp.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubImageText {

    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    /** Data cells in a row of the printed code: six bytes, most significant bit first. */
    private static final int CODE_COLUMNS = 48;

    /** The keyword/text pairs of the image's text chunks, else of its printed code; empty when it carries neither. */
    public static Map<String, String> read(byte[] image) {
        Map<String, String> fields = chunks(image);
        return fields.isEmpty() ? printed(image) : fields;
    }

    /**
     * The fields as a printed block code, true for a dark cell: a dark frame one cell wide around
     * rows of CODE_COLUMNS data cells that hold the byte count (two bytes) and then
     * "keyword NUL text NUL ..." in UTF-8. Printed with square cells on a light ground.
     */
    public static boolean[][] code(Map<String, String> fields) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            byte[] keyword = field.getKey().getBytes(StandardCharsets.UTF_8);
            byte[] value = field.getValue().getBytes(StandardCharsets.UTF_8);
            text.write(keyword, 0, keyword.length);
            text.write(0);
            text.write(value, 0, value.length);
            text.write(0);
        }
        byte[] bytes = text.toByteArray();
        int rows = (bytes.length + 2 + CODE_COLUMNS / 8 - 1) / (CODE_COLUMNS / 8);
        boolean[][] cells = new boolean[rows + 2][CODE_COLUMNS + 2];
        for (int y = 0; y < rows + 2; y++) {
            for (int x = 0; x < CODE_COLUMNS + 2; x++) {
                if (y == 0 || x == 0 || y == rows + 1 || x == CODE_COLUMNS + 1) {
                    cells[y][x] = true;
                    continue;
                }
                int bit = (y - 1) * CODE_COLUMNS + (x - 1);
                int index = bit / 8 - 2;
                int value = index == -2 ? bytes.length >> 8 : index == -1 ? bytes.length : index < bytes.length ? bytes[index] : 0;
                cells[y][x] = ((value >> (7 - bit % 8)) & 1) == 1;
            }
        }
        return cells;
    }

    /** Reads the printed code: the dark pixels' bounding box is its frame. */
    private static Map<String, String> printed(byte[] image) {
        Map<String, String> fields = new HashMap<>();
        BufferedImage picture;
        try {
            picture = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException | RuntimeException e) {
            picture = null;
        }
        if (picture == null) {
            return fields;
        }
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (dark(picture, x, y)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        double cell = (right - left + 1) / (double) (CODE_COLUMNS + 2);
        int rows = (int) Math.round((bottom - top + 1) / cell) - 2;
        if (right < 0 || cell < 2 || rows < 1) {
            return fields;
        }
        double cellHeight = (bottom - top + 1) / (double) (rows + 2);
        byte[] bytes = new byte[rows * CODE_COLUMNS / 8];
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            int x = left + (int) ((bit % CODE_COLUMNS + 1.5) * cell);
            int y = top + (int) ((bit / CODE_COLUMNS + 1.5) * cellHeight);
            if (dark(picture, x, y)) {
                bytes[bit / 8] |= (byte) (0x80 >> (bit % 8));
            }
        }
        int length = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (length > bytes.length - 2) {
            return fields;
        }
        String[] parts = new String(bytes, 2, length, StandardCharsets.UTF_8).split("\u0000", -1);
        if (parts.length % 2 == 0) {
            return fields;
        }
        for (int i = 0; i + 1 < parts.length; i += 2) {
            fields.put(parts[i], parts[i + 1]);
        }
        return fields;
    }

    private static boolean dark(BufferedImage picture, int x, int y) {
        int rgb = picture.getRGB(x, y);
        return ((rgb >> 16 & 0xFF) * 299 + (rgb >> 8 & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000 < 128;
    }

    private static Map<String, String> chunks(byte[] image) {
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
