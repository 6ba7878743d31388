/*
 * Binds the item_state layout: inflate builds it, and the private constructor resolves the title,
 * description and action text views once so callers reach them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.statedetection.R;

/**
 * View binding of R.layout.item_state.
 */
public final class ItemStateBinding {

    public final View root;

    public final TextView titleView;

    public final TextView descriptionView;

    public final TextView actionView;

    private ItemStateBinding(View root) {
        this.root = root;
        // Each lookup searches the whole subtree under root and returns null for an id it cannot
        // find.
        this.titleView = root.findViewById(R.id.title_view);
        this.descriptionView = root.findViewById(R.id.description_view);
        this.actionView = root.findViewById(R.id.action_view);
    }

    public View getRoot() {
        return root;
    }

    public static ItemStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, inflate returns the parent rather than
        // the item. The lookups then search the parent and root holds the parent.
        return new ItemStateBinding(inflater.inflate(R.layout.item_state, parent, attachToParent));
    }
}
