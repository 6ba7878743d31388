package services;

import java.util.Iterator;

import serviceannotations.ServiceImpl;
import spi.ServiceLoaderUtils;

/**
 * Finds the implementation of a service interface listed in META-INF/services.
 */
public final class ServiceLoader<T> {

    private final Class<T> service;

    private ServiceLoader(Class<T> service) {
        this.service = service;
    }

    public static <T> ServiceLoader<T> load(Class<T> service) {
        return new ServiceLoader<>(service);
    }

    /**
     * The first listed implementation, newly created, or null when none is listed.
     */
    public T get() {
        Iterator<T> it = ServiceLoaderUtils.load(service).iterator();
        return it.hasNext() ? it.next() : null;
    }

    /**
     * The first listed implementation whose {@link ServiceImpl} alias is the given one, newly
     * created, or null when none is listed under it.
     */
    public T get(String alias) {
        for (T impl : ServiceLoaderUtils.load(service)) {
            ServiceImpl annotation = impl.getClass().getAnnotation(ServiceImpl.class);
            if (annotation != null && annotation.alias().equals(alias)) {
                return impl;
            }
        }
        return null;
    }
}
