/*
 * Signals that a debug session with the requested identifier already exists, using the localized
 * message for that case.
 */
package com.e1c.g5rt.debugger.core;

public final class SessionAlreadyExistsException extends DebugSessionException {
    public SessionAlreadyExistsException() {
        super(IMessageList.Messages.session_already_exist());
    }
}
