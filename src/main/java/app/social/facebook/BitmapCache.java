package app.social.facebook;

import a.v.y;

import android.content.Context;
import android.text.TextUtils;

import com.vincentbrison.openlibraries.android.dualcache.DualCacheDiskMode;
import com.vincentbrison.openlibraries.android.dualcache.DualCacheRamMode;

import java.io.IOException;

import pt.mcdonalds.android.dao.model.CachedBitmap;

/**
 * A class that provides caching of bitmaps backed by a dual (RAM / disk) cache.
 */
public class BitmapCache {

  /**
   * The shared cache instance.
   */
  public static c.j.a.a.a.c_2<Object> cache;

  public c.j.a.a.a.b_2<Object> serializer;

  /**
   * Instantiate a new {@link BitmapCache} instance with its bitmap serializer.
   */
  public BitmapCache() {
    serializer = new CachedBitmapSerializer();
  }

  /**
   * Verify if a given key is present in the cache.
   *
   * @param key The key to verify.
   *
   * @return <code>true</code> if the key exists.
   */
  public static boolean contains(String key) {

    // Before init has run there is no shared cache, so the static methods report false or null.
    boolean addressInCache = false;
    if (cache != null) {
      addressInCache = cache.a(key);
    }

    return addressInCache;
  }

  /**
   * Initialize the cache clear it's previous instance in favor of this one.
   *
   * @param context The application context.
   * @param cacheId The identifier of the cache.
   * @param diskCacheVersion The version of the disk cache.
   */
  public synchronized BitmapCache init(Context context, String cacheId, int diskCacheVersion) {
    // Build the cache with RAM caching disabled.
    int maxDiskSize = 10 * 1000 * 1000;
    // Disk limit of 10 * 1000 * 1000 = 10,000,000 bytes.
    c.j.a.a.a.a_2<Object> builder = new c.j.a.a.a.a_2<>(cacheId, diskCacheVersion);
    builder.c_4 = true;
    builder.e = DualCacheRamMode.DISABLE;
    builder.a(maxDiskSize, false, serializer, context);
    // Replaces the static cache used by every static method, whichever instance called init.
    cache = builder.a();
    return this;
  }

