/*
 * Callback interface that receives engine state changes as CarEngine.EngineState values.
 */
package app.navplan;

import com.didi.hawiinav.core.engine.car.CarEngine;

public interface EngineStateListener {

    void onEngineState(CarEngine.EngineState state);
}
