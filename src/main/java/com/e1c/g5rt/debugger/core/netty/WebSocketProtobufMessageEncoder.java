/*
 * Serializes each outbound Protocol.Message to protobuf bytes and sends them as a WebSocket binary
 * frame, the reverse of the binary decoder.
 */
package com.e1c.g5rt.debugger.core.netty;

import com.e1c.g5rt.debugger.core.Protocol;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import java.util.List;

public final class WebSocketProtobufMessageEncoder extends MessageToMessageEncoder<Protocol.Message> {
    @Override
    protected void encode(ChannelHandlerContext context, Protocol.Message message, List<Object> out) throws Exception {
        // wrappedBuffer wraps the serialized array without copying it.
        out.add(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(message.toByteArray())));
    }
}
