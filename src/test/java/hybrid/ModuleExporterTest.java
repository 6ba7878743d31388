/*
 * Checks that ModuleExporter exports every name listed in a HybridMethod annotation and maps each
 * name back to its method and class, while an unannotated method cannot be found. Module is the
 * sample class: openPage is exported under two names, and hidden under none.
 */
package hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;

import java.util.Collections;

public class ModuleExporterTest {

    public static class Module {
        @HybridMethod(value = {"openPage", "open"})
        public static void openPage() {
        }

        public static void hidden() {
        }
    }

    @Test
    public void exportsEveryNameOfAnnotatedMethodsAndFindsThem() throws Exception {
        ModuleExporter exporter = new ModuleExporter("page", Collections.<Class<?>>singleton(Module.class));
        JSONArray names = exporter.exportNamesArray();
        assertEquals(2, names.length());
        assertEquals(Module.class.getMethod("openPage"), exporter.findMethod("open"));
        assertEquals(Module.class, exporter.findClass("openPage"));
        assertNull(exporter.findMethod("hidden"));
    }
}
