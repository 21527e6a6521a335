/*
 * Declares an empty public interface with no members and no supertypes.
 */
package com.lorvotro.data.datasource.systeminfo;

public interface SystemInfoMarker {
}
