/*
 * Sends a read marker for one message in a chat room over the service's XMPP connection. It then
 * maps the chat to a ChatEntity using the service's Gson and the given settings. Any failure is
 * rethrown as a new Exception that carries the original as its cause.
 */
package com.lorvotro.data.network.chat;

import com.lorvotro.core.common.data.db.entity.ChatEntity;
import com.lorvotro.data.entity.mapper.EntityMappers;
import com.lorvotro.data.entity.model.remote.mychats.Chat;

import java.util.concurrent.Callable;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.Message;

import app.config.SupportSettings;

public final class MarkChatAsReadCallable implements Callable<ChatEntity> {

    public final ChatXmppServiceImpl service;
    public final Chat chat;
    public final String jid;
    public final String messageId;
    public final SupportSettings resultHolder;

    public MarkChatAsReadCallable(ChatXmppServiceImpl service, Chat chat, String jid,
                                  String messageId, SupportSettings resultHolder) {
        this.service = service;
        this.chat = chat;
        this.jid = jid;
        this.messageId = messageId;
        this.resultHolder = resultHolder;
    }

    @Override
    public final ChatEntity call() throws Exception {
        ChatXmppServiceImpl service = this.service;
        try {
            // The result of this call is discarded; the marker comes from the static companion on
            // the next line.
            service.getMessageFactory();
            Message message = ChatMessageFactory.Companion.createReadMarker(chat.getRoomId(), jid, messageId);
            AbstractXMPPConnection connection = service.getConnection();
            // With no connection the marker is skipped without an error, and the chat is still
            // mapped and returned.
            if (connection != null) {
                connection.sendStanza(message);
            }
            return EntityMappers.toChatEntity(chat, null, service.getGson(), resultHolder, false);
        } catch (Exception e) {
            // Wrapping keeps the cause but changes the type, so callers always see a plain
            // Exception.
            throw new Exception("Failed to mark chat as read: " + e.getMessage(), e);
        }
    }
}
