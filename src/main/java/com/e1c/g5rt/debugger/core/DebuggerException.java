/*
 * Unchecked base exception of the debugger core, built from a message, a cause, or both; as a
 * RuntimeException it need not be declared by callers.
 */
package com.e1c.g5rt.debugger.core;

public class DebuggerException extends RuntimeException {

    public DebuggerException(String message) {
        super(message);
    }

    public DebuggerException(Throwable cause) {
        super(cause);
    }

    public DebuggerException(String message, Throwable cause) {
        super(message, cause);
    }
}
