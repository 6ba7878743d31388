/*
 * Three integer level constants, one through three, for shared use.
 */
package driver;

public interface StatusLevels {
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
}
