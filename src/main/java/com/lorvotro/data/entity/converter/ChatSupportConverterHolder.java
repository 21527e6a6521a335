package com.lorvotro.data.entity.converter;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ChatSupportConverterHolder {
    /**
     * ChatSupportConverterGsonInitializer runs only on the first read of this lazy; later reads
     * share the same instance.
     */
    public static final Lazy gson$delegate = LazyKt.lazy(ChatSupportConverterGsonInitializer.INSTANCE);
}
