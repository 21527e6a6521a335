/*
 * Hands its constructor's message to GeneratedMessageLite.Builder; every builder and
 * MessageLiteOrBuilder method comes from inherited code.
 */
package app.api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderD extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ProtoBuilderD(GeneratedMessageLite builder) {
        super(builder);
    }
}
