/*
 * Position on a road as a shape-point index plus an offset.
 */
package model;

/**
 * 道路上的位置：所在形点序号和偏移
 */
public class RoadLocation {

    public int pointIndex;

    public int offset;
}
