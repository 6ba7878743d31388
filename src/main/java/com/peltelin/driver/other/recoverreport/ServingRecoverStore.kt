/*
 * Persists the order ids, travel id and timestamp shared by RecoverReportManager and RecoverTimer
 * in one named key-value preference store. Each accessor reads or writes a single key. When a key
 * is unset, the getters return an empty string or 0L.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Storage

object ServingRecoverStore {

    /**
     * Defined as a getter, so the store is fetched again on every access instead of being held.
     */
    private val prefs: Storage.Prefs get() = KvStorage.instance().getPrefs("ServingRecoverStorage")

    private const val TRAVEL_ID = "travel_id"
    private const val LAST_KILL_TIMESTAMP = "lastkill_timestamp"
    /**
     * Holds all cached order ids as a single comma-separated string.
     */
    private const val OIDs = "oids"

    fun getOids(): String {
        return prefs.getString(OIDs, "")
    }

    fun setOids(oids: String) {
        prefs.putString(OIDs, oids)
    }

    fun getLastKillTimestamp(): Long {
        return prefs.getLong(LAST_KILL_TIMESTAMP, 0L)
    }

    fun setLastKillTimestamp(lastKillTimestamp: Long) {
        prefs.putLong(LAST_KILL_TIMESTAMP, lastKillTimestamp)
    }

    fun getTravelId(): String {
        return prefs.getString(TRAVEL_ID, "")
    }

    /**
     * Accepts null, which updateCacheByIntoCharge passes when there is no current order.
     */
    fun setTravelId(travelId: String?) {
        prefs.putString(TRAVEL_ID, travelId)
    }

}
