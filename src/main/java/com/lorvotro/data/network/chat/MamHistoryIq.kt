/*
 * Serializes a mam:2 archive query that filters by one JID and uses Result Set Management to ask
 * for at most 20 results before a given archive id.
 */
package com.lorvotro.data.network.chat

import org.jivesoftware.smack.packet.IQ

class MamHistoryIq(private val withJid: String, private val beforeId: String) :
    IQ(XMLNAME, XMLNS) {

    /**
     * Smack hands over the builder with the query tag still open, so the leading '>' closes it.
     * After that come the data form with FORM_TYPE and the with filter, then the set element
     * holding max and before.
     */
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder?): IQChildElementXmlStringBuilder {
        return xml?.append(
            """>
                       <x xmlns='jabber:x:data' type='submit'>
                         <field type='hidden' var='FORM_TYPE'>
                           <value>urn:xmpp:mam:2</value>
                         </field>
                         <field var='with'>
                           <value>$withJid</value>
                         </field>
                       </x>
                       <set xmlns='http://jabber.org/protocol/rsm'>
                         <max>20</max>
                         <before>$beforeId</before>
                       </set>""".replace(Regex(""), "")
        ) as IQChildElementXmlStringBuilder
    }

    companion object {
        private const val XMLNAME = "query"
        private const val XMLNS = "urn:xmpp:mam:2"
    }
}
