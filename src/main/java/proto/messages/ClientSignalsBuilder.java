package proto.messages;

import com.google.protobuf.F1_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z1_2;

public final class ClientSignalsBuilder extends z1_2 implements p2_2 {
    public ClientSignalsBuilder(F1_2 f12) {
        // Only passes the message instance on to the superclass and adds no setters.
        super(f12);
    }
}
