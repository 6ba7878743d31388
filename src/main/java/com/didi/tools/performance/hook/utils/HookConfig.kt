/*
 * Reads remote toggles from Apollo and decides, per device model, whether three hooks are active.
 * Each check returns false whenever its toggle is not allowed. Hooking the IO thread count treats
 * white_models as an allow list, while the thread-suspend abort and the IO-count check treat
 * black_models as a deny list; in all three an empty list means every model. Lists are comma
 * separated, entries are trimmed, blank entries are skipped, and matching against
 * ConfigUtils.getModel() is exact.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import util.ConfigUtils

class HookConfig {
    companion object {
        private const val HOOK_IO_THREAD_COUNT_KEY = "hook_io_thread_count"
        private const val HOOK_IO_THREAD_COUNT_CHECK_KEY = "hook_io_thread_count_check"
        private const val WHITE_MODELS_KEY = "white_models"
        private const val THREAD_SUSPEND_ABORT_HOOK_KEY = "thread_suspend_abort_hook"
        private const val BLACK_MODELS_KEY = "black_models"

        /**
         * Allow list: with white_models "A, ,B" and model "B", the loop skips the blank entry and
         * returns true; model "C" falls through to false.
         */
        @JvmStatic
        fun shouldHookIoThreadCount(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_KEY, false)
            if (toggle.allow()) {
                val models = toggle.getExperiment().getParam(WHITE_MODELS_KEY, "")
                if (TextUtils.isEmpty(models)) {
                    return true
                }
                val splits = models.split(",")
                val currentModel = ConfigUtils.getModel()
                for (model in splits) {
                    val aModel = model.trim()
                    if (TextUtils.isEmpty(aModel)) {
                        continue
                    }
                    if(TextUtils.equals(aModel, currentModel)) {
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Deny list: a listed model returns false, and any other model returns true once the loop
         * ends.
         */
        @JvmStatic
        fun shouldAbortThreadSuspend(): Boolean {
            val toggle = Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK_KEY, false)
            if (toggle.allow()) {
                val models = toggle.getExperiment().getParam(BLACK_MODELS_KEY, "")
                if (TextUtils.isEmpty(models)) {
                    return true
                }
                val splits = models.split(",")
                val currentModel = ConfigUtils.getModel()
                for (model in splits) {
                    val aModel = model.trim()
                    if (TextUtils.isEmpty(aModel)) {
                        continue
                    }
                    if(TextUtils.equals(aModel, currentModel)) {
                        return false
                    }
                }

                return true
            }

            return false
        }

        /**
         * Same deny-list logic as shouldAbortThreadSuspend, but gated by the IO thread count check
         * toggle while still reading black_models.
         */
        @JvmStatic
        fun shouldCheckHookIoThreadCount(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK_KEY, false)
            if (toggle.allow()) {
                val models = toggle.getExperiment().getParam(BLACK_MODELS_KEY, "")
                if (TextUtils.isEmpty(models)) {
                    return true
                }
                val splits = models.split(",")
                val currentModel = ConfigUtils.getModel()
                for (model in splits) {
                    val aModel = model.trim()
                    if (TextUtils.isEmpty(aModel)) {
                        continue
                    }
                    if(TextUtils.equals(aModel, currentModel)) {
                        return false
                    }
                }
                return true
            }

            return false
        }
    }
}
