package l7

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import o7.TargetWrapper

/**
 * One image request: the hosts it was made with, what it loads as and from where. The loader
 * found by [GlideWrapper] carries it out.
 */
class RequestBuilder<R>(val context: Context?, val activity: Activity?,
                        val fragmentActivity: FragmentActivity?, val fragment: Fragment?,
                        val frameworkFragment: android.app.Fragment?, val view: View?) {

    var resourceType: Class<*>? = null
        private set
    var url: String? = null
        private set
    var useDefaults = false
        private set

    fun asDrawable(): RequestBuilder<R> {
        resourceType = android.graphics.drawable.Drawable::class.java
        return this
    }

    fun asBitmap(): RequestBuilder<R> {
        resourceType = android.graphics.Bitmap::class.java
        return this
    }

    fun asFile(): RequestBuilder<R> {
        resourceType = java.io.File::class.java
        return this
    }

    fun applyDefaults(): RequestBuilder<R> {
        useDefaults = true
        return this
    }

    fun loadUrl(url: String?): RequestBuilder<R> {
        this.url = url
        return this
    }

    fun into(imageView: ImageView) = GlideWrapper.loadIntoImageView(this, imageView)

    fun into(target: TargetWrapper<R>) = GlideWrapper.into(this, target)

    fun preload() = GlideWrapper.preload(this)
}
