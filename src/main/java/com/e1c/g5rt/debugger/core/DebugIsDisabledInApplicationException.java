/*
 * Signals that debugging is switched off in the application, carrying the localized message for
 * that case.
 */
package com.e1c.g5rt.debugger.core;

public final class DebugIsDisabledInApplicationException extends DebugSessionException {
    public DebugIsDisabledInApplicationException() {
        super(IMessageList.Messages.debug_is_disabled_in_the_application());
    }
}
