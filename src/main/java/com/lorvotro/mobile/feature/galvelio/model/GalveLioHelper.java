package com.lorvotro.mobile.feature.galvelio.model;

import com.lorvotro.mobile.feature.galvelio.GalveLioAction;

import java.util.HashMap;
import java.util.List;

/** The arithmetic of the price bands, and the request for a form's monitored attributes. */
public final class GalveLioHelper {

    private GalveLioHelper() {
    }

    public static GalveLioAction createAction(HashMap<Integer, String> attributes) {
        return new GalveLioAction(new HashMap<>(attributes));
    }

    /** The lowest price of the bands; 0 for none. */
    public static long getMin(List<PriceRange> ranges) {
        if (ranges == null || ranges.isEmpty()) {
            return 0;
        }
        long min = Long.MAX_VALUE;
        for (PriceRange range : ranges) {
            min = Math.min(min, range.getFrom());
        }
        return min;
    }

    /** The highest price of the bands; 0 for none. */
    public static long getMax(List<PriceRange> ranges) {
        if (ranges == null || ranges.isEmpty()) {
            return 0;
        }
        long max = Long.MIN_VALUE;
        for (PriceRange range : ranges) {
            max = Math.max(max, range.getTo());
        }
        return max;
    }

    /** The span from the lowest to the highest price. */
    public static long getLength(List<PriceRange> ranges) {
        return getMax(ranges) - getMin(ranges);
    }

    /** The band holding {@code price} (from inclusive, to exclusive, the last band's end inclusive); null for none. */
    public static PriceRange findRange(List<PriceRange> ranges, long price) {
        if (ranges == null) {
            return null;
        }
        for (int i = 0; i < ranges.size(); i++) {
            PriceRange range = ranges.get(i);
            boolean last = i == ranges.size() - 1;
            if (price >= range.getFrom() && (price < range.getTo() || (last && price == range.getTo()))) {
                return range;
            }
        }
        return null;
    }
}
