package app.api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; implementers owe only what MessageLiteOrBuilder requires.
 */
public interface MessageMarkerA extends MessageLiteOrBuilder {
}
