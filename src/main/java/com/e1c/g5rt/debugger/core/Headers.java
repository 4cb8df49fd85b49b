/*
 * Names the HTTP headers used by the debugger protocol: session id, authorization, protocol
 * version and accepted locales.
 */
package com.e1c.g5rt.debugger.core;

public final class Headers {
    public static final String X_DEBUG_SESSION_ID_HEADER = "X-Debug-SessionId";

    public static final String AUTHORISATION = "Authorization";

    public static final String VERSION = "X-Debug-Version";
    public static final String LOCALES_HEADER = "Accept-Language";

    private Headers() {}
}
