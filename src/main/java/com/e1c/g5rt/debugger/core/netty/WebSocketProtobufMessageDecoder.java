/*
 * Parses each inbound WebSocket binary frame as a serialized Protocol.Message and passes the
 * message down the pipeline.
 */
package com.e1c.g5rt.debugger.core.netty;

import com.e1c.g5rt.debugger.core.Protocol;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import java.util.List;

public final class WebSocketProtobufMessageDecoder extends MessageToMessageDecoder<BinaryWebSocketFrame> {
    @Override
    protected void decode(ChannelHandlerContext context, BinaryWebSocketFrame frame, List<Object> out) throws Exception {
        final byte[] data = ByteBufUtil.getBytes(frame.content());
        // Malformed bytes make parseFrom throw, so no message is added for that frame.
        out.add(Protocol.Message.parseFrom(data));
    }
}
