package spi;

import java.util.ServiceLoader;

/**
 * Every implementation of a service interface listed in META-INF/services, each newly created.
 */
public final class ServiceLoaderUtils {

    public static <T> Iterable<T> load(Class<T> service) {
        return ServiceLoader.load(service, service.getClassLoader());
    }
}
