/*
 * Protobuf lite builder whose only logic is handing the received message to the Builder superclass
 * constructor.
 */
package app.proto.generated;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilderY extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public MessageBuilderY(GeneratedMessageLite builder) {
    super(builder);
  }
}
