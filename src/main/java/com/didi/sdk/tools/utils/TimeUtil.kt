/*
 * Formats and compares epoch-millisecond timestamps with SimpleDateFormat and Calendar, using the
 * pattern constants in the companion. currentTimeMillis and currentTimeSeconds normalize the clock
 * against a 1e11 threshold, and formatNow passes the normalized millis into formatDate.
 * getDateParts and formatDate use the device default zone, while isSameDay fixes both calendars at
 * GMT+08:00.
 */
package com.didi.sdk.tools.utils

import config.ConfigUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间工具类
 */
class TimeUtil {

    companion object Helper {

        private const val MILLIS_PER_SECOND = 1000

        /**
         * Epoch millis today are around 1.7e12 and epoch seconds around 1.7e9, so this value
         * separates the two units.
         */
        private const val MILLIS_THRESHOLD = 1e11

        const val HOUR_MINUTE = "HH:mm"

        const val YMD = "yyyy-MM-dd"

        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        const val YMD_CN = "yyyy年MM月dd日"

        const val MD_HM = "MM-dd HH:mm"

        const val MD_HM_CN = "MM月dd日 HH:mm"

        const val MS_CN = "mm分ss秒"

        const val MD_OR_HM = "MM/dd HH:mm"

        const val MD_CN = "MM月dd日"

        const val MD_HMS = "MM-dd HH:mm:ss"

        @JvmStatic
        fun getDateParts(millis: Long): IntArray? {
            // Holds day of month, hour (0-23) and minute in the default zone, e.g. 15:07 on the
            // 3rd gives [3, 15, 7]; the result is never null despite the nullable type.
            val parts = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            parts[0] = calendar.get(Calendar.DAY_OF_MONTH)
            parts[1] = calendar.get(Calendar.HOUR_OF_DAY)
            parts[2] = calendar.get(Calendar.MINUTE)
            return parts
        }

        @JvmStatic
        fun formatDate(millis: Long, format: String?): String? {
            // A null or empty pattern returns "" instead of reaching SimpleDateFormat, which
            // rejects null.
            if (TextUtil.Checks.isEmpty(format)) {
                return ""
            }
            // A new formatter per call means no instance is shared between threads; an invalid
            // pattern throws IllegalArgumentException.
            val dateFormat = SimpleDateFormat(format)
            return dateFormat.format(Date(millis))
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            var millis = System.currentTimeMillis()
            // A reading under the threshold is taken as seconds and scaled up, e.g. 1.7e9 becomes
            // 1.7e12.
            if (millis < MILLIS_THRESHOLD) {
                millis *= MILLIS_PER_SECOND
            }
            return millis
        }

        @JvmStatic
        fun formatNow(format: String?): String? {
            return formatDate(currentTimeMillis(), format)
        }

        @JvmStatic
        fun currentTimeText(): String? {
            // The string template turns whatever ConfigUtils.currentTime returns into text.
            return "${ConfigUtils.currentTime()}"
        }

        @JvmStatic
        fun isSameDay(millis: Long, nowMillis: Long): Boolean {

            val calendar4Msg = Calendar.getInstance()
            // Both calendars share this fixed zone, so the day boundary is midnight at UTC+8
            // whatever the device zone is; 23:30 and 00:30 the next day count as different days.
            calendar4Msg.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar4Msg.timeInMillis = millis

            val calendarNow = Calendar.getInstance()
            calendarNow.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendarNow.timeInMillis = nowMillis

            // Year and day-of-year are compared together, so the same day number in different
            // years does not match.
            return calendar4Msg[Calendar.YEAR] == calendarNow[Calendar.YEAR] &&
                    calendar4Msg[Calendar.DAY_OF_YEAR] == calendarNow[Calendar.DAY_OF_YEAR]
        }

        @JvmStatic
        fun currentTimeSeconds(): Long {
            var millis = System.currentTimeMillis()
            // Integer division drops the remainder, e.g. 1700000000999 ms gives 1700000000 s.
            if (millis > MILLIS_THRESHOLD) {
                millis /= MILLIS_PER_SECOND
            }
            return millis

        }

        /**
         * 格式: 2:30 --> 02:30
         */
        @JvmStatic
        fun formatMinutesSeconds(millis: Long): String {
            // Hours are dropped by % 60, so 3,725,000 ms (1h 2m 5s) prints 02:05 and 150,000 ms
            // prints 02:30.
            val seconds = millis / MILLIS_PER_SECOND
            return String.format(
                Locale.getDefault(),
                "%02d:%02d",
                seconds / 60 % 60,
                seconds % 60
            )
        }
    }
}
