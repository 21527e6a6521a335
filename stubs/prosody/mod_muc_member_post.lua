-- Stand-in chat server behaviour (prosody module for the MUC component): a room's members send groupchat messages to
-- the room without joining it. Each message goes to every member's online sessions, from "<room>;<sender>" (the
-- app reads the room and the sender from that address), and into every member's own archive (urn:xmpp:mam:2, with
-- the room, under the message's own id; a read marker, whose id is the same in every room, under a new one), where
-- the app reads the room's history. Occupants that did join, and non-members, get the stock rules.
local jid = require "util.jid";
local st = require "util.stanza";
local storagemanager = require "core.storagemanager";
local http = require "net.http";
local json = require "util.json";
local rest_url = module:get_option_string("lorvotro_rest_url");

module:hook("muc-occupant-groupchat", function(event)
	local room, stanza = event.room, event.stanza;
	if event.occupant then return; end
	local sender = jid.bare(event.from);
	local affiliation = room:get_affiliation(sender);
	if affiliation ~= "member" and affiliation ~= "owner" and affiliation ~= "admin" then return; end
	local now = os.time();
	local displayed = stanza:get_child("displayed", "urn:xmpp:chat-markers:0") ~= nil;
	for member in room:each_affiliation() do
		local user, host = jid.split(member);
		local copy = st.clone(stanza);
		copy.attr.from = room.jid .. ";" .. sender;
		copy.attr.to = member;
		local archive = prosody.hosts[host] and storagemanager.open(host, "archive", "archive");
		local id = archive and archive:append(user, not displayed and stanza.attr.id or nil, copy, now, room.jid);
		if id then
			copy:tag("stanza-id", { xmlns = "urn:xmpp:sid:0", id = id, by = member }):up();
		end
		local sessions = prosody.bare_sessions[member];
		for _, session in pairs(sessions and sessions.sessions or {}) do
			local out = st.clone(copy);
			out.attr.to = session.full_jid;
			session.send(out);
		end
	end
	if rest_url then
		http.request(rest_url .. "chat/server-message", { method = "POST", headers = { ["Content-Type"] = "application/json" },
			body = json.encode({ room = room.jid, from = sender, body = stanza:get_child_text("body") or "", displayed = displayed }) },
			function() end);
	end
	return true;
end, 60);
