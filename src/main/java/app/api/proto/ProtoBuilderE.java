package app.api.proto;

import com.google.protobuf.F1_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z1_2;

public final class ProtoBuilderE extends z1_2 implements p2_2 {

    /**
     * Passes the builder to the superclass unchanged; this class adds no state.
     */
    public ProtoBuilderE(F1_2 builder) {
        super(builder);
    }
}
