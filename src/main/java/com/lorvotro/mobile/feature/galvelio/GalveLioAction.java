package com.lorvotro.mobile.feature.galvelio;

import java.util.Map;

/** A price-suggestion request: the monitored attributes' ids with the values entered. */
public class GalveLioAction {

    private final Map<Integer, String> attributes;

    public GalveLioAction(Map<Integer, String> attributes) {
        this.attributes = attributes;
    }

    public Map<Integer, String> getAttributes() {
        return attributes;
    }
}
