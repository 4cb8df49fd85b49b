/*
 * Holds the connection frame limit and protocol version numbers as static constants; the class
 * cannot be instantiated.
 */
package com.e1c.g5rt.debugger.core;

public final class ConnectionConstants {
    /**
     * 2 × 1024 × 1024 = 2,097,152 bytes.
     */
    public static final int MAX_FRAME_SIZE = 1024 * 1024 * 2;
    public static final int INCORRECT_PROTOCOL_VERSION = -1;
    public static final int CURRENT_PROTOCOL_VERSION = 18;

    private ConnectionConstants() {}
}
