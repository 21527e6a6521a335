package app.api.proto;

import com.google.protobuf.F1_2;
import com.google.protobuf.z1_2;

/**
 * Gets its p2_2 type only through MessageMarkerB, not directly.
 */
public final class ProtoBuilderC extends z1_2 implements MessageMarkerB {

    public ProtoBuilderC(F1_2 builder) {
        super(builder);
    }
}
