/*
 * Holds up to six host references (context, activity, fragment activity, support fragment,
 * framework fragment, view) and turns them into typed RequestBuilder instances. Chained setters
 * fill the references, and each factory call builds a fresh builder from the values held at that
 * moment, so hosts must be set first. register passes the manager to GlideWrapper.dispatchRequest,
 * while unregister and clear reset every reference to null.
 */
package l7

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

class RequestManager {

    /**
     * Each reference can be read from outside but is written only by the setters here or reset by
     * clear.
     */
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var fragment: Fragment? = null
        private set
    var frameworkFragment: android.app.Fragment? = null
        private set
    var view: View? = null
        private set

    /**
     * Setters return this so calls chain, e.g. setContext(c).setView(v).load(url).
     */
    fun setView(view: View): RequestManager {
        this.view = view
        return this
    }

    fun setContext(context: Context): RequestManager {
        this.context = context
        return this
    }

    fun asDrawable(): RequestBuilder<Drawable> {
        // The builder receives all six references as currently held, and any never set are passed
        // as null.
        val requestBuilder = RequestBuilder<Drawable>(context, activity, fragmentActivity,
                fragment, frameworkFragment, view)
        requestBuilder.asDrawable()
        return requestBuilder
    }


    fun setFragmentActivity(activity: FragmentActivity): RequestManager {
        this.fragmentActivity = activity
        return this
    }

    fun setFragment(fragment: Fragment): RequestManager {
        this.fragment = fragment
        return this
    }

    fun setFrameworkFragment(fragment: android.app.Fragment): RequestManager {
        this.frameworkFragment = fragment
        return this
    }

    fun setActivity(activity: Activity): RequestManager {
        this.activity = activity
        return this
    }

    fun asBitmap(): RequestBuilder<Bitmap> {
        val requestBuilder = RequestBuilder<Bitmap>(context, activity, fragmentActivity,
                fragment, frameworkFragment, view)
        requestBuilder.asBitmap()
        return requestBuilder
    }

    fun asFile(): RequestBuilder<File> {
        val requestBuilder = RequestBuilder<File>(context, activity, fragmentActivity,
                fragment, frameworkFragment, view)
        requestBuilder.asFile()
        return requestBuilder
    }

    fun register() {
        GlideWrapper.dispatchRequest(this)
    }

    /**
     * Unlike asDrawable, this configures the builder through applyDefaults instead of asDrawable.
     */
    fun asDrawableDefault(): RequestBuilder<Drawable> {
        val requestBuilder = RequestBuilder<Drawable>(context, activity, fragmentActivity,
                fragment, frameworkFragment, view)
        requestBuilder.applyDefaults()
        return requestBuilder
    }

    fun unregister() {
        clear()
    }

    /**
     * The url goes to loadUrl as given, null included, and defaults are applied after it.
     */
    fun load(url: String?): RequestBuilder<Drawable> {
        val requestBuilder = RequestBuilder<Drawable>(context, activity, fragmentActivity,
                fragment, frameworkFragment, view)
        requestBuilder.loadUrl(url)
        requestBuilder.applyDefaults()
        return requestBuilder
    }

    /**
     * Builders created earlier got their references before this, while later factory calls get
     * nulls until the setters run again.
     */
    fun clear() {
        context = null
        activity = null
        fragment = null
        fragmentActivity = null
        view = null
        frameworkFragment = null
    }

}
