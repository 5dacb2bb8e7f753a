package com.gartalor.tracker.dispatch.bluetooth;

/**
 * Formats bytes as hexadecimal text for the printer logs.
 */
public class UnicodeFormatter {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Two lower-case hex digits for the byte, high nibble first; the sign is ignored, so -94 gives
     * "a2".
     */
    public static String byteToHex(byte b) {
        char[] aDigits = {HEX_DIGITS[(b >> 4) & 0x0f], HEX_DIGITS[b & 0x0f]};
        return new String(aDigits);
    }
}
