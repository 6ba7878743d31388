/*
 * Lane count plus an arrows string that defaults to empty, not null.
 */
package model;

/**
 * 车道信息
 */
public class LaneInfo {

    public int laneCount;

    public String arrows = "";
}
