/*
 * String keys used to name memory, CPU, time-cost and module-lifecycle performance events.
 */
package app.metrics;

public interface PerfEventConstants {

    String MEM = "mem";

    String CPU = "cpu";

    String TIME_COST = "timec";

    String AOE_INIT = "aoe_event_init";

    String AOE_RELEASE = "aoe_event_release";

    String KEY_MODULE_TAG = "key_module_tag";
}
