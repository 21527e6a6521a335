package com.lorvotro.data.entity.converter;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of ChatRateConverter's lazy gson, which ChatRateConverterHolder hands to lazy:
 * a new Gson, as the converter's own lazy block builds.
 */
public final class ChatRateConverterGsonInitializer implements Function0<Gson> {

    public static final ChatRateConverterGsonInitializer INSTANCE = new ChatRateConverterGsonInitializer();

    private ChatRateConverterGsonInitializer() {
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
