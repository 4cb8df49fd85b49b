/*
 * Converts between RequestAnswer values and HTTP responses in both directions. build delegates to
 * BadResponses for the outgoing response, and recover turns a received response back into a
 * DebuggerException whose message is the body text decoded as UTF-8.
 */
package com.e1c.g5rt.debugger.core;

import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;

import java.nio.charset.StandardCharsets;

public final class ResponseBuilder {
    private ResponseBuilder() {}

    public static DefaultFullHttpResponse build(RequestAnswer requestAnswer) {
        return BadResponses.getResponse(requestAnswer);
    }

    /**
     * Every status ExceptionHttpCodes recognizes, including 200 and 403, yields
     * ReasonableConflictException; only unmapped codes such as 404 yield UnknownException.
     */
    public static DebuggerException recover(FullHttpResponse response) {
        ExceptionHttpCodes status = ExceptionHttpCodes.getStatusFromCode(response.status());
        String reason = recoverMessageFromHttpResponse(response);
        if (status == ExceptionHttpCodes.UNKNOWN) {
            return new UnknownException(reason);
        }
        return new ReasonableConflictException(reason);
    }

    private static String recoverMessageFromHttpResponse(FullHttpResponse response) {
        // Decodes the readable bytes as UTF-8, matching the encoding BadResponses writes, without
        // moving the buffer's reader index.
        return response.content().toString(StandardCharsets.UTF_8);
    }
}
