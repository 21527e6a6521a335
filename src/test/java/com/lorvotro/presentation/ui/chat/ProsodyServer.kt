package com.lorvotro.presentation.ui.chat

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import stubs.dns.HostDnsResolver

/**
 * Debian's prosody with stubs/prosody's settings on a free port and a temporary directory, for one test (it fails when
 * prosody is not installed), telling the stand-in REST server at restUrl of the rooms' messages. Points that server (users, rooms) and the app's remote config (chat host and
 * port) at it, and sets Smack's resolver to the machine's own lookup as a device's would be.
 */
class ProsodyServer(restUrl: String) : AutoCloseable {
    val port = ServerSocket(0).use { it.localPort }
    private val dir = Files.createTempDirectory("prosody").toFile()
    private val config = File("stubs/prosody/prosody.cfg.lua").absolutePath
    private val process = ProcessBuilder("prosody", "--config", config, "-F").redirectErrorStream(true)
        .redirectOutput(File(dir, "stdout")).apply {
            environment()["LORVOTRO_PROSODY_DIR"] = dir.path
            environment()["LORVOTRO_PROSODY_PORT"] = port.toString()
            environment()["LORVOTRO_REST_URL"] = restUrl
        }.start()

    private val settings = mapOf("stubs.prosodyConfig" to config, "stubs.prosodyDir" to dir.path, "stubs.chatPort" to "$port",
        "remoteconfig.chat_server_url" to "127.0.0.1", "remoteconfig.chat_service_port" to "$port")

    init {
        for (i in 0 until 100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess && File(dir, "prosody.sock").exists()) break
            Thread.sleep(100)
        }
        settings.forEach(System::setProperty)
        HostDnsResolver.install()
    }

    /** Another XMPP client signed in as [user] with its session ticket. */
    fun client(user: String, password: String): XMPPTCPConnection = XMPPTCPConnection(
        XMPPTCPConnectionConfiguration.builder().setXmppDomain("im.chat.example").setHost("127.0.0.1").setPort(port)
            .setUsernameAndPassword(user, password).setSecurityMode(SecurityMode.disabled).build()
    ).apply { connect(); login() }

    override fun close() {
        settings.keys.forEach(System::clearProperty)
        process.destroy()
        process.waitFor()
        dir.deleteRecursively()
    }
}
