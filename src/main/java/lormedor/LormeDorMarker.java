/*
 * An interface with no members; implementing it adds only the type.
 */
package lormedor;

public interface LormeDorMarker {
}
