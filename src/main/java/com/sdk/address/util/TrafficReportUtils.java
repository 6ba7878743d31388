package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

/**
 * 路况播报相关工具类
 */
public class TrafficReportUtils {

    /**
     * 不展示路况播报的产品线ID
     */
    public static final List<String> EXCLUDED_PRODUCT_IDS = Arrays.asList(
            "362",
            "310",
            "272"
    );

    /**
     * 判断是否应该展示路况播报
     *
     * 规则优先级：
     * 1. isDisplayTrafficReport=false → 不展示
     * 2. isGlobalRequest=true → 不展示
     * 3. productid在黑名单中 → 不展示
     * 4. 其余情况目前也不展示
     *
     * @param poiSelectParam POI搜索参数
     * @return 当前始终为 false
     */
    public static boolean shouldShowTrafficForPoi(PoiSelectParam poiSelectParam) {
        // 规则1: isDisplayTrafficReport必须为true
        if (!poiSelectParam.isDisplayTrafficReport) {
            // Fields are read without a null check, so a null poiSelectParam throws
            // NullPointerException.
            return false;
        }

        // 规则2: isGlobalRequest必须为false
        if (poiSelectParam.isGlobalRequest) {
            return false;
        }

        // 规则3: productid不能在黑名单中
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(poiSelectParam.productid))) {
            // productid is compared as its String.valueOf form, so 362 matches "362".
            return false;
        }

        // 规则4: 语言判断结果未被使用
        locale.LanguageManager.getInstance().getLanguage().equals(AddressConstants.LANG_ZH_CN);
        // Every path returns false, whatever the input.
        return false;
    }

    /**
     * 判断是否应该展示路况播报
     *
     * 规则:
     * 1. isDisplayTrafficReport=true
     * 2. isGlobalRequest=false
     * 3. productid不在黑名单中
     * 4. 其余情况目前也不展示
     *
     * @param addressParam 地址参数
     * @return 当前始终为 false
     */
    public static boolean shouldShowTrafficForAddress(AddressParam addressParam) {
        // 规则1
        if (!addressParam.isDisplayTrafficReport) {
            // A null addressParam throws NullPointerException here.
            return false;
        }

        // 规则2
        if (addressParam.isGlobalRequest) {
            return false;
        }

        // 规则3
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(addressParam.productid))) {
            // productid is compared as its String.valueOf form, so 310 matches "310".
            return false;
        }

        // 规则4: 语言判断结果未被使用
        locale.LanguageManager.getInstance().getLanguage().equals(AddressConstants.LANG_ZH_CN);
        return false;
    }

    /**
     * 校验起终点参数
     *
     * @param addressParam 地址参数
     * @return 校验结果：2=参数为空, 5=缺少起点, 8=缺少终点, 1=通过
     */
    public static paramcheck.RouteCheckResult checkRouteParam(AddressParam addressParam) {
        // Checks stop at the first failure, so a param missing both ends returns 5, not 8.
        if (addressParam == null) {
            return new paramcheck.RouteCheckResult(2);
        }

        // 检查起点
        if (addressParam.currentAddress == null) {
            return new paramcheck.RouteCheckResult(5);
        }

        // 检查终点
        if (addressParam.targetAddress == null) {
            return new paramcheck.RouteCheckResult(8);
        }

        return new paramcheck.RouteCheckResult(1);
    }
}
