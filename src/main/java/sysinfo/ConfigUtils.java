package sysinfo;

/**
 * The same device and app info as {@link config.ConfigUtils}, under the name this module imports.
 */
public class ConfigUtils extends config.ConfigUtils {
}
