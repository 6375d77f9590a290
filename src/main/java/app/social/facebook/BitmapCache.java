package app.social.facebook;

import android.content.Context;
import android.text.TextUtils;

import com.vincentbrison.openlibraries.android.dualcache.Builder;
import com.vincentbrison.openlibraries.android.dualcache.CacheSerializer;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;

import pt.mcdonalds.android.dao.model.CachedBitmap;

/**
 * A class that provides caching of bitmaps backed by a dual (RAM / disk) cache.
 */
public class BitmapCache {

  /**
   * The shared cache instance.
   */
  public static DualCache<Object> cache;

  public CacheSerializer<Object> serializer;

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
      addressInCache = cache.contains(key);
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
    Builder<Object> builder = new Builder<>(cacheId, diskCacheVersion);
    builder.enableLog();
    builder.noRam();
    builder.useSerializerInDisk(maxDiskSize, false, serializer, context);
    // Replaces the static cache used by every static method, whichever instance called init.
    cache = builder.build();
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
    DualCache<Object> dualCache = cache;
    if (dualCache == null) {
      return false;
    }

    // RAM and disk levels, as the cache's modes say.
    dualCache.put(key, decodeBitmap);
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
    DualCache<Object> dualCache = cache;
    CachedBitmap cachedBitmap = null;
    Object entry = null;
    if (dualCache == null) {
      return null;
    }

    // A key the cache does not report as present returns null without touching RAM or disk.
    if (dualCache.contains(key)) {
      entry = dualCache.get(key);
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
  public class CachedBitmapSerializer implements CacheSerializer<Object> {

    @Override public String toString(Object entry) {
      CachedBitmap cachedBitmap = (CachedBitmap) entry;
      // Persist a String to be loaded into a bitmap in the future if it exists,
      // otherwise encode the bitmap to a String.
      String base64 = cachedBitmap.getBase64();
      // A stored Base64 string is reused as is. Only a null or empty one makes the bitmap get
      // encoded again.
      return TextUtils.isEmpty(base64) ? AppUtils.encodeBase64(cachedBitmap.getBitmap()) : base64;
    }

    /**
     * Convert a Base64 encoded bitmap to a {@link CachedBitmap} instance.
     *
     * @param data A {@link String} representing a bitmap encoded in base 64.
     *
     * @return A {@link CachedBitmap} instance to store the decoded bitmap along
     * with the Base64 encoded bitmap.
     */
    @Override public Object fromString(String data) {
      // Keeping the Base64 text in the CachedBitmap lets a later serialize return it without
      // re-encoding.
      return new CachedBitmap(AppUtils.decodeBase64(data), data);
    }
  }
}
