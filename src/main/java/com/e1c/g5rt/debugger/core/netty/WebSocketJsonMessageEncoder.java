/*
 * Prints each outbound Protocol.Message as JSON and sends it as a WebSocket text frame, the
 * reverse of the JSON decoder.
 */
package com.e1c.g5rt.debugger.core.netty;

import com.e1c.g5rt.debugger.core.Protocol;
import com.google.protobuf.util.JsonFormat;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.util.List;

public final class WebSocketJsonMessageEncoder extends MessageToMessageEncoder<Protocol.Message> {
    @Override
    protected void encode(ChannelHandlerContext context, Protocol.Message message, List<Object> out) throws Exception {
        // The default printer leaves out fields that hold their default values.
        out.add(new TextWebSocketFrame(JsonFormat.printer().print(message)));
    }
}
