package app.api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Gets its MessageLiteOrBuilder type only through MessageMarkerB, not directly.
 */
public final class ProtoBuilderC extends GeneratedMessageLite.Builder implements MessageMarkerB {

    public ProtoBuilderC(GeneratedMessageLite builder) {
        super(builder);
    }
}
