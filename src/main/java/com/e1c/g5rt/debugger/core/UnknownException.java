/*
 * Session exception for responses whose status ExceptionHttpCodes does not map, carrying the body
 * text.
 */
package com.e1c.g5rt.debugger.core;

public final class UnknownException extends DebugSessionException {
    public UnknownException(String message) {
        super(message);
    }
}
