/*
 * Runs from the command line and sorts each argument one way or the other. A name that matches a
 * RequestAnswer constant is built into its HTTP response and printed with its status, JSON form,
 * body and the exception that ResponseBuilder.recover makes from it. Any other argument becomes
 * the session id of a Protocol.Message, which is sent out through the JSON codec and then the
 * protobuf codec and decoded back in.
 */
import com.e1c.g5rt.debugger.core.BadResponses;
import com.e1c.g5rt.debugger.core.DebuggerException;
import com.e1c.g5rt.debugger.core.Protocol;
import com.e1c.g5rt.debugger.core.RequestAnswer;
import com.e1c.g5rt.debugger.core.ResponseBuilder;
import com.e1c.g5rt.debugger.core.netty.WebSocketJsonMessageDecoder;
import com.e1c.g5rt.debugger.core.netty.WebSocketJsonMessageEncoder;
import com.e1c.g5rt.debugger.core.netty.WebSocketProtobufMessageDecoder;
import com.e1c.g5rt.debugger.core.netty.WebSocketProtobufMessageEncoder;

import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.nio.charset.StandardCharsets;

/**
 * Prints the HTTP answer for each RequestAnswer name given, and passes a Protocol.Message through
 * both WebSocket codecs for each other argument, taken as a session id.
 */
public final class Example {
    public static void main(String[] args) {
        for (String arg : args) {
            RequestAnswer answer;
            try {
                // Enum.valueOf matches the exact, case-sensitive constant name and throws
                // IllegalArgumentException for anything else, so that exception is the branch
                // between the two kinds of argument.
                answer = RequestAnswer.valueOf(arg);
            } catch (IllegalArgumentException notAnAnswer) {
                printCodecs(Protocol.Message.newBuilder().setSessionId(arg).build());
                // Skips printAnswer, because answer was never assigned on this path.
                continue;
            }
            printAnswer(answer);
        }
    }

    private static void printAnswer(RequestAnswer answer) {
        DefaultFullHttpResponse response = ResponseBuilder.build(answer);
        System.out.println(answer + ": " + response.status().code());
        System.out.println("  json: " + BadResponses.toJson(response));
        System.out.println("  body: " + response.content().toString(StandardCharsets.UTF_8));
        // Shows the exception a client would build from this response, so its message can be set
        // beside the printed body.
        DebuggerException recovered = ResponseBuilder.recover(response);
        System.out.println("  recovered: " + recovered.getClass().getSimpleName() + ": " + recovered.getMessage());
    }

    private static void printCodecs(Protocol.Message message) {
        // In an EmbeddedChannel, outbound writes pass through the encoder and inbound writes
        // through the decoder, so one channel covers both directions.
        EmbeddedChannel json = new EmbeddedChannel(new WebSocketJsonMessageEncoder(), new WebSocketJsonMessageDecoder());
        json.writeOutbound(message);
        TextWebSocketFrame frame = json.readOutbound();
        System.out.println("session " + message.getSessionId() + ":");
        // Folds any line breaks in the encoded JSON into single spaces, so each frame prints on
        // one line.
        System.out.println("  json frame: " + frame.text().replaceAll("\\s+", " "));
        json.writeInbound(frame);
        System.out.println("  json decoded: " + json.readInbound().toString().trim());

        EmbeddedChannel protobuf = new EmbeddedChannel(new WebSocketProtobufMessageEncoder(),
                new WebSocketProtobufMessageDecoder());
        protobuf.writeOutbound(message);
        // The Object cast keeps the frame a single varargs element; without it, the generic
        // readOutbound could be inferred as Object[] and the frame taken as the whole array.
        protobuf.writeInbound((Object) protobuf.readOutbound());
        System.out.println("  protobuf decoded: " + protobuf.readInbound().toString().trim());
    }
}
