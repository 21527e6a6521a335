/*
 * Builder for the ClientSignals message offering four string setters: app version, language code,
 * platform version and time zone.
 */
package proto.messages;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.protobuf.F1_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z1_2;

public final class ClientSignalsBuilderImpl extends z1_2 implements p2_2 {

    public final void setAppVersion(String str) {
        // Every setter calls copyOnWrite before changing the held message, as in protobuf-lite
        // builders, so a message already returned by build() is not altered; new setters need the
        // same order.
        copyOnWrite();
        ((ClientSignalsProto$ClientSignals) this.instance).setAppVersion(str);
    }

    public final void setLanguageCode(String str) {
        copyOnWrite();
        ((ClientSignalsProto$ClientSignals) this.instance).setLanguageCode(str);
    }

    public final void setPlatformVersion(String str) {
        copyOnWrite();
        ((ClientSignalsProto$ClientSignals) this.instance).setPlatformVersion(str);
    }

    public final void setTimeZone(String str) {
        copyOnWrite();
        ((ClientSignalsProto$ClientSignals) this.instance).setTimeZone(str);
    }

    public ClientSignalsBuilderImpl(F1_2 f12) {
        super(f12);
    }
}
