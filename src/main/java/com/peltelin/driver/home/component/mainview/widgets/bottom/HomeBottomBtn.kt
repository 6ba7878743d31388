/*
 * A bottom-bar button with an icon above a caption, inflated from layout_home_bottom_btn and
 * filled from the HomeBottomBtn XML attributes or from later calls to refresh. The shorter
 * constructors delegate to the three-argument one, so inflation and attribute reading happen once
 * per instance.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

public open class HomeBottomBtn : LinearLayout {

    public constructor(context: Context) : this(context, null, 0) {
    }

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // vertical, centered horizontally
        setOrientation(1)
        setGravity(1)
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_btn, this, true)
        // attrs is null when the view is built in code, and the defaults then apply: icon 0 and an
        // empty caption.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomBtn)
        // Indices 1 and 0 are positions in the R.styleable.HomeBottomBtn array, so they must
        // follow the order of the attributes declared there.
        val iconId: Int = typedArray.getResourceId(1, 0)
        var desc: String? = typedArray.getString(0)
        if (desc == null) {
            desc = ""
        }
        refresh(iconResId = iconId, desc = desc)
        // The TypedArray is recycled only after refresh has read its values, and it must not be
        // used after this.
        typedArray.recycle()
    }

    public fun refresh(@DrawableRes iconResId: Int, desc: String) {
        // A resource id of 0 leaves the icon view with no image instead of failing.
        findViewById<AppCompatImageView>(R.id.iconView).setImageResource(iconResId)
        findViewById<KfTextView>(R.id.descView).setText(desc)
    }
}
