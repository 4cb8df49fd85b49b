/*
 * Checks that ResponseBuilder turns each RequestAnswer into an HTTP/1.1 response with the expected
 * status code, an empty reason phrase and the matching localized message as body. It also checks
 * that recover maps those responses back to exceptions, and that BadResponses.toJson gives only
 * the status. The expected helper is the single table of code and text for each answer; the tests
 * loop over every constant against it.
 */
package com.e1c.g5rt.debugger.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ResponsesTest {
    private static Map.Entry<Integer, String> expected(RequestAnswer answer) {
        IMessageList messages = IMessageList.Messages;
        // A switch expression over an enum must cover every constant, so adding a RequestAnswer
        // without a row here stops the test from compiling. Several answers share 409 or 403, so
        // tests cannot tell answers apart by code alone.
        return switch (answer) {
            case ALLOWED -> Map.entry(200, "");
            case BAD_REQUEST_PARAMS -> Map.entry(400, messages.missing_arguments_on_connect());
            case FORBIDDEN_BY_AUTHORISATION_SERVICE -> Map.entry(403, messages.authentication_failed());
            case INTERNAL_SERVER_ERROR -> Map.entry(500, messages.unexpected_internal_error());
            case SESSION_WITH_THIS_KEY_ALREADY_EXISTS -> Map.entry(409, messages.session_already_exist());
            case SESSION_DOES_NOT_EXIST -> Map.entry(417, messages.session_does_not_exist());
            case WRONG_IDE_PROTOCOL_SERVER_VERSION_BIGGER -> Map.entry(409, messages.server_version_bigger_than_ide());
            case WRONG_IDE_PROTOCOL_SERVER_VERSION_SMALLER -> Map.entry(409, messages.server_version_smaller_than_ide());
            case WRONG_WEB_CLIENT_PROTOCOL_SERVER_VERSION_BIGGER ->
                    Map.entry(409, messages.server_version_bigger_than_webclient());
            case WRONG_WEB_CLIENT_PROTOCOL_SERVER_VERSION_SMALLER ->
                    Map.entry(409, messages.server_version_smaller_than_webclient());
            case DEBUG_IS_DISABLED_IN_APPLICATION -> Map.entry(403, messages.debug_is_disabled_in_the_application());
            case APPLICATION_DOES_NOT_EXIST -> Map.entry(403, messages.debug_is_requested_for_nonexistent_application());
        };
    }

    private static String body(DefaultFullHttpResponse response) {
        // ByteBuf.toString(Charset) leaves the reader index where it is, so the body can be read
        // more than once.
        return response.content().toString(StandardCharsets.UTF_8);
    }

    @Test
    void everyAnswerBuildsItsOwnResponse() {
        for (RequestAnswer answer : RequestAnswer.values()) {
            DefaultFullHttpResponse response = ResponseBuilder.build(answer);
            assertEquals(HttpVersion.HTTP_1_1, response.protocolVersion(), answer.name());
            assertEquals(expected(answer).getKey(), response.status().code(), answer.name());
            assertEquals("", response.status().reasonPhrase(), answer.name());
            assertEquals(expected(answer).getValue(), body(response), answer.name());

            // Consuming the first response's content moves only its own reader index. The second
            // body must still read in full, which shows the two responses do not share a readable
            // buffer.
            DefaultFullHttpResponse second = ResponseBuilder.build(answer);
            assertNotSame(response, second);
            response.content().skipBytes(response.content().readableBytes());
            assertEquals(expected(answer).getValue(), body(second), answer.name());
        }
    }

    @Test
    void toJsonGivesStatusCodeAndEmptyReason() {
        DefaultFullHttpResponse response = ResponseBuilder.build(RequestAnswer.DEBUG_IS_DISABLED_IN_APPLICATION);
        // Only the status is serialized here; the Russian body text does not appear in the JSON.
        assertEquals("{\"status\":{\"code\":403,\"reasonPhrase\":\"\"}}", BadResponses.toJson(response));
    }

    @Test
    void recoverTurnsKnownCodesIntoConflictsAndOthersIntoUnknown() {
        // Every built answer, ALLOWED with its 200 status and empty body included, must come back
        // as a ReasonableConflictException whose message is that answer's body text.
        for (RequestAnswer answer : RequestAnswer.values()) {
            DebuggerException recovered = ResponseBuilder.recover(ResponseBuilder.build(answer));
            assertInstanceOf(ReasonableConflictException.class, recovered, answer.name());
            assertEquals(expected(answer).getValue(), recovered.getMessage());
        }
        // 404 and 501 come from no RequestAnswer. The test expects them to yield UnknownException,
        // which still carries the raw body as its message.
        for (HttpResponseStatus status : new HttpResponseStatus[] {
                HttpResponseStatus.NOT_FOUND, HttpResponseStatus.NOT_IMPLEMENTED}) {
            DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                    Unpooled.copiedBuffer("gone", StandardCharsets.UTF_8));
            DebuggerException recovered = ResponseBuilder.recover(response);
            assertInstanceOf(UnknownException.class, recovered, status.toString());
            assertEquals("gone", recovered.getMessage());
        }
    }

    @Test
    void exceptionsCarryTheirLocalizedMessages() {
        String exists = IMessageList.Messages.session_already_exist();
        String disabled = IMessageList.Messages.debug_is_disabled_in_the_application();
        // Non-empty texts keep the equality checks below from passing with two empty strings.
        assertFalse(exists.isEmpty());
        assertFalse(disabled.isEmpty());
        assertEquals(exists, new SessionAlreadyExistsException().getMessage());
        assertEquals(disabled, new DebugIsDisabledInApplicationException().getMessage());
    }
}
