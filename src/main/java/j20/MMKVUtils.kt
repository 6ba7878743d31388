/*
 * Keeps package configuration records (PkgsBean) as Gson JSON strings in an MMKV store, each under
 * the bean's own key. initMmkv must run first: it initializes MMKV with DownloadMgr.context, opens
 * the JSON store, moves records over from the legacy Parcelable store, then opens the debug store.
 * Until then the stores are null, so writes and removals do nothing and getAllPkgs returns null.
 * getAllPkgs builds its map through getPkg, and migration writes through putPkg.
 */
package j20

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import download.DownloadLog

internal object MMKVUtils {
    /** 旧的用parcelable方式存储的包配置
     *
     */
    @Deprecated(
        message = "由于老的存储Parcelable方式MMKV存在兼容性问题",
        replaceWith = ReplaceWith(expression = "MMKVUtils#mmkvPkgJson")
    )
    /**
     * Assigned only inside migrateLegacyPkgs, so it stays null if initMmkv was never called or
     * failed before migration.
     */
    private var mmkvPkg: MMKV? = null
    private var mmkvPkgJson: MMKV? = null

    private const val TAG = "MMKVUtils"
    var mmkvPkgDebug: MMKV? = null

    fun initMmkv(): String? {
        // Any Throwable is caught and its message returned, with null meaning success; if
        // migration throws, mmkvPkgJson is already open but mmkvPkgDebug stays null.
        return try {
            //初始化MMKV
            MMKV.initialize(DownloadMgr.context)
            //用来存储包配置信息
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            // This must come after mmkvPkgJson is assigned, because migration checks that store
            // for existing keys and writes into it through putPkg.
            migrateLegacyPkgs()

            //用来存储包debug相关信息
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            null
        } catch (t: Throwable) {
            t.printStackTrace()
            t.localizedMessage
        }
    }
    /**
     * The debug store is not cleared here.
     */
    fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }
    /** 迁移旧的mmkv存储子包配置信息
     */
    private fun migrateLegacyPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        //获取json方式存储的所有包配置信息
        val pkgs = mmkvPkgJson?.allKeys()

        //json方式存储的为空时，将旧的包配置迁移过来
        val keys = mmkvPkg?.allKeys()
        // Migration runs only while the JSON store has no keys; if it already holds even one
        // record, the legacy entries are left untouched.
        if (pkgs.isNullOrEmpty()) {
            keys?.let { keys ->
                if (keys.isNotEmpty()) {
                    for (key in keys) {
                        var pkgJsonBean: PkgsBean? = null
                        try {
                            //旧的包配置用parcelable方式读取
                            pkgJsonBean = mmkvPkg?.decodeParcelable(key, PkgsBean::class.java)
                        } catch (tr: Exception) {
                            tr.printStackTrace()
                        }
                        // Entries that are missing or fail to decode are skipped, so one bad
                        // record does not stop the rest from moving.
                        if (pkgJsonBean == null) {
                            continue
                        }
                        putPkg(pkgJsonBean)
                        DownloadLog.i("transfer迁移成功：$pkgJsonBean")
                    }
                    // The legacy store is wiped after the loop, including entries that failed to
                    // decode, which are therefore lost.
                    mmkvPkg?.clearAll()
                }
            }
        }

    }


    //移除对应的包配置信息
    fun removePkg(pkgBean: PkgsBean) {
        // Beans with an empty key are ignored, matching putPkg, which never stores them.
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    /** 当前的存储的是Gson json  所以需要用Gson来获取
     */
    private fun getPkg(key: String): PkgsBean? {
        return try {
            //获取对应的包配置信息
            if (!TextUtils.isEmpty(key)) {
                val str = mmkvPkgJson?.decodeString(key)
                val bean = Gson().fromJson(str, PkgsBean::class.java)
                bean
            } else {
                null
            }
        } catch (e: Exception) {
            // Any parse or read failure is logged and turned into null, so callers see a bad
            // record the same as a missing one.
            DownloadLog.e("MMKVUtils putPkg getPkg：", e)
            null
        }
    }

    //获取所有的包配置信息
    fun getAllPkgs(): HashMap<String, PkgsBean>? {
        val pkgs = mmkvPkgJson?.allKeys()

        // Null comes back only when the key array is null; otherwise the result is a map, possibly
        // empty, of every record that parsed.
        return pkgs?.let {
            val mutableMap = HashMap<String, PkgsBean>()
            try {
                for (key in pkgs) {
                    val bean = getPkg(key)
                    if (bean != null) {
                        mutableMap[key]=bean
                    }
                }
            } catch (e: Exception) {
                DownloadLog.e("MMKVUtils getAllPkg 失败：", e)
            }
            mutableMap
        }
    }

    fun putPkg(pkgsBean: PkgsBean) {
        try {
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                val json = Gson().toJson(pkgsBean) ?: ""
                // Writing under an existing key replaces the earlier record for that package.
                mmkvPkgJson?.encode(pkgsBean.key, json)
            }
        } catch (e: Exception) {
            DownloadLog.e("MMKVUtils putPkg 失败：", e)
        }
    }


}
