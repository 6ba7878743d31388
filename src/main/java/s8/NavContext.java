/*
 * A BaseView that also supplies a Context, a MapView and a fiftyfivekczgsbg_3 object of the same
 * type as the factory's navCallback.
 */
package s8;

import android.content.Context;

import com.didi.map.outer.map.MapView;

import mvp.BaseView;

public interface NavContext<T> extends BaseView<T> {

    com.didi.nav.sdk.fiftyfivekczgsbg_2.fiftyfivekczgsbg_3 getMainView();

    Context getContext();

    MapView getMapView();

}
