-- Room configuration fields that the app's client fills in (OpenfireHelper.configRoom) and that its original
-- chat server offers in the room form, but prosody's MUC does not. Loaded on the MUC component by prosody.cfg.lua.
local st = require "util.stanza";

local function flag(name, label)
	module:hook("muc-config-form", function(event)
		local v = event.room._data[name];
		table.insert(event.form, { name = name; type = "boolean"; label = label; value = v == nil or v });
	end, 80);
	module:hook("muc-config-submitted/" .. name, function(event)
		event.room._data[name] = event.value;
	end);
end

module:hook("muc-config-form", function(event)
	local owners = {};
	for jid in event.room:each_affiliation("owner") do table.insert(owners, jid); end
	table.insert(event.form, { name = "muc#roomconfig_roomowners"; type = "jid-multi"; label = "Room owners"; value = owners });
	table.insert(event.form, { name = "muc#roomconfig_passwordprotectedroom"; type = "boolean";
		label = "Password protected"; value = event.room._data.password ~= nil });
end, 80);

module:hook("muc-config-submitted/muc#roomconfig_roomowners", function(event)
	for _, jid in ipairs(event.value or {}) do
		event.room:set_affiliation(true, jid, "owner");
	end
end);

flag("muc#roomconfig_allowinvites", "Allow occupants to invite others");
flag("muc#roomconfig_enablelogging", "Log room conversations");
flag("x-muc#roomconfig_reservednick", "Only login with registered nickname");
flag("x-muc#roomconfig_canchangenick", "Allow occupants to change nicknames");
flag("x-muc#roomconfig_registration", "Allow users to register with the room");

-- The client's answer form carries no FORM_TYPE (its setDefaultAnswer empties hidden fields); the original server
-- took such forms, prosody asks for the type: add it before the room reads the form.
module:hook("iq-set/bare/http://jabber.org/protocol/muc#owner:query", function(event)
	local form = event.stanza.tags[1]:get_child("x", "jabber:x:data");
	if not form or form.attr.type ~= "submit" or not form.tags[1] then return; end
	for field in form:childtags("field") do
		if field.attr.var == "FORM_TYPE" then return; end
	end
	table.insert(form.tags, 1, st.stanza("field", { var = "FORM_TYPE"; type = "hidden" })
		:text_tag("value", "http://jabber.org/protocol/muc#roomconfig"));
	table.insert(form, 1, form.tags[1]);
end, 10);
