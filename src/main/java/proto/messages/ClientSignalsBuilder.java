/*
 * Protobuf-lite builder that passes its message to the base builder and adds no setters.
 */
package proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientSignalsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientSignalsBuilder(GeneratedMessageLite f12) {
        super(f12);
    }
}
