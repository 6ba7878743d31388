/*
 * Returns the driver application as a Context and loads string resources through it, with
 * resStringFormat filling in format arguments.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.StringRes
import com.peltelin.driver.app.HHDriverApplication

/**
 * 应用 Context 与字符串资源的顶层函数
 */
fun appContext(): Context = HHDriverApplication.getInstance()

fun resString(@StringRes id: Int): String = appContext().getString(id)

fun resStringFormat(@StringRes id: Int, vararg args: Any?): String = appContext().getString(id, *args)
