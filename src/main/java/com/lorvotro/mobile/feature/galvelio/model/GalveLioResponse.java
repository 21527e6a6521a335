package com.lorvotro.mobile.feature.galvelio.model;

import java.util.ArrayList;
import java.util.List;

/** The price suggestion for the attributes sent: the suggested price and its bands, lowest first. */
public class GalveLioResponse {

    private final int suggestedPrice;
    private final List<PriceRange> ranges;

    public GalveLioResponse(int suggestedPrice, List<PriceRange> ranges) {
        this.suggestedPrice = suggestedPrice;
        this.ranges = ranges == null ? new ArrayList<>() : ranges;
    }

    public int getSuggestedPrice() {
        return suggestedPrice;
    }

    /** Never null; empty when the server has no bands for these attributes. */
    public List<PriceRange> getRanges() {
        return ranges;
    }
}
