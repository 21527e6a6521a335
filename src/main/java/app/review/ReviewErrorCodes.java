/*
 * Builds two lookup tables for review error codes once, when the class loads: messages maps each
 * code to a readable explanation, and names maps it to its constant name.
 */
package app.review;

import java.util.HashMap;

import kotlin.collections.unsigned.MapPuts;

public abstract class  ReviewErrorCodes {
    public static final HashMap<Integer, String> messages;
    public static final HashMap<Integer, String> names;

    static
    {
        messages = new HashMap<>();
        names = new HashMap<>();
        Integer PLAY_STORE_NOT_FOUND = -1;
        // Stores both messages and returns the boxed second code.
        Integer INVALID_REQUEST = MapPuts.putPair(
            messages,
            PLAY_STORE_NOT_FOUND,
            "The Play Store app is either not installed or not the official version.",
            -2,
            "Call first requestReviewFlow to get the ReviewInfo.");
        // Uses the same keys as messages, so names.get(-2) gives "INVALID_REQUEST" and an unknown
        // code gives null.
        names.put(PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND");
        names.put(INVALID_REQUEST, "INVALID_REQUEST");
    }
}
