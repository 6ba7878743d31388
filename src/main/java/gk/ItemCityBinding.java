/*
 * Binds the item_city row layout: inflate creates it, optionally adds it to a parent, and bind
 * looks up the city name view.
 */
package gk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * View binding of layout item_city: the row and its city name.
 */
public final class ItemCityBinding {

    private final View rootView;

    public final TextView cityName;

    private ItemCityBinding(View rootView, TextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the XML layout parameters of the root apply, and
        // adding happens separately below. This means parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCityBinding bind(View rootView) {
        // bind works on any already inflated row, for example a recycled one.
        return new ItemCityBinding(rootView, (TextView) rootView.findViewById(R.id.city_name));
    }
}
