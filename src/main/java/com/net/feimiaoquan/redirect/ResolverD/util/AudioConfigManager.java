/*
 * Keeps a set of audio keys read from a text file on external storage, one per line, and checks a
 * map of key to storage-relative path against that set and the files on disk. add, addAll and
 * clear change only the in-memory set, and save writes it back. Failing keys go into a
 * caller-supplied map, or the check stops at the first failure when that map is null.
 */
package com.net.feimiaoquan.redirect.ResolverD.util;

import android.os.Environment;

import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioConfigManager {
    public final static String PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/feimiao/audios/running/AudioConfig.acd";
    /**
     * Null means no entries were loaded or added; the other methods treat null and empty alike.
     */
    private HashSet<String> strings = null;

    public AudioConfigManager() {
        List<String> lines = Util.loadTextFileLines(PATH);
        if(lines != null && !lines.isEmpty()) {
            strings = new HashSet<>();
            strings.addAll(lines);
        }
    }

    public boolean check(Map<String, String> urls, Map<String, String> not) {
        if( (strings == null || strings.isEmpty()) && (urls == null || urls.isEmpty()) ) {
            return true;
        }

        // When keys are asked for but none are recorded, every key fails; the loop then adds each
        // key again in its else branch and returns false.
        if(urls != null && !urls.isEmpty() && (strings == null || strings.isEmpty())) {
            if(not == null) return false;
            not.putAll(urls);
        }

        boolean result = true;
        Set<String> keys = urls == null ? new HashSet<String>() : urls.keySet();
        File file;
        String path;
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        for(String key : keys) {
            if(strings != null && strings.contains(key)) {
                path = urls.get(key);
                // Example: a recorded key "a" with path "x.mp3" passes only if x.mp3 exists
                // directly under the external storage root.
                file = new File( basePath + path );
                if (!file.exists()) {
                    if(not == null) {
                        return false;
                    } else {
                        not.put(key, path);
                        result = false;
                    }
                }
            } else {
                if(not == null) {
                    return false;
                } else {
                    not.put(key, urls.get(key));
                    result = false;
                }
            }
        }
        return result;
    }

    public void add(String name) {
        if(strings == null) {
            strings = new HashSet<>();
        }
        strings.add(name);
    }

    public void addAll(Collection<String> name) {
        if(strings == null) {
            strings = new HashSet<>();
        }
        strings.addAll(name);
    }

    public void clear() {
        if(strings != null) {
            strings.clear();
            strings = null;
        }
    }

    /**
     * Joins entries with newlines, with none after the last; after clear() the set is null, so the
     * file is left as it was.
     */
    public void save() {
        if(strings != null) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for(String string : strings) {
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(string);
            }
            Util.writeTextFile(PATH, stringBuilder.toString(), false);
        }
    }

}
