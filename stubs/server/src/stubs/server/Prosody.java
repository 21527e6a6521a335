// Part of the stand-in REST server: keeps the chat server (Debian's prosody started with stubs/prosody/prosody.cfg.lua)
// in step with the users and rooms this server hands out, through `prosodyctl shell`. Off unless the system property
// stubs.prosodyConfig names that config file (stubs.prosodyDir: the prosody's LORVOTRO_PROSODY_DIR).
package stubs.server;

import java.io.IOException;

final class Prosody {
    private Prosody() {}

    /** The chat user exists with the session ticket as its password (a later sign-in sets its new ticket). */
    static void user(String name, String password) {
        run("local um = require 'core.usermanager'; local u, h, p = " + q(name) + ", " + q(Store.XMPP_DOMAIN) + ", " + q(password)
                + "; if um.user_exists(u, h) then return um.set_password(u, p, h) end; return um.create_user(u, p, h)");
    }

    /** The room exists with both users as members. */
    static void room(String roomJid, String... members) {
        affiliate(roomJid, "member", members);
    }

    /** The room exists with the users in the affiliation ("member", or "none" while the room is blocked). */
    static void affiliate(String roomJid, String affiliation, String... members) {
        StringBuilder lua = new StringBuilder("local muc = prosody.hosts['muclight.' .. " + q(Store.XMPP_DOMAIN) + "].modules.muc; local r = muc.get_room_from_jid("
                + q(roomJid) + ") or muc.create_room(" + q(roomJid) + ");");
        for (String m : members) lua.append(" r:set_affiliation(true, ").append(q(m)).append(", ").append(q(affiliation)).append(");");
        run(lua.append(" return true").toString());
    }

    private static String q(String s) { return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'"; }

    private static void run(String lua) {
        String config = System.getProperty("stubs.prosodyConfig");
        if (config == null) return;
        ProcessBuilder pb = new ProcessBuilder("prosodyctl", "--config", config, "shell", ">" + lua).redirectErrorStream(true);
        String dir = System.getProperty("stubs.prosodyDir");
        if (dir != null) pb.environment().put("LORVOTRO_PROSODY_DIR", dir);
        try {
            Process p = pb.start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IllegalStateException("prosodyctl: " + out);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("prosodyctl", e);
        }
    }
}
