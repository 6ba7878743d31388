// Stand-in for the maker's service-loader SDK (services.OrderSelectorBusinessService), not served by any registry:
// implementations are found through the app's services.ServiceLoader (META-INF/services).
package services;

public final class OrderSelectorBusinessService {

    public static <T> Provider<T> getService(Class<T> type) {
        return new Provider<>(type);
    }

    public static final class Provider<T> {

        private final Class<T> type;

        Provider(Class<T> type) {
            this.type = type;
        }

        /**
         * A new instance of the first registered implementation, or null when none is registered.
         */
        public T create() {
            return ServiceLoader.load(type).get();
        }
    }
}
