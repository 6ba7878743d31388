/*
 * A bottom control panel that inflates layout_home_bottom_bar into itself and acts as its own
 * click listener, whose onClick takes no action.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.peltelin.driver.R

public class HomeControlPanelView : RelativeLayout, View.OnClickListener {

    public constructor(context: Context) : this(context, null, 0) {
    }

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_bar, this, true)
        setFocusable(true)
        // FOCUS_AFTER_DESCENDANTS
        setDescendantFocusability(262144)
        // Setting a listener also makes the panel clickable, so taps that no child handles stop
        // here instead of reaching the views behind it.
        setOnClickListener(this)
    }

    public override fun onClick(v: View?) {
    }
}
