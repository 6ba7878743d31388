/*
 * Rewrites IPv4 addresses into IPv6 addresses under the prefix held in the shared result, which
 * Nat64Prober.probe replaces and resetResult clears. mapAddresses first clears the calling
 * thread's debug state, then maps each address and records what it produced. collectDebugInfo,
 * called afterwards on the same thread, reads that state and clears it. initialize acts only on
 * its first call and loads the config, and the prefix when mapping is enabled, once Apollo reports
 * its cache loaded.
 */
package ipv6.nat64

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.formatAddress
import java.net.Inet6Address
import java.net.InetAddress
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(Build.VERSION_CODES.M)
object Nat64AddressMapper {

    /**
     * Written by the prober and by resetResult, and read by mapAddress on any thread; volatile so
     * a read sees the latest object.
     */
    @Volatile
    internal var result = CheckResult.empty()
    /**
     * compareAndSet lets only the first initialize call hand a listener to Apollo.
     */
    private val inited = AtomicBoolean(false)
    /**
     * Debug state is per thread, so mapAddresses and collectDebugInfo must run on the same thread
     * to match.
     */
    private val localList = ThreadLocal<MutableList<String>>()
    private val localResult = ThreadLocal<CheckResult?>()

    fun resetResult() {
        result = CheckResult.empty()
    }

    fun initialize(context: Context, apolloName: String) {
        if (inited.compareAndSet(false, true)) {
            Apollo.fiftyfivekczgsbg(object : OnCacheLoadedListener {
                override fun onCacheLoaded() {
                    Apollo.fiftyfivejdfsbfbf(this)
                    val config = Ipv6Config.config
                    config.load(apolloName)
                    if (config.mappingEnabled) {
                        Nat64PrefixLoader.load(context)
                    }
                }
            })
        }
    }

    fun collectDebugInfo(): List<String> {
        return if (Ipv6Config.config.mappingEnabled) {
            // "no" means this thread mapped nothing since its last mapAddresses call, or
            // everything it mapped was IPv6 or was left unchanged.
            val ipv6Info = localResult.get()?.ipv6Info ?: "no"
            val nat64Info = localResult.get()?.nat64Info ?: "no"
            val localStr = localList.get()?.toString() ?: "[]"

            // Cleared after reading so a later call does not report this batch again.
            localList.remove()
            localResult.remove()

            listOf(ipv6Info, nat64Info, localStr)
        } else {
            // Three empty strings keep the list the same size as in the enabled case.
            listOf("", "", "")
        }
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Cleared so the debug info describes only this batch.
        localList.remove()
        localResult.remove()

        val results: MutableList<InetAddress> = ArrayList()
        for (ipAddress in ipAddresses) {
            // The output keeps the input's order and size, and unmapped addresses are returned as
            // they were.
            results.add(mapAddress(ipAddress))
        }
        return results
    }

    private fun mapAddress(ipAddress: InetAddress): InetAddress {
        if (!Ipv6Config.config.mappingEnabled) {
            return ipAddress
        }
        if (ipAddress is Inet6Address) {
            return ipAddress
        }
        try {
            // Without a valid, non-empty prefix the IPv4 address is left unchanged.
            if (!result.prefixValid || result.prefix.isEmpty()) {
                return ipAddress
            }
            val ipStr = ipAddress.formatAddress()
            val ipAddrSplit = ipStr?.split(".")
            // Only text that splits into exactly four dotted parts is mapped.
            if (ipAddrSplit?.size != 4) {
                return ipAddress
            }
            val stringBuilder = StringBuilder()
            stringBuilder.append(result.prefix)
            for (i in ipAddrSplit.indices) {
                val subIp = ipAddrSplit[i].toInt().toString(16)
                if (subIp.length == 1) {
                    stringBuilder.append("0")
                }
                stringBuilder.append(subIp)
                if (i != ipAddrSplit.size - 1 && i % 2 == 1) {
                    stringBuilder.append(":")
                }
            }
            // Parses the built text as an address literal; a malformed result throws and is
            // handled below.
            val newAddress = InetAddress.getByName(stringBuilder.toString())
            var debugList = localList.get()
            if (debugList == null) {
                debugList = ArrayList<String>()
                localList.set(debugList)
            }
            debugList.add(newAddress.formatAddress()!!)
            // Only the first result seen in a batch is kept for this thread.
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return newAddress
        } catch (t: Throwable) {
            // The error text is written onto the shared result object, and the original address is
            // returned.
            result.message = "map error:${t.message}"
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return ipAddress
        }
    }
}
