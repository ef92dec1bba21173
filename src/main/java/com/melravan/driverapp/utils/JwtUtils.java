/*
 * decode splits the token at its dots and turns the second part from unpadded URL-safe Base64 into
 * UTF-8 text. A null token also gives "{}".
 */
package com.melravan.driverapp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads a JWT (header.payload.signature) without checking its signature.
 */
public class JwtUtils {

    /**
     * @return the JSON text of the payload, or "{}" when the token has no payload part
     */
    public static String decode(String accessToken) {
        String[] parts = accessToken == null ? new String[0] : accessToken.split("\\.");
        if (parts.length < 2) {
            return "{}";
        }
        // Text that isn't valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // reaches the caller.
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new String(payload, StandardCharsets.UTF_8);
    }
}
