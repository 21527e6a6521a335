/*
 * Protobuf lite builder that adds nothing and only passes the given message up to
 * GeneratedMessageLite.Builder.
 */
package app.proto.generated;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilderW extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public MessageBuilderW(GeneratedMessageLite builder) {
    super(builder);
  }
}
