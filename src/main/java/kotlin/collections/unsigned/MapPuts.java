package kotlin.collections.unsigned;

import java.util.Map;

/** Puts two entries into a map at once, for static tables (app/review/ReviewErrorCodes). */
public final class MapPuts {

    private MapPuts() {
    }

    /** Puts both pairs and answers the second key, so the caller can keep it as its next constant. */
    public static <K, V> K putPair(Map<K, V> map, K firstKey, V firstValue, K secondKey, V secondValue) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return secondKey;
    }
}