  /**
   * Attempt to add an object to the cache, given a target key.
   *
   * @param key The key to identify the object by.
   *
   * @param decodeBitmap An object to add to the cache.
   *
   * @return <code>true</code> if a cache is available,
   * <code>false</code> otherwise.
   */
  public static boolean put(String key, CachedBitmap decodeBitmap) {
    c.j.a.a.a.c_2 dualCache = cache;
    if (dualCache == null) {
      return false;
    }

    // RAM level.
    if (dualCache.e.equals(DualCacheRamMode.ENABLE_WITH_REFERENCE)) {
      dualCache.a.a(key, decodeBitmap);
    }
    String ramSerialized = null;
    if (dualCache.e.equals(DualCacheRamMode.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
      ramSerialized = ((CachedBitmapSerializer) dualCache.h).a(decodeBitmap);
      dualCache.a.a(key, ramSerialized);
    }

    // Disk level, written while holding the lock for the key.
    if (dualCache.f.equals(DualCacheDiskMode.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
      try {
        dualCache.i.b(key);
        c.d.a.a_2.c_2 editor = dualCache.b.a(key, -1L);
        // When RAM and disk share one serializer, the string already produced for RAM is reused.
        if (dualCache.h == dualCache.g) {
          editor.a(0, ramSerialized);
        } else {
          editor.a(0, ((CachedBitmapSerializer) dualCache.g).a(decodeBitmap));
        }
        editor.b();
      } catch (IOException e) {
        boolean loggingEnabled = dualCache.j.a;
      } finally {
        dualCache.i.c(key);
      }
    }
    return true;
  }

  /**
   * Attempt to load an object stored in the cache.
   *
   * @param key The key to identify the object by.
   *
   * @return The object stored against the key or
   * <code>null</code> if no cached item was found.
   */
  public static CachedBitmap get(String key) {
    c.j.a.a.a.c_2<Object> dualCache = cache;
    CachedBitmap cachedBitmap = null;
    Object entry = null;
    if (dualCache == null) {
      return null;
    }

    // A key the cache does not report as present returns null without touching RAM or disk.
    if (dualCache.a(key)) {
      c.j.a.a.a.c_2 current = cache;
      boolean ramSerialized = current.e.equals(DualCacheRamMode.ENABLE_WITH_SPECIFIC_SERIALIZER);
      boolean ramReference = current.e.equals(DualCacheRamMode.ENABLE_WITH_REFERENCE);
      Object ramEntry;
      if (!ramSerialized && !ramReference) {
        ramEntry = null;
      } else {
        ramEntry = current.a.a(key);
      }

      // On a RAM miss the entry is read from disk and, depending on the RAM mode, put back into
      // RAM for later reads.
      if (ramEntry == null) {
        current.k.a.a("Entry for " + key + " is not in RAM.");
        String diskEntry;
        if (current.f.equals(DualCacheDiskMode.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
          c.d.a.a_2.e_2 snapshot;
          try {
            current.i.b(key);
            snapshot = current.b.b(key);
          } catch (IOException e) {
            boolean loggingEnabled = current.j.a;
            snapshot = null;
          } finally {
            current.i.c(key);
          }

          if (snapshot != null) {
            current.k.a.a("Entry for " + key + " is on disk.");
            try {
              diskEntry = c.d.a.a_2.a(snapshot.a[0]);
            } catch (IOException e) {
              boolean loggingEnabled = current.j.a;
              diskEntry = null;
            }
          } else {
            current.k.a.a("Entry for " + key + " is not on disk.");
            diskEntry = null;
          }
        } else {
          diskEntry = null;
        }

        if (diskEntry != null) {
          entry = ((CachedBitmapSerializer) current.g).a(diskEntry);
          // Put the entry loaded from disk back into RAM.
          if (current.e.equals(DualCacheRamMode.ENABLE_WITH_REFERENCE)) {
            if (current.f.equals(DualCacheDiskMode.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
              current.a.a(key, entry);
            }
          } else if (current.e.equals(DualCacheRamMode.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
            if (current.g == current.h) {
              current.a.a(key, diskEntry);
            } else {
              current.a.a(key, ((CachedBitmapSerializer) current.h).a(entry));
            }
          }
        }
      } else {
        current.k.a.a("Entry for " + key + " is in RAM.");
        if (current.e.equals(DualCacheRamMode.ENABLE_WITH_REFERENCE)) {
          entry = ramEntry;
        } else if (current.e.equals(DualCacheRamMode.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
          entry = ((CachedBitmapSerializer) current.h).a((String) ramEntry);
        }
      }
      // entry stays null when neither level held a readable value.
      cachedBitmap = (CachedBitmap) entry;
    }
    return cachedBitmap;
  }

  /**
   * A custom cache serializer to persist obtained bitmaps
   * as Base64 encoded strings.
   *
   */
  public class CachedBitmapSerializer implements c.j.a.a.a.b_2<Object> {

    @Override public String a(Object entry) {
      CachedBitmap cachedBitmap = (CachedBitmap) entry;
      // Persist a String to be loaded into a bitmap in the future if it exists,
      // otherwise encode the bitmap to a String.
      String base64 = cachedBitmap.getBase64();
      // A stored Base64 string is reused as is. Only a null or empty one makes the bitmap get
      // encoded again.
      return TextUtils.isEmpty(base64) ? y.a(cachedBitmap.getBitmap()) : base64;
    }

    /**
     * Convert a Base64 encoded bitmap to a {@link CachedBitmap} instance.
     *
     * @param data A {@link String} representing a bitmap encoded in base 64.
     *
     * @return A {@link CachedBitmap} instance to store the decoded bitmap along
     * with the Base64 encoded bitmap.
     */
    @Override public Object a(String data) {
      // Keeping the Base64 text in the CachedBitmap lets a later serialize return it without
      // re-encoding.
      return new CachedBitmap(y.b(data), data);
    }
  }
}
