/*
 * Turns an AddressParam into the PoiSelectParam the address picker takes: a PoiSelectParam input
 * is cloned, and any other input is copied field by field into a new one.
 */
package param;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

/**
 * AddressParam 转为选址页的 PoiSelectParam
 */
public class ParamHelper {

    public static PoiSelectParam toParam(AddressParam addressParam) {
        if (addressParam instanceof PoiSelectParam) {
            // Cloning carries over every field, including ones the copy below leaves out.
            return ((PoiSelectParam) addressParam).clone();
        }
        // Only the fields below carry over; the rest keep the new object's defaults, and a null
        // input fails on the first field read.
        PoiSelectParam param = new PoiSelectParam();
        param.getUserInfoCallback = addressParam.getUserInfoCallback;
        param.managerCallback = addressParam.managerCallback;
        param.mapType = addressParam.mapType;
        param.sdkMapType = addressParam.sdkMapType;
        param.coordinateType = addressParam.coordinateType;
        param.currentAddress = addressParam.currentAddress;
        param.targetAddress = addressParam.targetAddress;
        param.addressType = addressParam.addressType;
        param.productid = addressParam.productid;
        param.city_id = addressParam.city_id;
        param.isGlobalRequest = addressParam.isGlobalRequest;
        param.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        param.callerId = addressParam.callerId;
        param.accKey = addressParam.accKey;
        param.accessKeyId = addressParam.accessKeyId;
        param.requesterType = addressParam.requesterType;
        return param;
    }
}
