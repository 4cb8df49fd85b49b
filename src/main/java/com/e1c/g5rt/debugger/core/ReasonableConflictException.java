/*
 * Session exception carrying a reason supplied by the caller, such as a response body recovered by
 * ResponseBuilder.
 */
package com.e1c.g5rt.debugger.core;

public final class ReasonableConflictException extends DebugSessionException {
    public ReasonableConflictException(String reason) {
        super(reason);
    }
}
