package com.st.core;

/**
 * The code hides its own strings behind this call, and they stay hidden here: nothing is decoded,
 * the argument is handed back as it is.
 */
public class StringDecoder {

    /**
     * Returns the same reference it was given, null included.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
