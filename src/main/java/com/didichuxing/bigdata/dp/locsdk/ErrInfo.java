/*
 * Holds a location error record as a mutable bean, together with a set of error-code, message-text
 * and provider-name constants. The fields are set through setters and read through getters. No
 * code here links a code constant to a message constant, and several message texts repeat word for
 * word, as MESSAGE_2, MESSAGE_8 and MESSAGE_11 do. toString reports only errNo and errMsg.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {

    /**
     * Equal to the default errNo, so an ErrInfo built with the no-argument constructor carries
     * this code.
     */
    public static final int ERROR_CODE_0 = 0;
    public static final String MESSAGE_1 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    public static final int ERROR_CODE_1 = 1;
    public static final String MESSAGE_2 = "其他原因引起的定位失败。";
    public static final String MESSAGE_3 = "网络请求常规错误。";
    public static final String MESSAGE_4 = "定位开关已开启。";
    public static final String MESSAGE_5 = "应用没有被授权。";
    public static final String MESSAGE_6 = "网络请求出现异常。";

    public static final int ERROR_CODE_2 = 2;
    public static final String MESSAGE_7 = "用户已授予应用定位相关权限。";
    public static final String MESSAGE_8 = "其他原因引起的定位失败。";

    public static final int ERROR_CODE_4 = 4;
    public static final String MESSAGE_9 = "后台无定位权限，请授予应用定位相关权限。";
    public static final String MESSAGE_10 = "网络请求出现异常。";

    public static final int ERROR_CODE_101 = 101;
    public static final String MESSAGE_11 = "其他原因引起的定位失败。";
    public static final String MESSAGE_12 = "网络连接错误，请检查网络。";

    public static final int ERROR_CODE_102 = 102;
    public static final String MESSAGE_13 = "成功。";

    public static final int ERROR_CODE_103 = 103;
    public static final String MESSAGE_14 = "后台已有定位权限。";

    public static final int ERROR_CODE_104 = 104;
    public static final String MESSAGE_15 = "网络请求队列已满。";

    public static final int ERROR_CODE_105 = 105;
    public static final String MESSAGE_16 = "无定位权限，请开启定位开关和GPS。";

    public static final int ERROR_CODE_106 = 106;
    public static final String MESSAGE_17 = "网络请求返回结果异常。";

    public static final int ERROR_CODE_107 = 107;
    public static final String MESSAGE_18 = "无定位权限，请授予应用定位相关权限。";

    /**
     * Unlike most codes here, it has no message constant declared next to it; ERROR_CODE_202 and
     * 303 through 306 are the same.
     */
    public static final int ERROR_CODE_1000 = 1000;


    public static final int ERROR_CODE_108 = 108;
    public static final int ERROR_CODE_201 = 201;
    public static final String MESSAGE_19 = "服务器没有返回位置信息。";
    public static final String MESSAGE_21 = "无法获取用于定位的wifi热点或基站信息。";

    public static final int ERROR_CODE_202 = 202;
    public static final String SELF_PROVIDER = "didi";

    public static final int ERROR_CODE_301 = 301;
    public static final String MESSAGE_22 = "业务模块没有被授权。";

    public static final int ERROR_CODE_303 = 303;

    public static final int ERROR_CODE_302 = 302;

    public static final int ERROR_CODE_304 = 304;

    public static final int ERROR_CODE_305 = 305;

    public static final int ERROR_CODE_306 = 306;
    public static final String TENCENT_PROVIDER = "tencent";

    /**
     * Defaults to 0 until set through the constructor or setErrNo.
     */
    public int errNo = 0;
    public String errMsg = null;
    public int subCode = 0;
    public String origin = null;
    public long costMillis = 0;
    public String hint = null;
    /**
     * No initializer, so it stays 0 until setTimeMillis is called; detail likewise stays null.
     */
    public long timeMillis;
    public String detail;

    public ErrInfo() {
    }

    /**
     * Sets only errNo; errMsg, origin, hint and detail stay null until set.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getOrigin() {
        return origin;
    }

    public String getHint() {
        return hint;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public long getCostMillis() {
        return costMillis;
    }

    public int getSubCode() {
        return subCode;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getDetail() {
        return detail;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setCostMillis(long costMillis) {
        this.costMillis = costMillis;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Formats as, for example, {errNo=101, errMsg=null}; subCode, origin, hint, detail and the
        // timing fields are left out.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("errNo=").append(errNo);
        sb.append(", errMsg=").append(errMsg);
        sb.append('}');
        return sb.toString();
    }
}
