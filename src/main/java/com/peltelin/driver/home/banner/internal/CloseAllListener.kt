/*
 * Turns the boolean result of a close-all request into a popup action: true dismisses the popup,
 * and false hands the fragment to PopupDialogFragment.onCloseDenied.
 */
package com.peltelin.driver.home.banner.internal

internal class CloseAllListener : Function1<Boolean, Unit> {

    private final val fragment: PopupDialogFragment

    public constructor(fragment: PopupDialogFragment) {
        this.fragment = fragment
    }

    public override fun invoke(result: Boolean) {
        onCloseAllResult(result = result)
        return
    }

    public fun onCloseAllResult(result: Boolean) {
        if (result) {
            this.fragment.dismissPopup()
            return
        }
        PopupDialogFragment.onCloseDenied(fragment = this.fragment)
        return
    }
}
