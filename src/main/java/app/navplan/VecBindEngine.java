/*
 * Adapts a RouteBinder to the map's RouteBindEngine interface. setRoute hands the Mercator route
 * shape to the binder, and bindPos snaps a raw position onto it. Each bindPos call copies the fix
 * into a fresh MatchResult and lets the binder fill a second one. It then projects the bound
 * location to Mercator and packs index, shape offset, heading and offset rate into a BindPos. The
 * binder is initialised in the constructor and released when the object is finalized.
 */
package app.navplan;

import com.didi.hawiinav.common.utils.MercatorUtils;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import app.navigation.MatchResult;
import geo.MercatorPoint;
import routing.RouteBinder;

import java.util.ArrayList;

public class VecBindEngine implements DidiMapExt.RouteBindEngine {
    public final RouteBinder binder = new RouteBinder("VecBind");

    public VecBindEngine() {
        binder.init();
    }

    @Override
    public DidiMapExt.BindPos bindPos(LatLng pos, float lastDirection, float gpsAccuracy, float speed, long timesStamp) {

        MatchResult src = new MatchResult();
        src.location = new LatLng(pos.latitude, pos.longitude);
        src.direction = lastDirection;
        src.locationAccuracy = gpsAccuracy;
        src.velocity = speed;
        src.timeStamp = timesStamp;

        MatchResult dest = new MatchResult();
        boolean ok = binder.bind(src, dest);
        MercatorPoint projected = MercatorUtils.toMercator(dest.location);

        DidiMapExt.BindPos out = new DidiMapExt.BindPos();
        // A failed bind reports index -1, and that same -1 is what computeOffsetRate receives
        // below.
        out.index = ok ? dest.prePointIndex : -1;
        out.shapeOffset = dest.shapeOffset;

        DidiMapExt.Mercator pt = new DidiMapExt.Mercator();
        pt.latitude = projected.latitude;
        pt.longitude = projected.longitude;
        out.pos = pt;

        out.bindOk = dest.isValidAttach;
        out.heading = dest.direction;
        out.offsetRate = binder.computeOffsetRate(pt, out.index, out.shapeOffset);
        return out;
    }

    @Override
    public void setRoute(ArrayList<DidiMapExt.Mercator> routeMercator) {
        binder.setRoute(routeMercator);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        binder.release();
    }
}
