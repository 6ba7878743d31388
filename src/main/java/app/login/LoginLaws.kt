/*
 * Gives Java callers a static setLaws that passes the law list to OneLoginFacade's config API.
 */
package app.login

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

class LoginLaws {

    companion object {
        @JvmStatic
        fun setLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }
    }
}
