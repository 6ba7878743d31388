/*
 * Bandwidth quality levels from worst to best, with UNKNOWN placed after them.
 */
package connectionclass;

/**
 * 网络质量等级，按估计带宽划分
 */
public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
