/*
 * Converts points of interest between the nested RpcPoi/RpcPoiBaseInfo form and the flat
 * RpcCommonPoi form by copying fields one by one. Only the listed fields carry over. The two
 * builders use toRpcCommonPoi to turn a rec/sug response's home and company points into an
 * RpcCommon list, and add display names, and in one builder a type.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.RightFragmentStrategy;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressUtils {
    
    /**
     * Returns null when the point or its base_info is missing, which is how the builders decide to
     * skip an entry.
     */
    public static RpcCommonPoi toRpcCommonPoi(RpcPoi rpcPoi) {
        if (rpcPoi == null || rpcPoi.base_info == null) {
            return null;
        }

        RpcCommonPoi commonPoi = new RpcCommonPoi();
        RpcPoiBaseInfo baseInfo = rpcPoi.base_info;

        commonPoi.displayName = baseInfo.displayname;
        commonPoi.address = baseInfo.address;
        commonPoi.addressDetail = baseInfo.addressAll;
        commonPoi.latitude = baseInfo.lat;
        commonPoi.longitude = baseInfo.lng;
        commonPoi.cityId = baseInfo.city_id;
        commonPoi.cityName = baseInfo.city_name;
        commonPoi.poi_id = baseInfo.poi_id;
        commonPoi.countryID = baseInfo.countryId;
        commonPoi.countryCode = baseInfo.countryCode;
        // searchId comes from the outer RpcPoi, not from base_info.
        commonPoi.searchId = rpcPoi.searchId;
        commonPoi.srcTag = baseInfo.srctag;

        return commonPoi;
    }

    /**
     * A fresh base_info is always created. A round trip through toRpcCommonPoi keeps only the
     * mapped fields, and name and type are lost.
     */
    public static RpcPoi toRpcPoi(RpcCommonPoi commonPoi) {
        if (commonPoi == null) {
            return null;
        }

        RpcPoi rpcPoi = new RpcPoi();
        RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
        rpcPoi.base_info = baseInfo;

        baseInfo.displayname = commonPoi.displayName;
        baseInfo.address = commonPoi.address;
        baseInfo.addressAll = commonPoi.addressDetail;
        baseInfo.lat = commonPoi.latitude;
        baseInfo.lng = commonPoi.longitude;
        baseInfo.city_name = commonPoi.cityName;
        baseInfo.city_id = commonPoi.cityId;
        baseInfo.poi_id = commonPoi.poi_id;
        baseInfo.countryId = commonPoi.countryID;
        baseInfo.countryCode = commonPoi.countryCode;
        rpcPoi.searchId = commonPoi.searchId;
        baseInfo.srctag = commonPoi.srcTag;

        return rpcPoi;
    }

    /**
     * Builds an errno 0 result whose list holds home then company, each only when convertible. If
     * both are missing the list is empty. A null recSugData throws NullPointerException.
     */
    public static RpcCommon buildCommonAddresses(RightFragmentStrategy context, RpcRecSug recSugData) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi homePoi = toRpcCommonPoi(recSugData.home_poi);
        if (homePoi != null) {
            homePoi.name = context.getString(R.string.poi_one_address_home_param);
            // Home gets type 3 and company gets type 4, the only values validateAddressSelect
            // accepts.
            homePoi.type = 3;
            // Overwrites the searchId copied from the point with the response-level search_id.
            homePoi.searchId = recSugData.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }

        RpcCommonPoi companyPoi = toRpcCommonPoi(recSugData.company_poi);
        if (companyPoi != null) {
            companyPoi.name = context.getString(R.string.poi_one_address_company_param);
            companyPoi.type = 4;
            companyPoi.searchId = recSugData.search_id;
            rpcCommon.commonAddresses.add(companyPoi);
        }

        return rpcCommon;
    }

    /**
     * Same as buildCommonAddresses but takes an Android Context and sets no type, so type keeps
     * RpcCommonPoi's default.
     */
    public static RpcCommon buildCommonAddressesFromContext(Context context, RpcRecSug recSugData) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi homePoi = toRpcCommonPoi(recSugData.home_poi);
        if (homePoi != null) {
            homePoi.name = context.getString(R.string.poi_one_address_home_param);
            homePoi.searchId = recSugData.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }

        RpcCommonPoi companyPoi = toRpcCommonPoi(recSugData.company_poi);
        if (companyPoi != null) {
            companyPoi.name = context.getString(R.string.poi_one_address_company_param);
            companyPoi.searchId = recSugData.search_id;
            rpcCommon.commonAddresses.add(companyPoi);
        }

        return rpcCommon;
    }
}
