package tz

import spi.ServiceLoaderUtils

/**
 * Finds the implementations of a service interface listed in META-INF/services.
 */
object Services {

    @JvmStatic
    fun <T> providers(service: Class<T>): Iterable<T> = ServiceLoaderUtils.load(service)
}
