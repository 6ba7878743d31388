/*
 * Defines three string tags for where a point chosen on the map came from. The source-retained
 * StringDef annotation lets lint flag any value outside these three.
 */
package app.map;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapChooseConstants {

    // Source of a point chosen on the map
    @StringDef({SUG_MAP_CHOOSE_TYPE, REC_MAP_CHOOSE_TYPE, NO_SUG_MAP_CHOOSE_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MapChooseMarker {
    }

    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
}
