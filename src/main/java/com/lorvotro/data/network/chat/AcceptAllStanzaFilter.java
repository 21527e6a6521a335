package com.lorvotro.data.network.chat;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Minimal StanzaFilter implementation that accepts all stanzas.
 */
public final class AcceptAllStanzaFilter implements StanzaFilter {
    /**
     * Returns true for every argument, null included, so no stanza is filtered out.
     */
    @Override
    public final boolean accept(Stanza stanza) {
        return true;
    }
}
