/*
 * Names the HTTP statuses the debugger uses for its outcomes and maps received status codes back
 * to them. Each constant wraps a Netty HttpResponseStatus; getCode gives its number for building
 * responses, and getStatusFromCode goes the other way for ResponseBuilder.recover.
 */
package com.e1c.g5rt.debugger.core;

import io.netty.handler.codec.http.HttpResponseStatus;

public enum ExceptionHttpCodes {
    ALLOWED(HttpResponseStatus.OK),
    BAD_REQUEST_CONNECTION_PARAMS(HttpResponseStatus.BAD_REQUEST),
    FORBIDDEN_BY_AUTHORISATION_SERVICE(HttpResponseStatus.FORBIDDEN),
    REASONABLE_CONFLICT(HttpResponseStatus.CONFLICT),
    REQUESTED_SESSION_DOES_NOT_EXIST(HttpResponseStatus.EXPECTATION_FAILED),
    INTERNAL_SERVER_ERROR_OCCURRED(HttpResponseStatus.INTERNAL_SERVER_ERROR),
    UNKNOWN(HttpResponseStatus.NOT_IMPLEMENTED);

    private final HttpResponseStatus value;

    ExceptionHttpCodes(HttpResponseStatus value) {
        this.value = value;
    }

    public HttpResponseStatus getValue() {
        return value;
    }

    public int getCode() {
        return value.code();
    }

    /**
     * Only the numeric code is matched and the reason phrase is ignored, so the empty-phrase
     * statuses that BadResponses sends still map. Any other code, such as 404, returns UNKNOWN;
     * 501, UNKNOWN's own value, reaches the default branch as well.
     */
    public static ExceptionHttpCodes getStatusFromCode(HttpResponseStatus status) {
        switch (status.code()) {
            case 200: return ALLOWED;
            case 400: return BAD_REQUEST_CONNECTION_PARAMS;
            case 403: return FORBIDDEN_BY_AUTHORISATION_SERVICE;
            case 409: return REASONABLE_CONFLICT;
            case 417: return REQUESTED_SESSION_DOES_NOT_EXIST;
            case 500: return INTERNAL_SERVER_ERROR_OCCURRED;
            default: return UNKNOWN;
        }
    }
}
