/*
 * Parses each inbound WebSocket text frame as UTF-8 JSON into a Protocol.Message and passes the
 * message down the pipeline.
 */
package com.e1c.g5rt.debugger.core.netty;

import com.e1c.g5rt.debugger.core.Protocol;
import com.google.protobuf.util.JsonFormat;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class WebSocketJsonMessageDecoder extends MessageToMessageDecoder<TextWebSocketFrame> {
    @Override
    protected void decode(ChannelHandlerContext context, TextWebSocketFrame frame, List<Object> out) throws Exception {
        // Copies the readable payload into a byte array, so the base class can still release the
        // frame once decode returns.
        final byte[] data = ByteBufUtil.getBytes(frame.content());
        final String json = new String(data, StandardCharsets.UTF_8);
        final Protocol.Message.Builder builder = Protocol.Message.newBuilder();
        // The default parser rejects unknown fields, so an unexpected JSON key throws and no
        // message is emitted for that frame.
        JsonFormat.parser().merge(json, builder);

        out.add(builder.build());
    }
}
