package app.api.proto;

import com.google.protobuf.F1_2;
import com.google.protobuf.z1_2;

/**
 * Gets its p2_2 type only through MessageMarkerA, not directly.
 */
public final class ProtoBuilderB extends z1_2 implements MessageMarkerA {

    public ProtoBuilderB(F1_2 builder) {
        super(builder);
    }
}
