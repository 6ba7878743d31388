/*
 * Pairs a turn type code with its count.
 */
package model;

/**
 * 转向计数
 */
public class TurnCount {

    public int type;

    public int count;
}
