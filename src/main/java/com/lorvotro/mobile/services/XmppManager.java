package com.lorvotro.mobile.services;

import com.lorvotro.data.network.ChatXmppService;
import com.lorvotro.data.network.chat.ChatXmppServiceImpl;
import com.lorvotro.mobile.AppComponent;
import com.lorvotro.mobile.listeners.MessageListener;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import org.jivesoftware.smack.SmackException.NotConnectedException;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.util.Collections;
import java.util.List;

/**
 * The older chat service's XMPP side, handed on to the app's live chat (ChatXmppService, whose
 * Smack connection the current chat screens use): logging in starts that chat (it signs in with
 * the user's own chat login), disconnecting stops it. Conversation messages go over its
 * connection with their conversation, sender, name and picture as message properties; messages
 * that come with them are handed to the listener. Without a live chat nothing is done.
 */
public class XmppManager {

    private static final Logger logger = LoggerFactory.getLogger(XmppManager.class);

    private static final String PROPERTY_CONFERENCE_ID = "conferenceId";
    private static final String PROPERTY_SENDER_ID = "senderId";
    private static final String PROPERTY_NICKNAME = "nickname";
    private static final String PROPERTY_IMAGE = "image";
    private static final String PROPERTY_LISTING_OWNER = "isListingOwner";

    private final MessageListener listener;
    private IncomingChatMessageListener incomingListener;
    private XMPPTCPConnection listenedConnection;

    boolean connected;
    boolean authenticated;

    public XmppManager(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the live chat and waits for it. It signs in with the user's chat login, so the given
     * name and password only stand for the stored one. Afterwards the flags tell how it went.
     */
    public void login(String username, String password) {
        ChatXmppService service = service();
        if (service != null) {
            try {
                service.start().blockingAwait();
            } catch (RuntimeException e) {
                logger.error("Couldn't start the chat", e);
            }
        }
        XMPPTCPConnection connection = connection();
        connected = connection != null && connection.isConnected();
        authenticated = connection != null && connection.isAuthenticated();
        if (authenticated) {
            listen(connection);
        }
    }

    public void disconnect() {
        if (listenedConnection != null && incomingListener != null) {
            ChatManager.getInstanceFor(listenedConnection).removeIncomingListener(incomingListener);
        }
        listenedConnection = null;
        incomingListener = null;
        ChatXmppService service = service();
        if (service != null) {
            try {
                service.stop().blockingAwait();
            } catch (RuntimeException e) {
                logger.error("Couldn't stop the chat", e);
            }
        }
        connected = false;
        authenticated = false;
    }

    /** Sends the text to the user (chat id) in the conversation; false when it could not go out. */
    public static boolean sendMessage(int conferenceId, String to, String body, String senderId,
                                      String nickname, String image) {
        XMPPTCPConnection connection = connection();
        if (connection == null || !connection.isAuthenticated()) {
            return false;
        }
        try {
            Message message = new Message(JidCreate.from(to), Message.Type.chat);
            message.setBody(body);
            JivePropertiesManager.addProperty(message, PROPERTY_CONFERENCE_ID, conferenceId);
            JivePropertiesManager.addProperty(message, PROPERTY_SENDER_ID, senderId);
            JivePropertiesManager.addProperty(message, PROPERTY_NICKNAME, nickname);
            JivePropertiesManager.addProperty(message, PROPERTY_IMAGE, image);
            connection.sendStanza(message);
            return true;
        } catch (Exception e) {
            logger.error("Couldn't send the message", e);
            return false;
        }
    }

    /** Blocks (or unblocks) the user on the server (XEP-0191). */
    public static void setUserBlocked(String userJid, boolean blocked) throws NotConnectedException {
        XMPPTCPConnection connection = connection();
        if (connection == null || !connection.isConnected()) {
            throw new NotConnectedException();
        }
        try {
            List<Jid> jids = Collections.singletonList(JidCreate.from(userJid));
            BlockingCommandManager manager = BlockingCommandManager.getInstanceFor(connection);
            if (blocked) {
                manager.blockContacts(jids);
            } else {
                manager.unblockContacts(jids);
            }
        } catch (NotConnectedException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Couldn't change the blocked state", e);
            NotConnectedException failure = new NotConnectedException();
            failure.initCause(e);
            throw failure;
        }
    }

    /** Hands the conversation messages arriving on the connection (those with a conversation) to the listener. */
    private void listen(XMPPTCPConnection connection) {
        if (connection == listenedConnection) {
            return;
        }
        incomingListener = (from, message, chat) -> {
            Object conferenceId = JivePropertiesManager.getProperty(message, PROPERTY_CONFERENCE_ID);
            if (!(conferenceId instanceof Integer)) {
                return;
            }
            Object owner = JivePropertiesManager.getProperty(message, PROPERTY_LISTING_OWNER);
            listener.onMessageReceived((Integer) conferenceId, from.toString(), message,
                    (String) JivePropertiesManager.getProperty(message, PROPERTY_SENDER_ID),
                    (String) JivePropertiesManager.getProperty(message, PROPERTY_NICKNAME),
                    (String) JivePropertiesManager.getProperty(message, PROPERTY_IMAGE),
                    owner instanceof Boolean && (Boolean) owner);
        };
        ChatManager.getInstanceFor(connection).addIncomingListener(incomingListener);
        listenedConnection = connection;
    }

    private static ChatXmppService service() {
        AppComponent component = AppComponent.current();
        if (component == null) {
            return null;
        }
        Object service = component.chatRepositoryProvider.get();
        return service instanceof ChatXmppService ? (ChatXmppService) service : null;
    }

    private static XMPPTCPConnection connection() {
        ChatXmppService service = service();
        return service instanceof ChatXmppServiceImpl ? ((ChatXmppServiceImpl) service).getConnection() : null;
    }
}
