/*
 * Supplies the Passport object through a shared ResultProvider that calls Passport.getInstance()
 * each time invoke runs.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.Passport

internal class DriverInfoProvider : ResultProvider<Passport>{

    companion object {
        val instance: ResultProvider<Passport> = DriverInfoProvider()
    }

    override fun invoke(): Passport {
        return  Passport.getInstance()
    }

}
