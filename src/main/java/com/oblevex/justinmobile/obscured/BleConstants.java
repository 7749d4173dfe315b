/*
 * Holds package-wide constants: a logger and log tag, two text spans, the time the class was
 * loaded, and the BLE service UUID bytes.
 */
package com.oblevex.justinmobile.obscured;

import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Pattern;

public class BleConstants {
    private static final BleLogger logger = LoggerFactory.create(BleConstants.class);
    private static final String TAG = LogTags.tagFor(BleConstants.class);
    /**
     * Matches any text containing an ampersand, exactly one non-whitespace character and a
     * semicolon.
     */
    private static final Pattern REGEX_HTML_ESCAPE = Pattern.compile(".*&\\S;.*");
    static final long LOAD_TIME = System.currentTimeMillis();
    static final StyleSpan LINK_STYLE = new StyleSpan(1);
    static final ForegroundColorSpan LINK_COLOR = new ForegroundColorSpan(-15658735);
    /** The 128-bit UUID of the locks' BLE service, most significant byte first. */
    static final byte[] SERVICE_UUID = {0x5A, 0x17, 0x00, 0x01, 0x7E, 0x11, 0x4C, 0x0C, (byte) 0x9A, 0x1B, 0x00, 0x00, 0x00, 0x00, 0x00, 0x51};
}
