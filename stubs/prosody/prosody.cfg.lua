-- Stand-in chat server settings: Debian's prosody as the app's XMPP server (domain im.chat.example) on this machine.
-- Start it with (from the repository root; LORVOTRO_PROSODY_DIR holds its data, socket and log, port 5222 by default):
--   LORVOTRO_PROSODY_DIR=/tmp/lorvotro-prosody prosody --config stubs/prosody/prosody.cfg.lua -F
-- The stand-in REST server creates the users and rooms through `prosodyctl --config <this file> shell`
-- (system property stubs.prosodyConfig). Rooms live on muclight.im.chat.example; mod_muc_member_post (beside this
-- file) lets a room's members send to it without joining, hands its messages to every member and keeps them in each
-- member's own message archive (urn:xmpp:mam:2), which the app queries.
local dir = os.getenv("LORVOTRO_PROSODY_DIR") or "/tmp/lorvotro-prosody"

os.execute("mkdir -p '" .. dir .. "'")

data_path = dir
pidfile = dir .. "/prosody.pid"
admin_socket = dir .. "/prosody.sock"
log = { info = dir .. "/prosody.log" }

-- prosody changes directory as it starts: a relative config path is taken from the directory it was started in
plugin_paths = { CFG_CONFIGDIR:sub(1, 1) == "/" and CFG_CONFIGDIR or os.getenv("PWD") .. "/" .. CFG_CONFIGDIR }
certificates = dir
run_as_root = true
c2s_ports = { tonumber(os.getenv("LORVOTRO_PROSODY_PORT") or "5222") }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = { }
component_ports = { }
http_ports = { }
https_ports = { }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"
storage = "internal"
modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "mam"; "admin_shell" }
archive_expires_after = "never"

VirtualHost "im.chat.example"

Component "muclight.im.chat.example" "muc"
	modules_enabled = { "muc_member_post" }
	-- the stand-in REST server's address (e.g. http://127.0.0.1:8480/): it counts the rooms' unread messages
	lorvotro_rest_url = os.getenv("LORVOTRO_REST_URL")
	muc_room_default_persistent = true
	muc_room_default_members_only = true
	muc_room_default_public = false
