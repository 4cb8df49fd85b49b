/*
 * Round-trips a Protocol.Message through both WebSocket codec pairs on an EmbeddedChannel. The
 * JSON pair must emit text frames, reject unknown fields, and pass binary frames through
 * unchanged; the protobuf pair must emit binary frames, and it decodes an empty frame as the
 * default message.
 */
package com.e1c.g5rt.debugger.core.netty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.debugger.core.Protocol;
import com.google.protobuf.ByteString;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import org.junit.jupiter.api.Test;

class WebSocketCodecsTest {
    /**
     * Cyrillic in the session id and the bytes 0 and 0xff in the payload check that non-ASCII text
     * and raw binary survive each encoding.
     */
    private static final Protocol.Message MESSAGE = Protocol.Message.newBuilder()
            .setSessionId("сессия-1")
            .setPayload(ByteString.copyFrom(new byte[] {0, 1, (byte) 0xff}))
            .build();

    @Test
    void jsonCodecRoundTripsTextFramesOnly() {
        EmbeddedChannel channel = new EmbeddedChannel(new WebSocketJsonMessageEncoder(), new WebSocketJsonMessageDecoder());
        channel.writeOutbound(MESSAGE);
        Object frame = channel.readOutbound();
        assertInstanceOf(TextWebSocketFrame.class, frame);
        channel.writeInbound(frame);
        assertEquals(MESSAGE, channel.readInbound());

        // The failure inside the decoder reaches the test wrapped in Netty's DecoderException.
        assertThrows(DecoderException.class,
                () -> channel.writeInbound(new TextWebSocketFrame("{\"sessionId\":\"a\",\"unknown\":1}")));

        BinaryWebSocketFrame binary = new BinaryWebSocketFrame(Unpooled.wrappedBuffer(new byte[] {1}));
        channel.writeInbound(binary);
        // The JSON decoder hands non-text frames on untouched, as the same object. The test still
        // owns that frame's buffer and releases it.
        assertSame(binary, channel.readInbound());
        binary.release();
    }

    @Test
    void protobufCodecRoundTripsBinaryFrames() {
        EmbeddedChannel channel = new EmbeddedChannel(new WebSocketProtobufMessageEncoder(),
                new WebSocketProtobufMessageDecoder());
        channel.writeOutbound(MESSAGE);
        Object frame = channel.readOutbound();
        assertInstanceOf(BinaryWebSocketFrame.class, frame);
        channel.writeInbound(frame);
        assertEquals(MESSAGE, channel.readInbound());

        // Zero bytes parse to a protobuf message with no fields set, which equals the default
        // instance.
        channel.writeInbound(new BinaryWebSocketFrame(Unpooled.EMPTY_BUFFER));
        assertEquals(Protocol.Message.getDefaultInstance(), channel.readInbound());
    }
}
