package com.lorvotro.data.entity.converter;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of ChatSupportConverter's lazy gson, which ChatSupportConverterHolder hands to lazy:
 * a new Gson, as the converter's own lazy block builds.
 */
public final class ChatSupportConverterGsonInitializer implements Function0<Gson> {

    public static final ChatSupportConverterGsonInitializer INSTANCE = new ChatSupportConverterGsonInitializer();

    private ChatSupportConverterGsonInitializer() {
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
