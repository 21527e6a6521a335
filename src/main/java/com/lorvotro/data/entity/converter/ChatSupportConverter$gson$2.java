package com.lorvotro.data.entity.converter;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of ChatSupportConverter's lazy gson, which ChatSupportConverterHolder hands to lazy:
 * a new Gson, as the converter's own lazy block builds.
 */
public final class ChatSupportConverter$gson$2 implements Function0<Gson> {

    public static final ChatSupportConverter$gson$2 INSTANCE = new ChatSupportConverter$gson$2();

    private ChatSupportConverter$gson$2() {
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
