package com.sdk.address.address

/**
 * An address page that cannot be opened with the given param.
 */
class AddressException(message: String) : Exception(message)
