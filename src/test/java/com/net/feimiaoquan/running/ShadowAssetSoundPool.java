package com.net.feimiaoquan.running;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's sound engine for clips loaded from the app's assets, which Robolectric's SoundPool leaves unloaded: a
 * clip loaded from a file descriptor gets a sound id and its load completes on the main looper, as on a phone; each
 * play is kept by the clip's file name.
 */
@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {

    /** The file names of the clips played, in order. */
    static final List<String> played = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<Integer, String> names = Collections.synchronizedMap(new HashMap<Integer, String>());
    private static int nextId = 10000;

    @RealObject
    private SoundPool pool;
    private SoundPool.OnLoadCompleteListener onLoaded;

    @Implementation
    protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        super.setOnLoadCompleteListener(listener);
        onLoaded = listener;
    }

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        final int id;
        synchronized (names) {
            id = nextId++;
        }
        names.put(id, assetName(fd, offset));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onLoaded != null) {
                    onLoaded.onLoadComplete(pool, id, 0);
                }
            }
        });
        return id;
    }

    @Implementation
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
        if (names.containsKey(soundID)) {
            played.add(names.get(soundID));
        }
        return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
    }

    /** The name of the asset at the offset of the packaged resources file the descriptor reads. */
    private static String assetName(FileDescriptor fd, long offset) {
        try {
            Field f = FileDescriptor.class.getDeclaredField("fd");
            f.setAccessible(true);
            String path = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + f.getInt(fd))).toString();
            String name = entries(path).get(offset);
            return name == null ? "?" : name.substring(name.lastIndexOf('/') + 1);
        } catch (Exception e) {
            return "?";
        }
    }

    private static final Map<String, Map<Long, String>> zips = new HashMap<String, Map<Long, String>>();

    /** The entries of a zip by the offset of their data (central directory, then each local header). */
    private static synchronized Map<Long, String> entries(String path) throws IOException {
        Map<Long, String> byOffset = zips.get(path);
        if (byOffset != null) {
            return byOffset;
        }
        byOffset = new HashMap<Long, String>();
        try (RandomAccessFile zip = new RandomAccessFile(path, "r")) {
            long end = zip.length() - 22;
            while (end > 0 && readInt(zip, end) != 0x06054b50) {
                end--;
            }
            int count = readShort(zip, end + 10);
            long at = readInt(zip, end + 16) & 0xffffffffL;
            for (int i = 0; i < count; i++) {
                int nameLength = readShort(zip, at + 28);
                int extra = readShort(zip, at + 30);
                int comment = readShort(zip, at + 32);
                long local = readInt(zip, at + 42) & 0xffffffffL;
                byte[] name = new byte[nameLength];
                zip.seek(at + 46);
                zip.readFully(name);
                byOffset.put(local + 30 + readShort(zip, local + 26) + readShort(zip, local + 28), new String(name, "UTF-8"));
                at += 46 + nameLength + extra + comment;
            }
        }
        zips.put(path, byOffset);
        return byOffset;
    }

    private static int readShort(RandomAccessFile f, long at) throws IOException {
        f.seek(at);
        return f.read() | f.read() << 8;
    }

    private static int readInt(RandomAccessFile f, long at) throws IOException {
        f.seek(at);
        return f.read() | f.read() << 8 | f.read() << 16 | f.read() << 24;
    }
}
