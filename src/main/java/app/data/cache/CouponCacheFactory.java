/*
 * Dagger factory whose own instance is a holder-class singleton, while each get returns a fresh
 * CouponCache.
 */
package app.data.cache;

import dagger.internal.Factory;

public final class CouponCacheFactory implements Factory<CouponCache> {

    /**
     * The JVM initialises Holder only on the first getInstance call, which gives thread-safe lazy
     * creation without locks.
     */
    private static final class Holder {
        private static final CouponCacheFactory instance = new CouponCacheFactory();
    }

    public static CouponCacheFactory getInstance() {
        return Holder.instance;
    }

    public static CouponCache newCouponCache() {
        return new CouponCache();
    }

    @Override
    public CouponCache get() {
        return newCouponCache();
    }
}
