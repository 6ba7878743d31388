/*
 * Reports a request's resource or GlideWrapperException, with its model and a first-resource flag.
 */
package l7

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestListener<R> {

    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean

    fun onException(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

}
