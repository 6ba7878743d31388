package vf;

/**
 * Which recorder PcmRecorderFactory builds; the factory builds its one default recorder for every
 * strategy.
 */
public class RecorderStrategy {
}
