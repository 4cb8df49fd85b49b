/*
 * Package-private abstract base for session-level debugger failures; subclasses supply only a
 * message.
 */
package com.e1c.g5rt.debugger.core;

abstract class DebugSessionException extends DebuggerException {

    public DebugSessionException(String message) {
        super(message);
    }
}
