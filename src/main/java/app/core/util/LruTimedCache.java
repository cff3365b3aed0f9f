package app.core.util;

import android.util.LruCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Lru cache with specific TTL to store
 * less live items over a specific period of time.
 */
public final class LruTimedCache<K, V> {
    private final long ttlMillis;
    /**
     * Write times are tracked apart from the LRU; an entry evicted by size drops its timestamp
     * here too.
     */
    private final Map<K, Long> timestamps;
    private final LruCache<K, V> cache;

    /**
     * Instantiates a new Lru timed cache.
     *
     * @param maxSize   the max size
     * @param ttlMillis the ttl millis
     */
    public LruTimedCache( int maxSize,  long ttlMillis) {
        this.ttlMillis = ttlMillis;
        this.cache = new LruCache<K, V>(maxSize) {
            @Override
            protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                if (evicted) {
                    LruTimedCache.this.timestamps.remove(key);
                }
            }
        };
        this.timestamps = new ConcurrentHashMap<K, Long>();
    }

    private final boolean hasEntry(K key) {
        return key != null && this.timestamps.containsKey(key);
    }

    /**
     * Clear.
     */
    public final synchronized void clear() {
        this.cache.evictAll();
        this.timestamps.clear();
    }

    /**
     * Returns a cached V if present and still fresh (now - TTL).
     */
    public final synchronized V get(K key) {
        // Freshness is measured against the Kronos clock, so that clock must be initialised before
        // any read.
        return this.getIfFresh(key, KronosTime.instance.now() - this.ttlMillis);
    }

    /**
     * Returns a cached V if present and its timestamp >= minTimestamp.
     */
    public final synchronized V getIfFresh(K key, long minTimestamp) {
        // Null keys are never stored, so they always miss.
        if (!this.hasEntry(key)) { return null; }
        Long timestamp = this.timestamps.get(key);
        // An entry exactly TTL old still counts as fresh, for example written at 1000 with TTL 500
        // and read at 1500.
        if ((timestamp != null ? timestamp : 0) >= minTimestamp) {
            // May still return null if the value is no longer held by the LRU.
            return this.cache.get(key);
        }
        // Stale entries are removed on read, so expiry happens only when a key is looked up.
        this.remove(key);
        return null;
    }

    /**
     * Puts key and value into cache.
     */
    public final synchronized void put( K key,  V value) {
        // Null keys or values are ignored without error, because the LRU rejects nulls.
        if (key != null && value != null) {
            this.cache.put(key, value);
            // Re-putting a key refreshes its timestamp and restarts its TTL.
            this.timestamps.put(key, KronosTime.instance.now());
        }
    }

    /**
     * Removes a given key and value from cache.
     */
    public final synchronized void remove(K key) {
        if (key != null) {
            this.cache.remove(key);
            this.timestamps.remove(key);
        }
    }
}
