package com.microsoft.clarity.g;

/** An item with a value to rank it by; l0_2 sorts such items with the larger value first. */
public final class i0 {

    public final long a;

    public i0(long value) {
        this.a = value;
    }
}
