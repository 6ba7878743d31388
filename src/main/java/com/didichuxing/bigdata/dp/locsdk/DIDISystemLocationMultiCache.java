/*
 * Keeps a process-wide cache of recent system location fixes in three lists: raw Android fixes,
 * accepted fixes and fixes held apart by a distance and speed filter. addLocation stores each
 * valid fix in rawLocations, then prunes both DIDILocation lists by age and count, then runs
 * addDistanceFilteredLocation. When that filter returns false, the fix goes into distanceLocations
 * instead. Every list access goes through one ReentrantLock, which lets the public helpers be
 * called while the lock is already held. Nothing is cached while cacheParams.enabled is false.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class DIDISystemLocationMultiCache {

    /**
     * Fixes that passed the filter, oldest at the head and newest at the tail;
     * getLastLocationIfEnough reads the tail.
     */
    public final LinkedList<DIDILocation> validLocations = new LinkedList<>();
    /**
     * Fixes the filter returned false for: either moving faster than maxSpeed, or nearer to the
     * newest entry here than to the newest valid fix.
     */
    public final LinkedList<DIDILocation> distanceLocations = new LinkedList<>();
    /**
     * Unconverted fixes, capped by maxRawCount; getRawLocations hands out copies of this list.
     */
    public final LinkedList<Location> rawLocations = new LinkedList<>();

    // locking
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Fetched once when the singleton is built, so this instance uses the same params object for
     * its whole life.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams = ApolloProxy.getSysLocCacheParams();

    /**
     * Double-checked locking; the volatile instance field makes sure another thread never sees a
     * half-built object.
     */
    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    public static volatile DIDISystemLocationMultiCache instance;

    private DIDISystemLocationMultiCache() {

    }

    /**
     * Drops entries from the head, which is the oldest end, until at most max remain; with max 3
     * and size 5, two are removed.
     */
    public final void trimList(LinkedList<Location> list, int max) {
        lock.lock();
        try {

            while (list.size() > max) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the tail, or null for an empty list; callers such as the filter depend on that null.
     */
    public final DIDILocation getLastLocation(LinkedList<DIDILocation> list) {
        lock.lock();
        try {
            if (list.size() > 0) {
                return list.getLast();
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 添加记录, 依次进行: 基础校验, 不合法抛弃 连续性校验, 但不抛弃 过期删除, 优先删除最久的
     */
    public void addLocation(Location location) {

        // With the cache disabled, not even rawLocations is updated.
        if (!cacheParams.enabled) {
            return;
        }

        // Fixes rejected by Utils.isLocationValid are logged and never reach any list.
        if (!Utils.isLocationValid(location)) {
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }

        lock.lock();
        try {
            // Trimming happens before the add, so rawLocations can briefly hold maxRawCount + 1
            // fixes.
            trimList(rawLocations, cacheParams.maxRawCount);
            rawLocations.add(location);
        } finally {
            lock.unlock();
        }

        final DIDILocation didiLocation = DIDILocation.of(location,
                "gps",
                1,
                System.currentTimeMillis());
        //始终保证数量 量 过期

        trimExpired(validLocations, cacheParams.maxValidCount, cacheParams.validMaxAge);
        // Both lists are pruned before filtering, so the filter compares only against unexpired
        // entries; they use separate age limits but share maxValidCount.
        trimExpired(distanceLocations, cacheParams.maxValidCount, cacheParams.distanceMaxAge);

        // An IllegalStateException from the filter, such as a fix time going backwards, is logged,
        // and the fix is then stored in neither DIDILocation list.
        try {
            lock.lock();
            try {
                if (!addDistanceFilteredLocation(didiLocation)) {
                    distanceLocations.add(didiLocation);
                }
            } finally {
                lock.unlock();
            }
        } catch (IllegalStateException e) {
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        }

    }

    /**
     * 清除缓存数据
     */
    public void clearAll() {
        lock.lock();
        try {
            this.validLocations.clear();
            this.distanceLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    public ArrayList<Location> getRawLocations() {
        lock.lock();
        try {
            return new ArrayList<>(this.rawLocations);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns true when it has dealt with the fix through validLocations (added it, replaced the
     * tail, or dropped it for poor accuracy). Returns false when the caller should put it in
     * distanceLocations.
     */
    public final boolean addDistanceFilteredLocation(DIDILocation location) throws IllegalStateException {
        lock.lock();
        try {
            // The first fix seeds the list only if accuracy is at most minAccuracy; with a minimum
            // of 30, 25 is kept and 40 is dropped, yet both return true, so a rejected seed is not
            // stored anywhere.
            if (validLocations.isEmpty()) {
                if (location.getAccuracy() <= cacheParams.minAccuracy) {
                    validLocations.add(location);
                }
                return true;
            }

            // The list was just checked as non-empty under the same lock, so a null here means an
            // inconsistent state.
            DIDILocation lastLocation = getLastLocation(validLocations);
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }

            //计算与上次坐标距离,时间差，速度
            double distance = EvilTransform.calcDistance(
                    lastLocation.getLat(),
                    lastLocation.getLng(),
                    location.getLat(),
                    location.getLng()
            );
            // Integer division truncates, so a gap of 4999 ms counts as 4 s; zero is later treated
            // as 1 to avoid dividing by zero.
            long sec = (location.getTime() - lastLocation.getTime()) / 1000;
            if (sec < 0) {
                throw new IllegalStateException("location time back=" + sec);
            }

            //过于接近
            if (distance < cacheParams.minDistance) {
                // A fix closer than minDistance replaces the tail, so a standing device keeps one,
                // newest entry instead of a growing list.
                replaceLast(validLocations, location);
                return true;
            }

            //速度未超限
            if (distance / (sec == 0 ? 1 : sec) < cacheParams.maxSpeed) {

                // The speed check passed: for example, 120 distance units over 4 s gives 30, which
                // is below a maxSpeed of 40. A count of zero or less turns off the cross-check
                // against distanceLocations.
                if (cacheParams.distanceCheckCount <= 0) {
                    validLocations.add(location);
                    return true;
                }

                // With no distance entry to compare against, the fix is accepted directly.
                final DIDILocation lastAdjustLocation = getLastLocation(distanceLocations);
                if (null == lastAdjustLocation) {
                    validLocations.add(location);
                    return true;
                }

                final double adjustDistance = EvilTransform.calcDistance(
                        lastAdjustLocation.getLat(),
                        lastAdjustLocation.getLng(),
                        location.getLat(),
                        location.getLng()
                );

                //跟对比点过于接近
                if (adjustDistance < distance) {
                    // The fix lies nearer the newest distance entry than the newest valid fix, for
                    // example 20 versus 80, so it is sent to distanceLocations.
                    return false;
                }
                validLocations.add(location);
                return true;
            }
        } finally {
            lock.unlock();
        }
        // Reached only when the speed limit was exceeded.
        return false;
    }

    /**
     * Returns the newest accepted fix only once at least minLocationCount fixes are held, and
     * otherwise returns null.
     */
    public DIDILocation getLastLocationIfEnough() {
        if (validLocations.size() >= cacheParams.minLocationCount) {
            return getLastLocation(validLocations);
        }
        return null;
    }


    /**
     * Age is measured on the elapsedRealtime clock, so changes to wall-clock time do not affect
     * it; with validTimeMillis 30000, an entry taken 31000 ms ago is removed.
     */
    public final void trimExpired(LinkedList<DIDILocation> locations, int max, int validTimeMillis) {

        lock.lock();
        try {
            final long curElapsedRealtime = SystemClock.elapsedRealtime();

            //删除过期
            final Iterator<DIDILocation> iterator = locations.iterator();
            while (iterator.hasNext()) {
                final DIDILocation dl = iterator.next();
                if (curElapsedRealtime - dl.getElapsedRealtime() > validTimeMillis) {
                    iterator.remove();
                }
            }
            //删除超过数量
            while (locations.size() > max) {
                // After age pruning, the oldest entries go first until the list fits within max.
                locations.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Does nothing on an empty list, so it never turns a replace into a plain add.
     */
    public final void replaceLast(LinkedList<DIDILocation> list, DIDILocation location) {
        lock.lock();
        try {
            if (!list.isEmpty()) {
                list.removeLast();
                list.add(location);
            }
        } finally {
            lock.unlock();
        }
    }
}
