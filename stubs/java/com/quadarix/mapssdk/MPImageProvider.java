/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK's own image provider: loads images by URL on the worker thread and keeps them in memory. */
public class MPImageProvider implements ImageProvider {
    private static MPImageProvider instance;
    private final Map<String, Bitmap> cache = new HashMap<>();

    public static synchronized MPImageProvider get() {
        if (instance == null) instance = new MPImageProvider();
        return instance;
    }

    private synchronized Bitmap load(String url) {
        if (!cache.containsKey(url)) {
            try (InputStream in = new URL(url).openStream()) {
                cache.put(url, BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                cache.put(url, null);
            }
        }
        return cache.get(url);
    }

    @Override public synchronized void clearCache() { cache.clear(); }
    @Override public void loadImageAsync(String url, OnSingleImageLoadedListener listener) {
        TaskRunner.runInBackground(() -> listener.onImageLoaded(load(url)));
    }
    @Override public void loadImagesAsync(List<String> urls, OnMultipleImagesLoadedListener listener) {
        TaskRunner.runInBackground(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (String url : urls) bitmaps.add(load(url));
            listener.onImagesLoaded(bitmaps);
        });
    }
    @Override public void terminate() { clearCache(); }
}
