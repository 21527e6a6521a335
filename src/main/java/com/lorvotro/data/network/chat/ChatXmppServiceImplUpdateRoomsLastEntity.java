package com.lorvotro.data.network.chat;

import com.lorvotro.core.common.data.db.entity.ChatEntity;

/**
 * A lambda's bridge that ChatEntityCallable calls: hands back the entity it was given.
 */
public final class ChatXmppServiceImplUpdateRoomsLastEntity {

    private ChatXmppServiceImplUpdateRoomsLastEntity() {
    }

    public static ChatEntity passThroughEntity(ChatEntity entity) {
        return entity;
    }
}
