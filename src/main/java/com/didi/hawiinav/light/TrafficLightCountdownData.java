/*
 * Holds one traffic light's countdown record for a route: total time, a list of timed phases,
 * protocol version, distance and the entry and exit link ids. It also groups int constants for
 * state, type, mode and light colour, and an enum of reasons to hide the light. Callers look up
 * the phase covering a time with findPhase, which compares each phase's start and end after
 * scaling them by 60. linkKey joins the two link ids into one string key. Equality and hashing use
 * only total time, phases and version, so records at different positions compare equal when their
 * timing matches.
 */
package com.didi.hawiinav.light;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class TrafficLightCountdownData {
    public static final String ROUTE_TAG = "RouteTrafficLight";

    /**
     * Lifecycle states run from none through waiting and counting to finished. StateDef has source
     * retention only, so it marks int values for tools and is not kept at run time.
     */
    public static class StateConstants {
        public static final int STATE_NONE = 0;
        public static final int STATE_WAITING = 1;
        public static final int STATE_COUNTING = 2;
        public static final int STATE_FINISHED = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface StateDef {
        }
    }

    /**
     * Countdown timing kinds are none, fixed, dynamic or other, kept as plain ints like the state
     * group.
     */
    public static class TypeConstants {
        public static final int TYPE_NONE = 0;
        public static final int TYPE_FIXED = 1;
        public static final int TYPE_DYNAMIC = 2;
        public static final int TYPE_OTHER = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {
        }
    }

    /**
     * Mode values cover 0 to 8 and 14; no constant is defined for 9 to 13.
     */
    public static class ModeConstants {
        public static final int MODE_0 = 0;
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
        public static final int MODE_3 = 3;
        public static final int MODE_4 = 4;
        public static final int MODE_5 = 5;
        public static final int MODE_6 = 6;
        public static final int MODE_7 = 7;
        public static final int MODE_8 = 8;
        public static final int MODE_14 = 14;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ModeDef {
        }
    }

    /*
     *状态常量
     *
     */
    public static final int STATUS_UNKNOWN = 0;
    /**
     * Colour status codes; STATUS_UNKNOWN is 0, so an int status left at its default reads as
     * unknown.
     */
    public static final int STATUS_RED = 1;
    public static final int STATUS_YELLOW = 2;
    public static final int STATUS_GREEN = 3;
    public static final int STATUS_BLINK = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef {
    }

    /**
     * 不显示信号灯原因
     */
    public enum LightHideReasonEnum {
        /**
         * 无
         */
        TrafficLightHideReason_None,
        /**
         * 车经过路口
         */
        TrafficLightHideReason_Pass,
        /**
         * 离线
         */
        TrafficLightHideReason_Offline,
        /**
         * 切换备选路
         */
        TrafficLightHideReason_SwitchRoute,
        /**
         * 离开全屏
         */
        TrafficLightHideReason_ExitFullScreenGuide,
        /**
         * 事件空闲
         */
        TrafficLightHideReason_EventIdle,
        /**
         * 灯时更新
         */
        TrafficLightHideReason_PhaseUpdate
    }

    /**
     * T
     * 交通灯总时间
     */
    public int totalTime;
    /**
     * PH
     * 交通灯相位列表
     */
    public List<TrafficLightPhase> phases;
    /**
     * 协议版本
     */
    public String version;
    /**
     * 距离路口距离
     */
    public int distance;
    /**
     * 进路linkId
     */
    public long iLink;
    /**
     * 出路linkId
     */
    public long oLink;
    public int shrink;
    public int special;
    public LatLng position;

    public int lightCount;


    /**
     * One timing window of the light, with its cycle and the duration of each colour. start and
     * end are multiplied by 60 before they are compared with a time, while offset is added without
     * scaling.
     */
    public static class TrafficLightPhase {
        /**
         * 相位起始时间
         */
        public int start;
        /**
         * 相位结束时间
         */
        public int end;
        /**
         * 周期
         */
        public int cycle;
        /**
         * 绿灯时间
         */
        public int green;
        /**
         * 红灯时间
         */
        public int red;
        /**
         * 黄灯时间
         */
        public int yellow;
        /**
         * 偏移时间
         */
        public int offset;
        public int lane;

        /**
         * Scales start by 60 and adds offset unscaled, so start 2 and offset 5 give 125.
         */
        public int getStartTime() {
            return start * 60 + offset;
        }

        /**
         * Treats both bounds as inside the window, unlike contains, which excludes end. With start
         * 1 and end 2, time 120 is neither outside nor contained, while time 60 is contained and
         * not outside.
         */
        public boolean isOutside(int currentTime) {
            return currentTime < start * 60 || currentTime > end * 60;
        }


        public boolean contains(int currentTime) {
            return (start * 60 <= currentTime && currentTime < end * 60);
        }


        @Override
        public String toString() {
            return "TrafficLightsPhase{" +
                    "start=" + start +
                    ", end=" + end +
                    ", cycle=" + cycle +
                    ", green=" + green +
                    ", red=" + red +
                    ", yellow=" + yellow +
                    ", offset=" + offset +
                    ", L=" + lane +
                    '}';
        }

        /**
         * Compares every timing field except lane, and hashCode hashes the same seven fields.
         * Phases that differ only in lane are therefore equal and collide in sets.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TrafficLightPhase phase = (TrafficLightPhase) o;
            return start == phase.start &&
                    end == phase.end &&
                    cycle == phase.cycle &&
                    green == phase.green &&
                    red == phase.red &&
                    yellow == phase.yellow &&
                    offset == phase.offset;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, cycle, green, red, yellow, offset);
        }
    }

    /**
     * Joins the entry and exit link ids with an underscore, so 10 and 20 give "10_20".
     */
    public  String linkKey() {
        return iLink + "_" + oLink;
    }

    /**
     * Returns the first phase in list order whose half-open window holds the time, or null when
     * none does. When windows overlap, the earlier list entry wins. phases must be set, because
     * the loop reads it directly.
     */
    public TrafficLightPhase findPhase(int currentTime) {
        for (TrafficLightPhase item : phases) {
            if (item.contains(currentTime)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Putting the literal first makes a null version return false instead of throwing.
     */
    public boolean isVersion10() {
        return "1.0".equals(version);
    }

    @Override
    public String toString() {
        return "TrafficLightCountdownData{" +
                "T=" + totalTime +
                ", PH=" + phases +
                ", V='" + version + '\'' +
                ", dis=" + distance +
                ", iLink=" + iLink +
                ", oLink=" + oLink +
                ", Shrink=" + shrink +
                ", special=" + special +
                '}';
    }

    /**
     * Ignores distance, links, shrink, special, position and lightCount. Phases compare in list
     * order through each phase's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrafficLightCountdownData that = (TrafficLightCountdownData) o;
        return totalTime == that.totalTime &&
                Objects.equals(phases, that.phases) &&
                Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(totalTime, phases, version);
    }
}
