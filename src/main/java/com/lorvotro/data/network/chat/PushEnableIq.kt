/*
 * Serializes a push enable IQ whose data form registers a device token with the fcm service on a
 * fixed pubsub service and node.
 */
package com.lorvotro.data.network.chat

import org.jivesoftware.smack.packet.IQ

class PushEnableIq(private val deviceId: String) : IQ(XMLNAME, XMLNS) {

    /**
     * The text starts inside the still-open enable tag, adding the jid and node attributes before
     * '>' closes it. The form then sends the token as device_id, asks for silent pushes and leaves
     * topic empty.
     */
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder?): IQChildElementXmlStringBuilder {
        return xml?.append(
            """ jid='${USER_SERVICE}' node='${USER_NODE}'>
                       <x xmlns='jabber:x:data' type='submit'>
                         <field var='FORM_TYPE'><value>${FORM_TYPE}</value></field>
                         <field var='service'><value>${SERVICE_TYPE}</value></field>
                         <field var='device_id'><value>$deviceId</value></field>
                         <field var='silent'><value>true</value></field>
                         <field var='topic'><value></value></field>
                       </x>""".replace(Regex(""), "")
        ) as IQChildElementXmlStringBuilder
    }

    companion object {
        private const val XMLNAME = "enable"
        private const val XMLNS = ""
        private const val FORM_TYPE = "http://jabber.org/protocol/pubsub#publish-options"
        private const val SERVICE_TYPE = "fcm"
        private const val USER_SERVICE = "pubsub.im.chat.example"
        private const val USER_NODE = "pubsub_android"
    }
}
