/*
 * Static helpers for a navigation screen: coordinate checks, flat-earth distance estimates,
 * location lookup and update registration through the location SDK, and text formatting for
 * remaining time, distance and arrival time. Also covers cached portrait screen size, dp
 * conversion, bitmap capture and rounded-corner masking, and click throttling. The throttle
 * helpers keep their timestamps and last key in mutable static fields shared by every caller, so
 * they act as one global limiter. The screen size is cached the same way: getScreenWidth and
 * getScreenHeight fill it lazily through updateScreenSize and only refresh it when the cache is
 * zero or the brand check matches.
 */
package app.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import voice.VoicePrompt;
import device.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NaviUtils {

    /**
     * Log tag passed to every DriverLog call in this class.
     */
    public static final String TAG = "UtilsFunction";
    public static final double PI = Math.PI;

    // 屏幕的宽高
    public static int screenWidth;
    /**
     * Cached portrait screen size in pixels, written only by updateScreenSize; zero means not yet
     * measured, which makes the getters measure on their next call.
     */
    public static int screenHeight;

    /**
     * Timestamp from SystemClock.elapsedRealtime, read and written by both isSameKeyThrottled and
     * isDebouncedShort, so a call to one moves the window the other sees.
     */
    public static long lastActionTime;
    /**
     * Key of the last throttled action; it starts at 0, the same key used for a null view and
     * isThrottledDefault.
     */
    public static long lastKey;
    /**
     * Used only by isDebouncedLong, so its 8 second window runs on its own.
     */
    public static long lastCheckTime;

    /**
     * Shared "HH:mm" formatter used by buildArrivalTexts for the arrival clock time.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Fallback unit strings, returned when no Context is given to read the localized resources.
     */
    public static final String minuteUnit = "分钟";
    public static final String minuteShortUnit = "分";
    public static final String hourUnit = "小时";
    public static final String meterUnit = "米";
    public static final String kilometerUnit = "公里";

    /**
     * 跳转到支付收款码
     */
    public static void openPaymentCodePage(Context context) {
        // The page address and its tracking parameters are built first, then wrapped as one
        // encoded parameter of the in-app scheme before the view intent is started.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String pageUrl = "https://pay.example/qrcode/index.html?scene_id=S002" + // 外链地址
                // 公参
                "&utmSource=driver_app" +
                "&utmMedium=utmmedia_navimap" +
                "&utmCampaign=paymentcode";
        // 外链地址整体编码后放入 url 参数，其中的 & 参数才不会被当作 unidriver 地址自己的参数
        String paymentCodeUrl = "unidriver://web?url=" + Uri.encode(pageUrl);

        intent.setData(Uri.parse(paymentCodeUrl));
        context.startActivity(intent);
    }

    /**
     * 判断LatLng坐标是否合法（0，0点视为不合法）。
     */
    public static boolean isNonZeroValidLatLng(LatLng point) {
        // Only the exact point (0, 0) is rejected here; a point with just one zero coordinate
        // still passes on to the range check. A null point throws, so callers go through
        // isValidLatLng for null handling.
        boolean isValid = Double.compare(point.latitude, 0.0) != 0 || Double.compare(point.longitude, 0.0) != 0;
        if (!isValid) {
            return false;
        }

        // Bounds are inclusive: latitude must lie in [-90, 90] and longitude in [-180, 180].
        return !(point.longitude > 180) && !(point.latitude > 90)
                && !(point.longitude < -180) && !(point.latitude < -90);
    }

    /**
     * 判断LatLng坐标是否合法。
     */
    public static boolean isValidLatLng(LatLng point) {
        if (point == null) {
            return false;
        }

        return isNonZeroValidLatLng(point);
    }

    /**
     * 判断LatLng坐标是否不合法。
     */
    public static boolean isInvalidLatLng(LatLng point) {
        if (point == null) {
            return true;
        }

        // This uses isValidCoordinate, whose zero test goes through MathUtils.isEqual instead of
        // the exact comparison used by isNonZeroValidLatLng.
        return !isValidCoordinate(point.latitude, point.longitude);
    }

    /**
     * 判断经纬度坐标是否合法。
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        // Rejects only the point where both coordinates compare equal to zero under
        // MathUtils.isEqual.
        boolean isValid = (!MathUtils.isEqual(latitude, 0) || !MathUtils.isEqual(longitude, 0));
        if (!isValid) {
            return false;
        }

        return (!(longitude > 180)) && (!(latitude > 90))
                && (!(longitude < -180)) && (!(latitude < -90));
    }

    /**
     * 格式化时间
     *
     * @param format  yyyy-MM-dd HH:mm:ss 08:00
     */
    public static String formatTime(long timeMillis, String format) {
        // An empty or null pattern yields an empty string instead of letting SimpleDateFormat
        // throw on an invalid pattern.
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        // A new formatter is built per call, using the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date date = new Date(timeMillis);
        return df.format(date);
    }

    /**
     * Flat-plane estimate in meters: the degree deltas become radians, longitude is scaled by
     * cos(lat1), and the result is the Euclidean length. Fine for short spans, growing less
     * accurate as points move apart.
     */
    public static double approximateDistance(double lng1, double lat1, double lng2, double lat2) {
        double polarRadius = 6356725;
        // Earth radius is interpolated linearly on lat1, from 6356725 at 90° to 6356725 + 21412 =
        // 6378137 at the equator. Example: two points on the equator one degree of longitude apart
        // give about 0.017453 × 6378137 ≈ 111319 m.
        double radius = (90.0 - lat1) * 21412 / 90.0 + polarRadius;
        double x = (lng2 * NaviUtils.PI / 180 - lng1 * NaviUtils.PI / 180)
                * (Math.cos(lat1 * NaviUtils.PI / 180) * radius);
        double y = (lat2 * NaviUtils.PI / 180 - lat1 * NaviUtils.PI / 180) * radius;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 获取当前位置经纬度
     */
    public static LatLng getCurrentLocation(Context context) {
        // LocationConfig decides which of the two lookup paths runs; the old path reads the
        // manager directly, the new one accepts only a cached fix that is still fresh.
        if (LocationConfig.useNewLocation()) {
            return getCurrentLocationNew(context);
        }

        return getCurrentLocationOld(context);
    }

    /**
     * 获取当前位置经纬度
     */
    public static LatLng getCurrentLocationOld(Context context) {
        DIDILocation location = DIDILocationManager
                .fiftyfivezqabqpukr(context)
                .fiftyfivekczgsbg();
        DriverLog.info(TAG, "getCurrentLocationOld location:" + location);
        // toLatLng returns null when the manager has no location or the location fails its own
        // check.
        return toLatLng(location);
    }

    /**
     * Returns null when there is no cached fix or when it is older than the configured window; the
     * context argument is not read.
     */
    public static LatLng getCurrentLocationNew(Context context) {
        // 默认先获取下最后一个位置，如果仍在有效期内就使用这个位置。
        DIDILocation oldLocation = DIDILocBusinessHelper
                .fiftyfivevyqqghx()
                .fiftyfivestdjkxznq(0);
        if (oldLocation != null) {
            // Fresh means the fix's timestamp is at most LocationConfig.getValidSeconds() × 1000
            // ms before now. For example, with 30 s configured, a fix 29 s old is used and one 31
            // s old is rejected.
            boolean isEffective = (System.currentTimeMillis() - oldLocation.fiftyfiveoqofi())
                    <= LocationConfig.getValidSeconds() * 1000;
            if (isEffective) {
                // Each lookup that finds a cached fix reports to LocationReporter with "true" or
                // "false" for freshness, so the report fires on both branches before the method
                // returns.
                LocationReporter.report(oldLocation.fiftyfiveeykuolznf(), "true");
                DriverLog.info(TAG, "getCurrentLocationNew location is effect:" + oldLocation);
                return new LatLng(oldLocation.fiftyfivegytdsjkb(), oldLocation.fiftyfivezqabqpukr());
            } else {
                DriverLog.info(TAG, "getCurrentLocationNew location is not effect:" + oldLocation);
                LocationReporter.report(oldLocation.fiftyfiveeykuolznf(), "false");
            }
        }

        return null;
    }

    /**
     * 从定位管理器取最后一次位置，不合法时返回null
     */
    public static LatLng getLastKnownLatLng(Context context) {
        // Unlike getCurrentLocationOld, this skips the location's own check and instead filters
        // with isInvalidLatLng, so (0, 0) and out-of-range points come back as null.
        DIDILocation location = DIDILocationManager
                .fiftyfivezqabqpukr(context)
                .fiftyfivekczgsbg();
        if (location != null) {
            LatLng point = new LatLng(location.fiftyfivegytdsjkb(), location.fiftyfivezqabqpukr());
            if (!isInvalidLatLng(point)) {
                return point;
            }
        }
        return null;
    }


    /**
     * DIDILocation的获取当前位置经纬度
     */
    public static LatLng toLatLng(DIDILocation location) {
        // Both a null location and one whose boolean accessor returns false map to null, so
        // callers only need a null check.
        if (location == null || !location.fiftyfivehdcnqjqr()) {
            return null;
        }
        return new LatLng(location.fiftyfivegytdsjkb(), location.fiftyfivezqabqpukr());
    }

    /**
     * Does nothing when the manager lookup returns null. The option is tagged with a fixed source
     * name and the requested interval before registration.
     */
    public static void requestLocationUpdates(Context context, DIDILocationUpdateOption.IntervalMode intervalMode, DIDILocationListener didiLocationListener) {
        DIDILocationManager manager = DIDILocationManager.fiftyfivezqabqpukr(context);
        if (manager != null) {
            DIDILocationUpdateOption option = manager.fiftyfivecrdlcdhji();
            option.fiftyfiveoxgnb("mapRouter.sdk");
            option.fiftyfivestdjkxznq(intervalMode);
            // The same call that removeLocationListener makes is issued first, so calling this
            // twice with one listener re-registers it with the new option instead of stacking two
            // registrations.
            manager.brasavio(didiLocationListener);
            manager.fiftyfiverhkpur(didiLocationListener, option);
        }
    }

    public static void removeLocationListener(Context context, DIDILocationListener didiLocationListener) {
        DIDILocationManager manager = DIDILocationManager.fiftyfivezqabqpukr(context);
        if (manager != null) {
            manager.brasavio(didiLocationListener);
        }
    }

    /**
     * Rounds half up to whole minutes; negative input and the Integer.MAX_VALUE sentinel both
     * become 0. Examples: 89 → 1, 90 → 2, 29 → 0.
     */
    public static int secondsToMinutes(long secondValue) {
        if (secondValue < 0 || secondValue == Integer.MAX_VALUE) {
            secondValue = 0;
        }
        int minutes = (int) secondValue / 60;
        if ((secondValue % 60) >= 30) {
            minutes = minutes + 1;
        }
        return minutes;
    }

    /**
     * 根据总剩余时间计算时间单位
     */
    public static String unitForMinutes(int timeSec) {
        // The cutoff is 120 inclusive: 120 returns the minute unit, 121 the hour unit.
        if (timeSec <= 120) {
            return minuteUnit;
        }
        return hourUnit;
    }

    /**
     * 根据距离计算距离单位
     *
     * @param distance 单位：米
     */
    public static String unitForDistance(int distance) {
        // Below 1000 meters the unit is meters; 1000 and up is kilometers, matching the split in
        // formatDistance.
        if (distance < 1000) {
            return meterUnit;
        }
        return kilometerUnit;
    }

    /**
     * 超过60分钟时，isLong为true返回分钟部分，否则返回小时部分；不足1分钟按1分钟算
     */
    public static String formatTimeValue(int minutes, boolean isLong) {
        // Above 60 the value is split: for 125 minutes isLong gives "5" and otherwise "2". Exactly
        // 60 falls through and returns "60".
        if (minutes > 60) {
            if (isLong) {
                return String.valueOf(minutes % 60);
            } else {
                return String.valueOf(minutes / 60);
            }
        }

        // Zero and negative values display as "1", so the shown time never reads 0.
        if (minutes >= 1) {
            return String.valueOf(minutes);
        } else {
            return String.valueOf(1);
        }
    }

    /**
     * 剩余距离数据转为文字
     *
     * @param distance 单位：米
     */
    public static String formatDistance(int distance) {
        // Negative distances and the Integer.MAX_VALUE sentinel are shown as 0.
        if (distance < 0 || distance == Integer.MAX_VALUE) {
            distance = 0;
        }
        if (distance < 1000) {
            return String.valueOf(distance);
        } else {
            // dec is the hundreds digit, i.e. the first decimal of the kilometer value, truncated
            // rather than rounded: 1550 → dec 5, giving "1.5".
            int dec = distance / 100;
            dec = dec % 10;
            // A zero first decimal drops the fraction: 2000 and 2099 both give "2".
            if (dec == 0) {
                int unit = distance / 1000;
                return "" + unit;
            } else {
                int unit = distance / 1000;
                // From 100 km up the decimal is dropped: 123456 gives "123", not "123.4".
                if (unit >= 100) {
                    return "" + unit;
                } else {
                    return "" + unit + "." + dec;
                }
            }
        }
    }

    /**
     * 将分钟数拆分为小时和分钟
     */
    public static int[] splitHoursMinutes(int totalMinutes) {
        // Zero or negative input gives {0, 1}, showing at least one minute; otherwise 125 → {2,
        // 5}.
        if (totalMinutes <= 0) {
            return new int[]{0, 1};
        }

        int[] ret = new int[2];
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        ret[0] = hours;
        ret[1] = minutes;
        return ret;
    }

    /**
     * 根据剩余分钟数返回时间单位
     */
    public static String getMinuteOrHourUnit(Context context, int totalMinutes, boolean needShort) {
        // 剩余时间单位
        if (totalMinutes > 60) {
            // Above 60 minutes needShort picks the minute string and otherwise the hour string; at
            // 60 or below it is always minutes. A null context falls back to the class constants.
            if (needShort) {
                return context != null ? context.getString(R.string.nav_common_minute) : minuteUnit;
            } else {
                return context != null ? context.getString(R.string.nav_common_hour) : hourUnit;
            }
        } else {
            return context != null ? context.getString(R.string.nav_common_minute) : minuteUnit;
        }
    }

    /**
     * 根据剩余分钟数返回时间单位，超过60分钟时可返回单字的分钟单位
     */
    public static String getShortTimeUnit(Context context, int totalMinutes, boolean isLongNav) {
        // 剩余时间单位
        if (totalMinutes > 60) {
            // Same split as getMinuteOrHourUnit, except the long-navigation case uses the
            // single-character minute resource (or minuteShortUnit without a context).
            if (isLongNav) {
                return context != null ? context.getString(R.string.nav_common_minute_single) : minuteShortUnit;
            } else {
                return context != null ? context.getString(R.string.nav_common_hour) : hourUnit;
            }
        } else {
            return context != null ? context.getString(R.string.nav_common_minute) : minuteUnit;
        }
    }

    /**
     * 格式化时间
     */
    public static String formatDurationValue(int timeSec) {
        // Up to 120 the input is returned unchanged as the count (minimum 1) rather than converted
        // to minutes.
        if (timeSec <= 120) {
            if (timeSec <= 0) {
                timeSec = 1;
            }
            return String.valueOf(timeSec);
        } else {
            // Adding 3 seconds, then truncating minutes × 10, gives one decimal place. Example:
            // 150 → 153 / 60 = 2.55 → 25 → "2.5"; 180 → 183 / 60 = 3.05 → 30 → decimal 0 → "3".
            timeSec = timeSec + 3;
            float time = timeSec;
            float minute = time / 60;
            minute = minute * 10;
            int minuteTotal = (int) minute;
            int minuteDec = minuteTotal % 10;
            if (minuteDec > 0) {
                return minuteTotal / 10 + "." + minuteDec;
            } else {
                return String.valueOf(minuteTotal / 10);
            }
        }
    }

    /**
     * 高速出入口图标
     */
    public static int getHighwayIconRes(boolean isFast, boolean isEntrance) {
        // Picks one of four drawables from the fast and entrance flags.
        if (isFast) {
            if (isEntrance) {
                return R.drawable.nav_high_way_entrance_icon_fast;
            }
            return R.drawable.nav_high_way_exit_icon_fast;
        }
        if (isEntrance) {
            return R.drawable.nav_high_way_entrance_icon;
        }
        return R.drawable.nav_high_way_exit_icon;
    }

    /**
     * 计算两点之间距离
     */
    public static double distanceBetween(LatLng start, LatLng end) {
        // Argument order swaps here because approximateDistance takes longitude before latitude.
        return approximateDistance(start.longitude, start.latitude, end.longitude, end.latitude);
    }

    /**
     * 计算两点之间距离（先转为弧度）
     */
    public static double distanceByRadians(LatLng start, LatLng end) {
        // Same flat-plane estimate as approximateDistance, with the degree-to-radian conversion
        // done by Math.toRadians and the radius interpolated on the start latitude.
        double startLat = Math.toRadians(start.latitude);
        double startLng = Math.toRadians(start.longitude);
        double endLat = Math.toRadians(end.latitude);
        double endLng = Math.toRadians(end.longitude);
        double radius = 21412.0 * (90.0 - start.latitude) / 90.0 + 6356725;
        double x = (endLng - startLng) * (Math.cos(startLat) * radius);
        double y = (endLat - startLat) * radius;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 预计到达的描述和时间
     */
    public static String[] estimatedArrivalTexts(int leftSecond) {
        // Uses the fixed prefix "预计"; see buildArrivalTexts for how the day word is appended.
        return buildArrivalTexts("预计", leftSecond);
    }

    /**
     * Returns {prefix plus optional day word, "HH:mm" time}. The leftSecond value is added to the
     * calendar's MINUTE field.
     */
    public static String[] buildArrivalTexts(String prefix, int leftSecond) {
        String[] show = new String[2];
        show[0] = prefix;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, leftSecond);
        show[1] = timeFormat.format(calendar.getTime());
        // end is 23:59:59 today; the result is left as "today" only if the arrival time is not
        // after it.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.HOUR_OF_DAY, 23);
        if (calendar.after(end)) {
            // After shifting end to 23:59:59 tomorrow, arrivals beyond it get the weekday name;
            // those within it get "明天".
            end.add(Calendar.DAY_OF_YEAR, 1);
            if (calendar.after(end)) {
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        show[0] = show[0] + "周日";
                        break;
                    case Calendar.MONDAY:
                        show[0] = show[0] + "周一";
                        break;
                    case Calendar.TUESDAY:
                        show[0] = show[0] + "周二";
                        break;
                    case Calendar.WEDNESDAY:
                        show[0] = show[0] + "周三";
                        break;
                    case Calendar.THURSDAY:
                        show[0] = show[0] + "周四";
                        break;
                    case Calendar.FRIDAY:
                        show[0] = show[0] + "周五";
                        break;
                    case Calendar.SATURDAY:
                        show[0] = show[0] + "周六";
                        break;
                }
            } else {
                show[0] = show[0] + "明天";
            }
        }
        return show;
    }

    /**
     * View => Bitmap
     *
     * @param view 对应View
     * @return 返回的Bitmap
     */
    public static Bitmap captureView(View view) {
        // The bitmap matches the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // Layout传入的值是绝对坐标，背景组件也会被绘制到bitmap上
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Without a background the canvas is filled white, so the capture has no transparent
        // backdrop.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return bitmap;
    }

    /**
     * The cache is refreshed on every call when the brand matches the given value, otherwise only
     * while it is still 0 and a context is available.
     */
    public static int getScreenWidth(Context context) {
        if (DeviceInfo.getBrand().equals("huawei") || (screenWidth == 0 && context != null)) {
            updateScreenSize(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (DeviceInfo.getBrand().equals("huawei") || (screenHeight == 0 && context != null)) {
            updateScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * The context must be non-null on the non-Activity path. Activities on API 31+ use the maximum
     * window bounds; older ones use the real display metrics including system bars; other contexts
     * use resource metrics.
     */
    public static void updateScreenSize(Context context) {
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                android.view.WindowManager windowManager = ((Activity) context).getWindowManager();
                WindowMetrics metrics = windowManager.getMaximumWindowMetrics();
                screenWidth = metrics.getBounds().width();
                screenHeight = metrics.getBounds().height();
            } else {
                DisplayMetrics metric = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metric);
                screenWidth = metric.widthPixels;
                screenHeight = metric.heightPixels;
            }
        } else {
            DisplayMetrics metric = context.getResources().getDisplayMetrics();
            if (metric != null) {
                screenWidth = metric.widthPixels;
                screenHeight = metric.heightPixels;
            }
        }
        // Swapping keeps width as the shorter side, so the cached size is always portrait whatever
        // the current orientation.
        if (screenWidth > screenHeight) {
            int tempPixel = screenWidth;
            screenWidth = screenHeight;
            screenHeight = tempPixel;
        }
    }

    /**
     * The result is truncated, not rounded: at density 2.75, 10 dp gives 27.5 → 27.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Same truncating conversion as dpToPx, but for fractional dp values.
     */
    public static int floatDpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * The output has the source's size. Only the bottom corners end up rounded, because the plain
     * rectangle over the top cornerRadius rows squares off the top corners of the mask.
     */
    public static Bitmap roundCornersWithTop(Bitmap source, int cornerRadius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);

        final int color = 0xff000000;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // 绘制圆角
        RectF rectF = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        Rect rect = new Rect(0, 0, source.getWidth(), cornerRadius);
        canvas.drawRect(rect, paint);

        Rect rects = new Rect(0, 0, source.getWidth(), source.getHeight());

        // SRC_IN keeps source pixels only where the mask drawn above is opaque, so the areas
        // outside the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rects, rects, paint);

        return output;
    }

    /**
     * Same masking as roundCornersWithTop, but without the top rectangle, so all four corners are
     * rounded.
     */
    public static Bitmap roundCorners(Bitmap source, int cornerRadius) {

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);

        final int color = 0xff000000;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // 绘制圆角
        RectF rectF = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        Rect rects = new Rect(0, 0, source.getWidth(), source.getHeight());
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rects, rects, paint);

        return output;
    }

    /**
     * Fixed pattern and locale, independent of the device locale; a new formatter per call.
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * Formats the current time with the given pattern; an empty pattern yields "" via formatTime.
     */
    public static String formatNow(String format) {
        final long now = currentTimestamp();
        return formatTime(now, format);
    }

    /**
     * A value below 100000000000 is treated as seconds and scaled to milliseconds; a normal
     * millisecond clock is far above that and passes through unchanged.
     */
    public static long currentTimestamp() {
        final long now = System.currentTimeMillis();
        if (now < 100000000000l) {
            return now * 1000;
        }
        return now;
    }

    /**
     * Compares year, month and day of month in the default time zone against the current date.
     */
    public static boolean isSameDay(long time) {
        Date date = new Date(time);
        Date date2 = new Date();
        return date.getYear() == date2.getYear() && date.getMonth() == date2.getMonth() && date.getDate() == date2.getDate();
    }

    /**
     * 判断是否是比较长的手机屏幕
     */
    public static boolean isLongPhone(Context context) {
        int w = getScreenWidth(context);
        int h = getScreenHeight(context);

        // The aspect ratio is width over height in portrait, so below 0.54 means a tall screen:
        // 1080×2340 gives 0.46 (true), 1080×1920 gives 0.5625 (false). Unknown sizes count as not
        // long.
        if (w > 0 && h > 0) {
            float s = 1.0f * w / h;
            DriverLog.info(TAG, "isLongPhone:w:" + w + ", h:" + h + ", s:" + s + "|0.54");
            if (s < 0.54f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tall screens get the smaller factor in both scale helpers.
     */
    public static float getTextScale(Context context) {
        return isLongPhone(context) ? 1.2f : 1.4f;
    }

    public static float getTextScaleLong(Context context) {
        return isLongPhone(context) ? 1.4f : 1.6f;
    }

    /**
     * Height of a view whose width is the screen width minus 20 dp, divided by widthProportion and
     * rounded, plus a 56 dp button. With width 1080 and dip2px results of 60 and 168, a proportion
     * of 3 gives 340 + 168 = 508 px.
     */
    public static int getBottomOffsetPx(Context context, float widthProportion) {
        int hViewWidth = (int) ((getScreenWidth(context) - DisplayUtils.dip2px(context, 20f)) / widthProportion + 0.5f);
        int hButtonHeight = DisplayUtils.dip2px(context, 56f);
        int bottomOffsetPx = hViewWidth + hButtonHeight;
        return bottomOffsetPx;
    }

    /**
     * Start prompt pointing at the bundled "navi/nav_start.wav" asset, with a single-space text.
     */
    public static VoicePrompt createStartVoicePrompt() {
        return new VoicePrompt(0, " ", "navi/nav_start.wav", "");
    }

    public static VoicePrompt createVoicePrompt(String string) {
        return new VoicePrompt(string);
    }


    /**
     * Returns the view's background only when it is a BitmapDrawable; any other background type
     * yields null.
     */
    public static BitmapDrawable getBitmapDrawable(ImageView iv) {
        if (iv == null) {
            return null;
        }
        Drawable background = iv.getBackground();
        if (background != null && background instanceof BitmapDrawable) {
            return (BitmapDrawable) background;
        }
        return null;
    }

    /**
     * The background is detached before the bitmap is recycled, so the view never draws a recycled
     * bitmap, which would throw.
     */
    public static void recycleBackgroundBitmap(ImageView iv) {
        if (iv == null) {
            return;
        }
        Drawable background = iv.getBackground();
        if (background != null && background instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) background;
            iv.setBackgroundDrawable(null);
            Bitmap bit = bd.getBitmap();
            if (bit != null && !bit.isRecycled()) {
                bit.recycle();
            }
        }
    }

    /**
     * The target is the cached screen width by 197 dp, and the drawable is stretched to fill it
     * whatever its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        int targetWidth = getScreenWidth(context);
        int targetHeight = dpToPx(context, 197);
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A null view shares key 0 with isThrottledDefault, so the two throttle each other.
     */
    public static boolean isViewThrottled(View v) {
        int key = 0;
        if (v != null) {
            key = v.hashCode();
        }

        return isSameKeyThrottled(key);
    }

    public static boolean isThrottledDefault() {
        return isSameKeyThrottled(0);
    }

    /**
     * 判断是否是快速点击
     *
     * @return true:是疯狂点击，要屏蔽掉事件
     */
    public static boolean isSameKeyThrottled(int key) {
        // A different key always passes and restarts the window, so alternating between two views
        // is never throttled.
        if (lastKey != key) {
            lastKey = key;
            lastActionTime = SystemClock.elapsedRealtime();
            return false;
        }

        long current = SystemClock.elapsedRealtime();
        // Within 1000 ms of the last accepted action the same key is blocked, and a blocked call
        // does not move the window. Example: accepted at 0, blocked at 500, accepted at 1200,
        // which then becomes the new start.
        boolean result = (current - lastActionTime > 1000) ? false : true;
        if (!result) {
            lastActionTime = current;
        }
        return result;
    }

    /**
     * Passes at most once per 2000 ms, sharing lastActionTime with isSameKeyThrottled.
     */
    public static boolean isDebouncedShort() {
        long current = SystemClock.elapsedRealtime();
        if (current - lastActionTime > 2000) {
            lastActionTime = current;
            return false;
        }
        return true;
    }

    /**
     * Passes at most once per 8000 ms, using its own lastCheckTime field.
     */
    public static boolean isDebouncedLong() {
        long current = SystemClock.elapsedRealtime();
        if (current - lastCheckTime > 8000) {
            lastCheckTime = current;
            return false;
        }
        return true;
    }

    /**
     * 强制刷新View
     */
    public static void forceInvalidate(final View view) {
        if (view != null) {
            // With the toggle off the view is only logged and left untouched; the delay comes from
            // the toggle's "delayTimeInMills" parameter, defaulting to 0.
            final IToggle toggle = Apollo.fiftyfivewxrzhq("gray_map_navi_fix_view_not_show");
            final boolean isOpen = toggle != null && toggle.fiftyfivekczgsbg();
            final long delayTimeInMills = isOpen ? toggle.fiftyfivenfrzxqect().fiftyfiveqcwzvsmsp("delayTimeInMills", 0).intValue() : 0;

            DriverLog.info(TAG, "forceInvalidate view=" + view + " isApolloOpen=" + isOpen + " delayTimeInMills=" + delayTimeInMills);

            if (isOpen) {
                view.requestLayout();
                view.invalidate();

                // A positive delay schedules a second layout and invalidate pass, skipped if the
                // view has been detached by then.
                if (delayTimeInMills > 0) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view == null) {
                                DriverLog.warn(TAG, "forceInvalidate post delay VIEW IS NULL!!!");
                                return;
                            }

                            if (view.isAttachedToWindow()) {
                                view.requestLayout();
                                view.invalidate();
                            } else {
                                DriverLog.warn(TAG, "forceInvalidate post delay but view is not attached");
                            }
                        }
                    }, delayTimeInMills);
                }
            }
        } else {
            DriverLog.warn(TAG, "forceInvalidate BUT VIEW IS NULL!!!");
        }
    }

}
