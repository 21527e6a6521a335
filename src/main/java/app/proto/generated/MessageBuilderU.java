package app.proto.generated;

import com.google.protobuf.F1_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z1_2;

/**
 * Adds nothing beyond forwarding the builder to the superclass constructor.
 */
public final class MessageBuilderU extends com.google.protobuf.z1_2 implements p2_2 {
  public MessageBuilderU(F1_2 builder) {
    super(builder);
  }
}
