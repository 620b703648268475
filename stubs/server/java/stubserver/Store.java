package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stub server's memory: tables of rows (users, friends, posts ...) keyed by the server's snake_case column names,
 * the SMS codes sent, uploaded files, and the operator's catalogue read from stubs/server/data/*.json.
 */
final class Store {

    /** A table row: column name to text value, "" for a column never set. */
    static final class Row extends LinkedHashMap<String, String> {
        String s(String key) {
            String v = super.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Row set(String... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                put(kv[i], kv[i + 1]);
            }
            return this;
        }
    }

    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, JsonArray> catalogue = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final File dataDir;
    /** The JVM-wide count of stores made (a system property, as each sandbox loads this class anew). */
    private static final String STORES = "stubserver.stores";
    private final int storeNumber;
    private byte[] placeholder;

    Store(File dataDir) {
        this.dataDir = dataDir;
        storeNumber = Integer.getInteger(STORES, 0);
        System.setProperty(STORES, String.valueOf(storeNumber + 1));
    }

    List<Row> table(String name) {
        List<Row> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /**
     * Adds a row with the next id of its table (ids start at 1 and, for users, at 1000 plus 10000 for each store made
     * before in this JVM: each Robolectric sandbox has a store, and all of them share one XMPP server, whose accounts
     * are the user ids).
     */
    Row insert(String table, String... kv) {
        Integer last = ids.get(table);
        int id = last == null ? ("users".equals(table) ? 1000 + 10000 * storeNumber : 1) : last + 1;
        ids.put(table, id);
        Row r = new Row();
        r.put("id", String.valueOf(id));
        r.put("time", now());
        r.set(kv);
        table(table).add(r);
        return r;
    }

    /** The first row whose columns hold the given values, or null. */
    Row find(String table, String... kv) {
        List<Row> all = all(table, kv);
        return all.isEmpty() ? null : all.get(0);
    }

    List<Row> all(String table, String... kv) {
        List<Row> out = new ArrayList<>();
        for (Row r : table(table)) {
            boolean ok = true;
            for (int i = 0; i + 1 < kv.length && ok; i += 2) {
                ok = r.s(kv[i]).equals(kv[i + 1]);
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    Row user(String id) {
        return find("users", "id", id);
    }

    /** The operator's list in stubs/server/data/NAME.json (a JSON array), empty if there is none. */
    JsonArray catalogue(String name) {
        JsonArray a = catalogue.get(name);
        if (a == null) {
            a = new JsonArray();
            File f = new File(dataDir, name + ".json");
            if (f.exists()) {
                try (Reader in = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
                    a = new JsonParser().parse(in).getAsJsonArray();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            catalogue.put(name, a);
        }
        return a;
    }

    /** Catalogue entries whose field has the given value. */
    List<JsonObject> catalogue(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** An uploaded file by its name (last path segment), else a plain placeholder picture. */
    byte[] image(String path) throws IOException {
        byte[] up = uploads.get(path.substring(path.lastIndexOf('/') + 1));
        if (up != null) {
            return up;
        }
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xD8DDE3));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            placeholder = b.toByteArray();
        }
        return placeholder;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
