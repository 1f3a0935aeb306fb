/*
 * Inserts ad placeholders into content lists and maps, at random or fixed spacing. Each method
 * changes the passed collection in place. An offset below 1 throws IllegalArgumentException, while
 * a null or empty input returns untouched.
 */
package com.lanvetra.jigsaw.utils;

import com.lanvetra.jigsaw.models.AdmobObject;
import com.lanvetra.jigsaw.models.Puzzle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class AdmobUtils {
    public static final String KEY_ADMOB = "admob";

    public static void addRandomAd(int offset, List<Object> list) {
        if(list == null || list.isEmpty()) return;

        if(offset <= 0) throw new IllegalArgumentException("offset must greater than 0");

        Random rand = new Random();
        int length = list.size();
        int lastOffset = 0;
        // Ads already inserted, which push the later blocks along by as many places.
        int added = 0;

        while (lastOffset + offset < length) {
            // Each block of offset original items gets one ad at any gap inside it, both ends
            // included. Example: offset 3 with 7 items puts ads at 0..3, then at 4..7, then the
            // tail ad at 8..9.
            list.add(lastOffset + added++ + rand.nextInt(offset + 1), new AdmobObject());
            lastOffset += offset;
        }

        int lastPartLength = length - lastOffset;

        if(lastPartLength > 0)
            list.add(lastOffset + added + rand.nextInt(lastPartLength + 1), new AdmobObject());
    }

    public static void addAds(int firstIndex, int offset, List<String> keys, List<Puzzle> list) {
        if(keys == null || keys.isEmpty()) return;
        // keys and list are parallel, so a size mismatch leaves both unchanged. Each ad adds
        // KEY_ADMOB and a null puzzle at the same index.
        if(list == null || keys.size() != list.size()) return;

        if(offset <= 0) throw new IllegalArgumentException("offset must greater than 0");

        int lastIndex = firstIndex;

        if(lastIndex < keys.size()) {
            keys.add(lastIndex, KEY_ADMOB);
            list.add(lastIndex, null);
        }

        // Example: firstIndex 0, offset 3 and seven keys gives ads at indices 0, 3 and 7 of the
        // grown list.
        while (lastIndex + offset < keys.size()) {
            lastIndex += offset;

            keys.add(lastIndex, KEY_ADMOB);
            list.add(lastIndex, null);
            lastIndex++;
        }
    }

    public static void addAds(int firstIndex, int offset, LinkedHashMap<Object, Object> linkedHashMap) {
        if(linkedHashMap == null || linkedHashMap.isEmpty()) return;

        if(offset <= 0) throw new IllegalArgumentException("offset must greater than 0");

        int lastIndex = firstIndex;
        LinkedHashMap<Object, Object> withAds = new LinkedHashMap<>();
        List<Object> keys = new ArrayList<>(linkedHashMap.keySet());

        int i = 0;
        // lastIndex counts original keys, so an ad goes before the key at firstIndex, then
        // firstIndex + offset and so on, never after the last key. Example: firstIndex 1, offset 2
        // and keys a b c d give a, ad, b, c, ad, d.
        while (i < linkedHashMap.size()) {
            if(i == lastIndex) {
                // insert an ad without consuming the current key
                withAds.put(new AdmobObject(), new AdmobObject());
                lastIndex += offset;

            } else {
                Object key = keys.get(i);
                withAds.put(key, linkedHashMap.get(key));
                i++;
            }
        }

        // Refills the caller's map, so the new order shows through the same reference.
        linkedHashMap.clear();
        linkedHashMap.putAll(withAds);
    }
}
