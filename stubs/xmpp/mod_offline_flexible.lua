-- Flexible offline message retrieval (XEP-0013), the two requests the app's client sends at login
-- (OpenfireHelper.login: Smack's OfflineMessageManager getMessages, then deleteMessages) and that its original chat
-- server answers but prosody does not: "fetch" sends the messages kept while the user was offline (the store of
-- mod_offline), each marked with its node, then the result; "purge" drops them. Loaded by prosody.cfg.lua.
local st = require "util.stanza";
local datetime = require "util.datetime";

local xmlns_offline = "http://jabber.org/protocol/offline";
local offline_messages = module:open_store("offline", "archive");

module:add_feature(xmlns_offline);

module:hook("iq/self/" .. xmlns_offline .. ":offline", function(event)
	local origin, stanza = event.origin, event.stanza;
	local request = stanza.tags[1];
	if stanza.attr.type == "get" and request:get_child("fetch") then
		local data = offline_messages:find(origin.username);
		for key, message, when in data or function() end do
			message = st.clone(message);
			message:tag("delay", { xmlns = "urn:xmpp:delay", from = origin.host, stamp = datetime.datetime(when) }):up();
			message:tag("offline", { xmlns = xmlns_offline }):tag("item", { node = key }):up():up();
			origin.send(message);
		end
		origin.send(st.reply(stanza));
		return true;
	elseif stanza.attr.type == "set" and request:get_child("purge") then
		offline_messages:delete(origin.username);
		origin.send(st.reply(stanza));
		return true;
	end
end);
