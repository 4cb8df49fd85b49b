/*
 * Builds the fixed HTTP/1.1 responses the debugger sends for each RequestAnswer outcome, and can
 * summarize a response's status as JSON. At class initialization, initializeResponses registers
 * one supplier per answer, pairing an ExceptionHttpCodes status with a localized message supplier.
 * getResponse looks the answer up in the shared EnumMap and calls its supplier, which creates a
 * new DefaultFullHttpResponse whose body is the message encoded as UTF-8. The map is filled only
 * in the static initializer and only read afterwards.
 */
package com.e1c.g5rt.debugger.core;

import com.e1c.g5rt.utils.common.G5Preconditions;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;

public final class BadResponses {
    private static final HttpVersion HTTP_VERSION = HttpVersion.HTTP_1_1;

    /**
     * The map stores suppliers rather than finished responses, so each lookup yields a new
     * response with its own buffer; Netty full responses are reference-counted and are usually
     * released once written, so one shared instance could not be sent twice.
     */
    private static final Map<RequestAnswer, ResponseSupplier> responsesMap = new EnumMap<>(RequestAnswer.class);

    static {
        initializeResponses();
    }

    public static DefaultFullHttpResponse getResponse(RequestAnswer requestAnswer) {
        ResponseSupplier responseSupplier = responsesMap.get(requestAnswer);
        // A RequestAnswer with no entry from initializeResponses gives null here and is rejected
        // before any response is built.
        G5Preconditions.checkArgumentNotNull(responseSupplier);
        return responseSupplier.get();
    }

    /**
     * Only the status is reported, not the body. For a conflict response from this class the
     * result holds code 409 and an empty reasonPhrase, because errorHttpResponseOf builds every
     * status with an empty phrase.
     */
    public static String toJson(DefaultFullHttpResponse response) {
        return new JSONObject()
                .put("status",
                        new JSONObject()
                            .put("code",
                                    response.status().code()
                            )
                            .put("reasonPhrase",
                                    response.status().reasonPhrase()
                            )
                        )
                .toString();
    }

    private BadResponses() {
    }

    private static void initializeResponses() {
        // ALLOWED is the only success entry: status 200 with an empty body.
        registerHttpResponse(RequestAnswer.ALLOWED,
                ExceptionHttpCodes.ALLOWED, () -> "");
        registerHttpResponse(RequestAnswer.BAD_REQUEST_PARAMS,
                ExceptionHttpCodes.BAD_REQUEST_CONNECTION_PARAMS, IMessageList.Messages::missing_arguments_on_connect);
        registerHttpResponse(RequestAnswer.FORBIDDEN_BY_AUTHORISATION_SERVICE,
                ExceptionHttpCodes.FORBIDDEN_BY_AUTHORISATION_SERVICE, IMessageList.Messages::authentication_failed);
        registerHttpResponse(RequestAnswer.INTERNAL_SERVER_ERROR,
                ExceptionHttpCodes.INTERNAL_SERVER_ERROR_OCCURRED, IMessageList.Messages::unexpected_internal_error);
        // A duplicate session and all four protocol-version mismatches share status 409, so
        // clients can tell them apart only by the body text.
        registerHttpResponse(RequestAnswer.SESSION_WITH_THIS_KEY_ALREADY_EXISTS,
                ExceptionHttpCodes.REASONABLE_CONFLICT, IMessageList.Messages::session_already_exist);
        registerHttpResponse(RequestAnswer.SESSION_DOES_NOT_EXIST,
                ExceptionHttpCodes.REQUESTED_SESSION_DOES_NOT_EXIST, IMessageList.Messages::session_does_not_exist);
        registerHttpResponse(RequestAnswer.WRONG_IDE_PROTOCOL_SERVER_VERSION_BIGGER,
                ExceptionHttpCodes.REASONABLE_CONFLICT, IMessageList.Messages::server_version_bigger_than_ide);
        registerHttpResponse(RequestAnswer.WRONG_IDE_PROTOCOL_SERVER_VERSION_SMALLER,
                ExceptionHttpCodes.REASONABLE_CONFLICT, IMessageList.Messages::server_version_smaller_than_ide);
        registerHttpResponse(RequestAnswer.WRONG_WEB_CLIENT_PROTOCOL_SERVER_VERSION_BIGGER,
                ExceptionHttpCodes.REASONABLE_CONFLICT, IMessageList.Messages::server_version_bigger_than_webclient);
        registerHttpResponse(RequestAnswer.WRONG_WEB_CLIENT_PROTOCOL_SERVER_VERSION_SMALLER,
                ExceptionHttpCodes.REASONABLE_CONFLICT, IMessageList.Messages::server_version_smaller_than_webclient);
        // Disabled debugging and a nonexistent application share status 403 with an authorization
        // failure.
        registerHttpResponse(RequestAnswer.DEBUG_IS_DISABLED_IN_APPLICATION,
                ExceptionHttpCodes.FORBIDDEN_BY_AUTHORISATION_SERVICE, IMessageList.Messages::debug_is_disabled_in_the_application);
        registerHttpResponse(RequestAnswer.APPLICATION_DOES_NOT_EXIST,
                ExceptionHttpCodes.FORBIDDEN_BY_AUTHORISATION_SERVICE,
                IMessageList.Messages::debug_is_requested_for_nonexistent_application);
    }

    private static DefaultFullHttpResponse errorHttpResponseOf(ExceptionHttpCodes code,
                                                               Supplier<String> msgSupplier) {
        // A new status is built from the numeric code with an empty reason phrase, instead of
        // using the enum's predefined status, so 409 is sent without its usual phrase.
        return errorHttpResponseOf(new HttpResponseStatus(code.getCode(), ""), msgSupplier);
    }

    private static DefaultFullHttpResponse errorHttpResponseOf(HttpResponseStatus status,
                                                               Supplier<String> msgSupplier) {
        // The message supplier is called here on each build, so the text is fetched for every
        // response rather than once at class load.
        return new DefaultFullHttpResponse(HTTP_VERSION, status, byteBufferOf(msgSupplier.get()));
    }

    private static ByteBuf byteBufferOf(String errorMessage) {
        // copiedBuffer copies the UTF-8 bytes into a new unpooled heap buffer;
        // ResponseBuilder.recover decodes the same bytes back as UTF-8.
        return Unpooled.copiedBuffer(errorMessage.getBytes(StandardCharsets.UTF_8));
    }

    private static void registerHttpResponse(RequestAnswer requestAnswer,
                                             ExceptionHttpCodes httpCode, Supplier<String> messageSupplier) {
        // The lambda captures the code and the message supplier and defers building; registering
        // the same answer a second time would replace the first entry.
        responsesMap.put(requestAnswer, () -> errorHttpResponseOf(httpCode, messageSupplier));
    }

    /**
     * Nested no-argument factory used as the map's value type.
     */
    private interface ResponseSupplier {
        DefaultFullHttpResponse get();
    }
}
