package app.api.proto;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

/**
 * Holds the default entry for a string-to-string map field.
 */
public abstract class StringFieldHolderB {

    /**
     * Shared by every user of this class; key and value are both typed STRING.
     */
    public static final MapEntryLite<String, String> EMPTY_STRING_FIELD_INFO = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.STRING,
            ""
    );
}
