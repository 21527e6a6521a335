/*
 * Forwards the constructor's message to GeneratedMessageLite.Builder and defines nothing beyond
 * what that superclass provides.
 */
package app.api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderE extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ProtoBuilderE(GeneratedMessageLite builder) {
        super(builder);
    }
}
