package app.api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Gets its MessageLiteOrBuilder type only through MessageMarkerA, not directly.
 */
public final class ProtoBuilderB extends GeneratedMessageLite.Builder implements MessageMarkerA {

    public ProtoBuilderB(GeneratedMessageLite builder) {
        super(builder);
    }
}
