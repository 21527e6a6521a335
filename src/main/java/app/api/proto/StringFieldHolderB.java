package app.api.proto;

import com.google.protobuf.WireFormat;
import com.google.protobuf.j2;

/**
 * Holds the default entry for a string-to-string map field.
 */
public abstract class StringFieldHolderB {

    /**
     * Shared by every user of this class; key and value are both typed STRING.
     */
    public static final j2 EMPTY_STRING_FIELD_INFO = new j2(
            WireFormat.FieldType.STRING,
            WireFormat.FieldType.STRING,
            ""
    );
}
