/*
 * Serializes an IQ child element with the caller's name and namespace that carries only the fixed
 * pubsub jid and node attributes, as the factory's disable request uses it.
 */
package com.lorvotro.data.network.chat

import org.jivesoftware.smack.packet.IQ

class PushSubscribeIq(name: String?, namespace: String?) : IQ(name, namespace) {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder?): IQChildElementXmlStringBuilder {
        return xml?.append(
            """ jid='${USER_SERVICE}' node='${USER_NODE}'>""".replace(Regex(""), "")
        ) as IQChildElementXmlStringBuilder
    }

    companion object {
        private const val USER_SERVICE = "pubsub.im.chat.example"
        private const val USER_NODE = "pubsub_android"
    }
}
