package com.lorvotro.mobile.listeners;

import org.jivesoftware.smack.packet.Message;

/**
 * Told of a chat message that came in for a conversation (a listing's chat with a user): the
 * listing, the other side's chat id, the message, and the sender's id, name, picture and whether
 * the sender owns the listing.
 */
public interface MessageListener {

    void onMessageReceived(int conferenceId, String to, Message message, String senderId,
                           String userNickname, String userImage, boolean isSenderListingOwner);
}
