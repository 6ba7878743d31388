/*
 * Plain mutable holder of a payment request's fields, read and written directly with no checks.
 */
package com.kf.universal.open.param;

/**
 * 支付入参
 */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public String accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
