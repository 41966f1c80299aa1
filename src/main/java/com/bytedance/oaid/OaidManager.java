package com.bytedance.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.IOaidObserver;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class OaidManager {

    private static final String logTag = OaidManager.class.getSimpleName() + "#";
    private static Map<String, String> cachedOaidMap = null;
    private static IOaidObserver externalObserver;

    static void init(Context context, SharedPreferences sp) {
        PrimaryOaidSource.init(context, sp);
        SecondaryOaidSource.init(context, sp);
        FallbackOaidSource.init(context, sp);
    }

    /**
     * Tries sources in the order 2, 1, 3; the first non-null map wins. The cache is overwritten
     * even when all three fail, leaving it null.
     */
    static Map<String, String> getOaid(Context context, SharedPreferences sp) {
        Map<String, String> result = fetchOaid(context, sp, 2);
        if (result == null) {
            result = fetchOaid(context, sp, 1);
            if (result == null) {
                result = fetchOaid(context, sp, 3);
            }
        }
        Logger.i("TrackerDr", "Oaid#getOaid result=" + result);
        cachedOaidMap = result;
        return result;
    }

    /**
     * An observer set after a successful getOaid is told at once from the cache; later loads reach
     * it through internalObserver.
     */
    static void setObserver(IOaidObserver observer) {
        externalObserver = observer;
        if (cachedOaidMap != null) {
            notifyObserver(new IOaidObserver.Oaid(cachedOaidMap.get("id")));
        }
    }

    abstract static class OaidSource {

        protected volatile OaidCallback waiter;
        protected volatile OaidResult result;

        static OaidSource createSource(Context context, SharedPreferences sp, int type) {
            switch (type) {
                case 1: //Primary
                    return PrimaryOaidSource.createSource(context, sp);
                case 2: //Secondary
                    return SecondaryOaidSource.createSource(context, sp);
                case 3: //Fallback
                    return FallbackOaidSource.createSource(context, sp);
                default:
                    return null;
            }
        }

        abstract boolean isAvailable(Context context);

    }

    abstract static class OaidResult {
        abstract Map<String, String> getOaidMap();

        abstract String getOaidValue();
    }

    /**
     * Counts its latch down on every onResult, even when the observer throws, so a waiting
     * fetchOaid is always released.
     */
    static class OaidCallback { // 回调类

        private final CountDownLatch latch;
        private final IOaidObserver observer;

        OaidCallback(CountDownLatch latch, IOaidObserver ext) {
            this.latch = latch;
            observer = ext;
        }

        public void onResult(OaidResult result) {
            try {
                if (result != null) {
                    Map<String, String> oaidMap = result.getOaidMap();
                    if (oaidMap != null) {
                        observer.onOaidLoaded(new IOaidObserver.Oaid(oaidMap.get("id")));
                    }
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            } finally {
                latch.countDown();
            }
        }
    }

    private OaidManager() {
    }

    private static Map<String, String> fetchOaid(Context context, SharedPreferences sp, int sourceType) {
        Logger.i("TrackerDr", logTag + "getDeviceOaid: ");
        if (context == null || sp == null) {
            return null;
        }

        // An unknown type gives a null source, and unavailable sources are skipped; both make this
        // return null so the caller moves on.
        OaidSource source = OaidSource.createSource(context, sp, sourceType);
        if (source != null && source.isAvailable(context)) {
            // The callback is created once per source and then kept, so after its first countdown
            // later awaits return immediately.
            if (source.waiter == null) {
                CountDownLatch latch = new CountDownLatch(1);
                source.waiter = new OaidCallback(latch, internalObserver);
            }

            OaidResult result = source.result;
            if (result != null) {
                //读取内存缓存并返回
                Logger.i("TrackerDr", logTag + "getDeviceOaid: return cache=" + result.getOaidValue());
                return result.getOaidMap();
            } else {
                //同步获取oaid
                try {
                    // Blocks the caller for at most 100 ms. On timeout or interrupt it falls
                    // through to a null return, and getOaid tries the next source.
                    source.waiter.latch.await(100, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger.i("TrackerDr", logTag + "getDeviceOaid: return waited=" + (source.result != null ? source.result.getOaidValue() : null));
                if (source.result != null) {
                    return source.result.getOaidMap();
                }
            }
        }
        return null;
    }


    /**
     * Looks up externalObserver at the moment of each load, so an observer set later still
     * receives results.
     */
    private static final IOaidObserver internalObserver = new IOaidObserver() {
        @Override
        public void onOaidLoaded(Oaid oaid) {
            notifyObserver(oaid);
        }
    };

    private static void notifyObserver(IOaidObserver.Oaid oaid) {
        if (oaid != null && externalObserver != null) {
            externalObserver.onOaidLoaded(oaid);
        }
    }
}
