-- Local XMPP server (Debian prosody 0.12) standing in for the app's chat server (OpenfireHelper, Smack 4.1): domain
-- localhost, rooms on conference.localhost, offline messages (kept by mod_offline, fetched at login through
-- mod_offline_flexible, else delivered when the user comes online).
-- Started by stubserver.StubServer as: prosody --config stubs/xmpp/prosody.cfg.lua -F, with FMQ_XMPP_DIR naming the
-- folder of data, pid, log and the self-signed certificate (StubServer writes it), FMQ_XMPP_PLUGINS this folder and
-- FMQ_XMPP_PORT the client port (a free one per test JVM, so that checkouts side by side each have their own server).
local dir = ENV_FMQ_XMPP_DIR or "target/xmpp"

run_as_root = true
pidfile = dir .. "/prosody.pid"
data_path = dir .. "/data"
log = { info = dir .. "/prosody.log" }
plugin_paths = { ENV_FMQ_XMPP_PLUGINS or "stubs/xmpp" }

interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_FMQ_XMPP_PORT) or 5222 }
s2s_ports = { }
component_ports = { }
c2s_require_encryption = true
authentication = "internal_hashed"
storage = "internal"
allow_registration = false

modules_enabled = { "disco"; "roster"; "saslauth"; "tls"; "private"; "vcard_legacy"; "ping"; "time"; "version";
                    "offline"; "offline_flexible"; "posix" }
modules_disabled = { "s2s" }

certificates = dir
ssl = { certificate = dir .. "/localhost.crt"; key = dir .. "/localhost.key" }

VirtualHost "localhost"

Component "conference.localhost" "muc"
	modules_enabled = { "muc_openfire_form" }
	restrict_room_creation = false
