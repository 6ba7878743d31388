// Stand-in for the maker's service-loader SDK annotation (serviceannotations.ServiceImpl), not served by any registry.
package serviceannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of the given service interface, found under its alias; the class is
 * listed under that interface in META-INF/services, and the loader reads the alias at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
    String alias() default "";

    Class<?> value();
}
