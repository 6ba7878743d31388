/*
 * Formats a second count as localized minutes and seconds, clamping negatives to zero and filling
 * an app string resource.
 */
package geo

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit
import ti0.ExposedApi

object DurationFormatter {

    @ExposedApi
    @JvmStatic
    fun formatDuration(timeUnitSecond: Long): String {
        val timeSecond = if (timeUnitSecond >= 0) timeUnitSecond else 0L
        val second: Long = timeSecond % 60
        // Whole minutes; for example, 125 seconds gives 2 minutes and 5 seconds.
        val timeMinute = TimeUnit.SECONDS.toMinutes(timeSecond)
        return String.format(
            BusinessApi.getInstance().appContext.getString(R.string.common_txt_minute_second),
            timeMinute, second)
    }
}
