package app.transport;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class EventGroup {

    public static final int DEFAULT_INDEX = 0;

    public final String name;
    public final List items;

    // The list is built only for its side effect at class initialisation and then discarded.
    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * The caller's list is kept directly, and neither name nor items is null-checked.
     */
    public EventGroup(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
