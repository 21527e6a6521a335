package app.api.proto;

import com.google.protobuf.p2_2;

/**
 * Declares no members; implementers owe only what p2_2 requires.
 */
public interface MessageMarkerD extends p2_2 {
}
