package business;

// Marker type used only as a constructor parameter.
public final class ServiceConfig {
}
