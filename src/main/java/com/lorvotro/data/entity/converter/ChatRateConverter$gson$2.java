package com.lorvotro.data.entity.converter;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of ChatRateConverter's lazy gson, which ChatRateConverterHolder hands to lazy:
 * a new Gson, as the converter's own lazy block builds.
 */
public final class ChatRateConverter$gson$2 implements Function0<Gson> {

    public static final ChatRateConverter$gson$2 INSTANCE = new ChatRateConverter$gson$2();

    private ChatRateConverter$gson$2() {
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
