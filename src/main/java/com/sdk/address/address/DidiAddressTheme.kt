package com.sdk.address.address

/**
 * Look of an address page: background colour and the animations it enters and leaves with.
 */
class DidiAddressTheme {
    var defaultBackgroundColor: Int = 0
    var enterPageAnim: Int = 0
    var exitPageAnim: Int = 0
}
