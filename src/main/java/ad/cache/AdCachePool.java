/*
 * Keeps loaded ads in per-ad-unit FIFO queues so they can be handed out later. AdCachePool is an
 * AdStore facade that forwards put, get and count to whichever AdStore activePool holds, and the
 * constructor registers one PoolQueue under "Pool-default" and selects it. PoolQueue maps each ad
 * unit ID to a queue capped at five ads. It refuses expired ads on put and discards expired ads
 * from the head on get and count. Every read or write of the queue map runs under the lock object,
 * which the outer class creates and passes to its pool.
 */
package ad.cache;

import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

import logging.AdLogger;

import app.ads.Ad;
import app.ads.AdManager;
import app.ads.AdStore;

public final class AdCachePool implements AdStore {
    /**
     * Volatile so callers of put, get and count on any thread see the current pool. It must not be
     * null, because all three calls dereference it without a check.
     */
    public volatile AdStore activePool;
    public volatile String activePoolName;
    /**
     * Shared monitor handed to the default PoolQueue, which synchronizes all of its queue work on
     * it.
     */
    public final Object lock = new Object();
    public final HashMap<String, AdStore> pools;

    public AdCachePool()
    {
        HashMap<String,AdStore> hashmap = new HashMap<>();
        hashmap.put("Pool-default" , new PoolQueue( "Pool-default" , lock));
        pools = hashmap;
        activePoolName= "Pool-default";
        Object obj = pools.get("Pool-default");
        // Fails fast if the "Pool-default" entry were absent, so activePool never starts out null.
        Intrinsics.checkNotNull(obj);
        activePool = ((AdStore) obj);
    }

    @Override
    public final void put(String adUnitId, Ad ad) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        activePool.put(adUnitId, ad);
    }

    @Override
    public final Ad get(String adUnitId) {
        return activePool.get(adUnitId);
    }

    @Override
    public final int count(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        return activePool.count(adUnitId);
    }

    public static final class PoolQueue implements AdStore {
        public final String poolName;
        public final Object lock;
        /**
         * Keyed by ad unit ID. A queue is created on the first successful put for an ID and is
         * never removed, so it can stay in the map while empty.
         */
        public final HashMap<String, Queue<Ad>> queues = new HashMap<>();

        public PoolQueue(String name, Object lock) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(lock, "lock");
            this.poolName = name;
            this.lock = lock;
        }

        @Override
        public final void put(String adUnitId, Ad ad) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            if (AdManager.isDisabled) {
                AdLogger.d(poolName + " put id[" + adUnitId + "] - ad[" + ad + "]");
            }
            // Expired ads are refused before the lock is taken. The warning is written only when
            // AdManager.isDisabled is set, and it is formatted with an empty argument array.
            if (ad.isExpired()) {
                String message = poolName + ": " + ad + " is expired, can't put to cache.";
                Object[] args = new Object[0];
                Intrinsics.checkNotNullParameter(message, "message");
                if (AdManager.isDisabled) {
                    Object[] args1 = Arrays.copyOf(args, 0);
                    String formatted = String.format(message, Arrays.copyOf(args1, args1.length));
                    Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
                    Log.w("AdSDK", formatted);
                }
                return;
            }
            synchronized (lock) {
                Queue<Ad> queue = queues.get(adUnitId);
                if (queue == null) {
                    queue = new LinkedList<>();
                    queues.put(adUnitId, queue);
                }

                // Polls from the head until there is room, so a queue never holds more than five
                // ads. With five queued, the oldest is dropped and the new ad becomes the fifth.
                while (queue.size() >= 5) {
                    Ad removed = queue.poll();
                    if (AdManager.isDisabled) {
                        AdLogger.d(poolName + " remove the expired ad[" + removed + "]");
                    }
                }

                queue.offer(ad);
            }
        }

        @Override
        public final Ad get(String adUnitId) {
            if (AdManager.isDisabled) {
                AdLogger.d(poolName + " poll ad for " + adUnitId);
            }
            Ad ad = null;
            synchronized (lock) {
                // An unknown ID has no queue, so the loop exits at once and null is returned.
                Queue<Ad> queue = this.queues.get(adUnitId);
                // Skip expired ads until a valid one is found or the queue is empty
                while (true) {
                    if (queue != null) {
                        // Each poll removes the ad from the queue. Expired ads are therefore
                        // discarded for good, and a returned ad is no longer counted.
                        ad = queue.poll();
                        if (ad == null) {
                            break;
                        }
                        else if(!ad.isExpired())
                        {
                            break;
                        }
                    } else break;

                }
                if (AdManager.isDisabled) {
                    AdLogger.d(poolName + " poll ad[" + ad + "]");
                }
                return ad;
            }
        }

        @Override
        public final int count(String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            synchronized (lock) {
                Queue<Ad> queue = queues.get(adUnitId);

                // Drop expired ads from the head of the queue before counting
                while (true) {
                    Ad ad;
                    // Only the head is checked, so expired ads behind a live one stay queued and
                    // are counted. For example, a queue of [live, expired] reports 2.
                    if (queue == null || (ad = queue.peek()) == null) {
                        break;
                    } else if(ad.isExpired())
                    {
                        Ad removed = queue.poll();
                        if (AdManager.isDisabled) {
                            AdLogger.d(poolName + " remove the expired ad[" + removed + "] on counting.");
                        }
                    } else {
                        break;
                    }
                }

                // An ID that was never put counts as 0.
                return queue != null ? queue.size() : 0;
            }
        }
    }
}
