/*
 * Builds executor settings such as the CPU core option, IO pool size, cache size, keep-alive,
 * priorities, strategy and trace flag from three sources: hard-coded defaults, the Apollo remote
 * config and a private SharedPreferences file. saveToPreferences reads the current Apollo values
 * and writes them to that file, so loadFromPreferences can later rebuild them without Apollo. Both
 * loaders return defaultSettings when reading throws. The per-key fallbacks in both loaders match
 * defaultSettings, so a missing value gives the same result from any source.
 */
package executor

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import executorlog.Logger2

object ExecutorConfig {
    
    /**
     * Used both as the Apollo toggle name and as the preferences file name.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    
    // cpu
    private const val CPU_CORE_OPT_KEY = "cpuCoreOpt"
    private const val CPU_CACHE_SIZE_KEY = "cpu_cache_size"
    private const val CPU_PRIORITY_KEY = "cpu_priority"
    
    // io
    private const val IO_MAX_SIZE_KEY = "io_max_size"
    private const val KEEP_ALIVE_TIME_KEY = "keep_alive_time"
    private const val IO_PRIORITY_KEY = "io_priority"
    
    private const val STRATEGY_KEY = "strategy"
    
    private const val TRACE_KEY = "trace"
    
    /**
     * Every fallback path returns these values, and each loader's per-key default repeats them.
     */
    fun defaultSettings(): ExecutorSettings {
        return ExecutorSettings(
            cpuCoreOpt = -1,
            ioMaxSize = 128,
            cpuCacheSize = 128,
            keepAliveTime = 15000,
            trace = false,
            cpuPriority = -1,
            ioPriority = -1,
            strategy = -1)
    }
    
    fun saveToPreferences(context: Context) {
        // Apollo is read first, so if its toggle is off or the read fails, the defaults are
        // persisted and replace any earlier stored values.
        val settings = loadFromApollo()
        Logger2.info("save to sp : $settings")
        
        val sharedPrefs = context.getSharedPreferences(
            SP_CONFIG_NAME, Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed disk write is not reported here.
        sharedPrefs.edit()
            .putInt(CPU_CORE_OPT_KEY, settings.cpuCoreOpt)
            .putInt(IO_MAX_SIZE_KEY, settings.ioMaxSize)
            .putInt(CPU_CACHE_SIZE_KEY, settings.cpuCacheSize)
            .putLong(KEEP_ALIVE_TIME_KEY, settings.keepAliveTime)
            .putBoolean(TRACE_KEY, settings.trace)
            .putInt(CPU_PRIORITY_KEY, settings.cpuPriority)
            .putInt(IO_PRIORITY_KEY, settings.ioPriority)
            .putInt(STRATEGY_KEY, settings.strategy)
            .apply()
    }
    
    // Falls back to the defaults when the remote toggle is off or cannot be read
    fun loadFromApollo(): ExecutorSettings {
        try {
            val toggle = Apollo.fiftyfivewxrzhq(SP_CONFIG_NAME)
            
            if (!toggle.fiftyfivekczgsbg()) {
                return defaultSettings()
            }
            // The Apollo parameter names are camelCase and the preference keys are snake_case, so
            // the two key sets cannot be used in place of each other.
            val experiment = toggle.fiftyfivenfrzxqect()
            return ExecutorSettings(
                cpuCoreOpt = experiment.fiftyfiveqcwzvsmsp("cpuCoreOpt", -1),
                ioMaxSize = experiment.fiftyfiveqcwzvsmsp("ioMaxSize", 128),
                cpuCacheSize = experiment.fiftyfiveqcwzvsmsp("cpuCacheSize", 128),
                keepAliveTime = experiment.fiftyfiveqcwzvsmsp("keepAliveTime", 15000L),
                trace = experiment.fiftyfiveqcwzvsmsp<Int>("trace", 0) != 0,
                cpuPriority = experiment.fiftyfiveqcwzvsmsp("cpuPriority", -1),
                ioPriority = experiment.fiftyfiveqcwzvsmsp("ioPriority", -1),
                strategy = experiment.fiftyfiveqcwzvsmsp("strategy", -1)
            )
        } catch (e: Exception) {
            // Any exception from the toggle or parameter reads ends here, so callers always
            // receive a settings object.
            Logger2.error("Apollo getConfig error: ${e.message}")
            return defaultSettings()
        }
    }
    
    fun loadFromPreferences(context: Context): ExecutorSettings {
        try {
            val sharedPrefs = context.getSharedPreferences(
                SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // Each missing key falls back on its own, so a file that has only some of the keys
            // still yields complete settings.
            val settings = ExecutorSettings(
                cpuCoreOpt = sharedPrefs.getInt(CPU_CORE_OPT_KEY, -1),
                ioMaxSize = sharedPrefs.getInt(IO_MAX_SIZE_KEY, 128),
                cpuCacheSize = sharedPrefs.getInt(CPU_CACHE_SIZE_KEY, 128),
                keepAliveTime = sharedPrefs.getLong(KEEP_ALIVE_TIME_KEY, 15000L),
                trace = sharedPrefs.getBoolean(TRACE_KEY, false),
                cpuPriority = sharedPrefs.getInt(CPU_PRIORITY_KEY, -1),
                ioPriority = sharedPrefs.getInt(IO_PRIORITY_KEY, -1),
                strategy = sharedPrefs.getInt(STRATEGY_KEY, -1)
            )
            Logger2.info("readFromSp: $settings")
            return settings
        } catch (e: Exception) {
            Logger2.error("getConfigSP failed ${e.message}")
            // A failure in opening or reading the preferences returns the defaults instead of
            // throwing.
            return defaultSettings()
        }
    }
}
