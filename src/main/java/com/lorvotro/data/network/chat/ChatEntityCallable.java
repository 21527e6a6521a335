/*
 * Defers handing a stored ChatEntity to one of three static helpers until call runs. Selectors 0
 * and 1 each pick a helper, and every other value, negatives included, falls to the third.
 */
package com.lorvotro.data.network.chat;

import com.lorvotro.core.common.data.db.entity.ChatEntity;

import java.util.concurrent.Callable;

public final class ChatEntityCallable implements Callable<Object> {

    public final int selector;
    public final ChatEntity entity;

    public ChatEntityCallable(ChatEntity entity, int selector) {
        this.selector = selector;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        return switch (selector) {
            case 0 -> ChatXmppServiceImplMarkChatAsReadEntity.passThroughEntity(entity);
            case 1 -> ChatXmppServiceImplUpdateRoomsEntity.passThroughEntity(entity);
            default -> ChatXmppServiceImplUpdateRoomsLastEntity.passThroughEntity(entity);
        };
    }
}
