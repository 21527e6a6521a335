package com.lorvotro.mobile.feature.automobile_search;

import java.util.List;
import java.util.Map;

/**
 * Told the car search popup's choice (see CarSearchFragment#onAttach): the brand ids, the model
 * ids by brand and the text that sums the choice up.
 */
public interface CarSearchListener {

    void onCarSearchApplied(List<Long> brands, Map<String, ? extends List<Long>> models, String priceRange);

    /** The popup's own name for the same report. */
    default void onSearchSelected(List<Long> brands, Map<String, ? extends List<Long>> models, String summary) {
        onCarSearchApplied(brands, models, summary);
    }
}
