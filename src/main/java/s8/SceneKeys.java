/*
 * Holds scene names as compile-time String constants, which are inlined into callers, so
 * comparisons should use equals against these constants.
 */
package s8;

public final class SceneKeys {

    public static final String PROSPECT_TRIP_SCENE = "ProspectTripScene";

    public static final String PLAY_ORDER_SCENE = "PlayOrderScene";

    public static final String PROSPECT_WAIT_SCENE = "ProspectWaitScene";


    public static final String CAR_POOL_WAIT_SCENE = "CarPoolWaitScene";

    public static final String CAR_POOL_TRIP_SCENE = "CarPoolTripScene";

    public static final String PICK_UP_SCENE = "PickUpScene";

    public static final String WAIT_SCENE = "WaitScene";

    public static final String SEND_OFF_SCENE = "SendOffScene";

    public static final String SEND_OFF_EX_SCENE = "SendOffExScene";

    public static final String SELF_NAV_SCENE = "SelfNavScene";

    /**
     * Every other value here is the constant name in PascalCase, but this one keeps "HH" uppercase
     * and drops the Scene suffix.
     */
    public static final String HH_SFC_TRAVEL_DETAIL_SCENE = "HHSfcTravelDetail";
}
