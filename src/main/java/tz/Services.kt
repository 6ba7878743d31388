package tz

import java.util.ServiceLoader

/**
 * Finds the implementations of a service interface listed in META-INF/services.
 */
object Services {

    @JvmStatic
    fun <T> providers(service: Class<T>): Iterable<T> = ServiceLoader.load(service, service.classLoader)
}
