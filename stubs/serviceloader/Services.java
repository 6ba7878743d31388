// Stand-in for the maker's service-loader SDK: finds a service's implementations through java.util.ServiceLoader
// (META-INF/services entries).
package serviceloader;


public final class Services {

    public static <T> Provider<T> get(Class<T> service) {
        return new Provider<>(service);
    }

    public static final class Provider<T> {
        private final Class<T> service;

        Provider(Class<T> service) {
            this.service = service;
        }

        /** The first implementation registered, or null when there is none. */
        public T provide() {
            return services.ServiceLoader.load(service).get();
        }
    }
}
