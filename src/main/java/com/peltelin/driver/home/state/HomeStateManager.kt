/*
 * Holds the home button visibility flag for the whole process and pushes each new value to the
 * registered observers. The last value is not stored, so an observer added later only hears the
 * next setShowFlag.
 */
package com.peltelin.driver.home.state

import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 首页状态：首页按钮是否显示，变化时通知观察者
 */
class HomeStateManager private constructor() {

    private val observers = CopyOnWriteArrayList<Observer<Boolean?>>()

    fun addObserver(observer: Observer<Boolean?>) {
        // addIfAbsent keeps one observer from being notified twice per change.
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: Observer<Boolean?>) {
        observers.remove(observer)
    }

    fun setShowFlag(show: Boolean?) {
        observers.forEach { it.onChanged(show) }
    }

    companion object {
        private val INSTANCE = HomeStateManager()

        @JvmStatic
        fun getInstance(): HomeStateManager = INSTANCE
    }
}
