/*
 * Carries one map event as a plain mutable value. The nested Builder collects a state, a flash
 * state, two optional text lines, optional start and end positions with their coordinate indexes,
 * an icon position and index, weight, ratio, route, link and event ids, and a force-update flag.
 * build() then copies them all into a fresh instance. Every field on the event stays public, so
 * callers may read it through a getter or write it directly after building. toString prints all
 * fields except weight and ratio.
 */
package app.quanotor;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

public class QuanoTorEvent {
    /**
     * Builder fields start at Java defaults (0, 0f, false, null), and any setter left uncalled
     * passes that default on. For example, a builder given only setState(STATE_ACTIVE) builds an
     * event with routeId 0, ratio 0f and null positions.
     */
    public static class Builder {
        public int state;
        public int flashState;
        @Nullable
        public String topContent;
        @Nullable
        public String bottomContent;
        @Nullable
        public LatLng startPos;
        @Nullable
        public LatLng endPos;
        public LatLng iconPos;
        public long routeId;
        public long linkId;
        public int eventId;
        public int startCoorIdx;
        public int endCoorIdx;
        public float weight;
        public float ratio;
        public int iconCoorIdx;
        public boolean forceUpdate;

        /**
         * Each setter stores its argument without checking it and returns this, so calls chain in
         * any order. Calling the same setter twice keeps only the last value.
         */
        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(@Nullable String content) {
            this.topContent = content;
            return this;
        }

        public Builder setBottomContent(@Nullable String content) {
            this.bottomContent = content;
            return this;
        }

        public Builder setStartPos(@Nullable LatLng pos) {
            this.startPos = pos;
            return this;
        }

        public Builder setStartCoorIdx(int idx) {
            this.startCoorIdx = idx;
            return this;
        }

        public Builder setEndPos(@Nullable LatLng pos) {
            this.endPos = pos;
            return this;
        }

        public Builder setEndCoorIdx(int idx) {
            this.endCoorIdx = idx;
            return this;
        }

        public Builder setWeight(float weight) {
            this.weight = weight;
            return this;
        }

        public Builder setIconPos(LatLng pos) {
            this.iconPos = pos;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        /**
         * Copies every builder field into a new event. LatLng values are copied as references, so
         * the builder and the event share the same position objects. The builder stays usable
         * afterwards, and a second build() gives a separate event with the same values.
         */
        public QuanoTorEvent build() {
            final QuanoTorEvent event = new QuanoTorEvent();
            event.state = this.state;
            event.topContent = this.topContent;
            event.bottomContent = this.bottomContent;
            event.startPos = this.startPos;
            event.startCoorIdx = this.startCoorIdx;
            event.weight = this.weight;
            event.endPos = this.endPos;
            event.endCoorIdx = this.endCoorIdx;
            event.ratio = this.ratio;
            event.iconPos = this.iconPos;
            event.iconCoorIdx = this.iconCoorIdx;

            event.flashState = this.flashState;
            event.eventId = this.eventId;
            event.routeId = this.routeId;
            event.linkId = this.linkId;
            event.forceUpdate = this.forceUpdate;

            return event;
        }
    }

    /**
     * State codes meant for the state field; setState checks nothing, so any int reaches the event
     * unchanged.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_WAITING = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_DONE = 4;
    /**
     * Codes for flashState; as with state, nothing here checks that the stored value is one of
     * them.
     */
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_DIM = 2;
    public static final int FLASH_BLINK = 3;

    public int state;

    public int flashState;
    @Nullable
    public String topContent;
    @Nullable
    public String bottomContent;

    @Nullable
    public LatLng startPos;
    /**
     * Set by its own setter, so nothing here keeps this index consistent with startPos.
     */
    public int startCoorIdx;
    @Nullable
    public LatLng endPos;
    public int endCoorIdx;
    public float weight;

    /**
     * Like weight, ratio is copied by build() but left out of toString.
     */
    public float ratio;
    public LatLng iconPos;
    public int iconCoorIdx;
    public int eventId;
    public long routeId;
    public long linkId;

    public boolean forceUpdate;

    /**
     * Leaves every field at its default, so an event can also be filled field by field without the
     * Builder.
     */
    public QuanoTorEvent() {
    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public long getRouteId() {
        return routeId;
    }

    @Nullable
    public String getTopContent() {
        return topContent;
    }

    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public float getWeight() {
        return weight;
    }

    public float getRatio() {
        return ratio;
    }

    public int getEventId() {
        return eventId;
    }

    public long getLinkId() {
        return linkId;
    }

    /**
     * Returns null when the builder never set an icon position, just as the start and end
     * positions may be null.
     */
    public LatLng getIconPos() {
        return iconPos;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Wraps the two text fields in single quotes so their bounds show in the output, and appends
     * iconCoorIdx before iconPos.
     */
    @Override
    public String toString() {
        return "QuanoTorEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }
}
