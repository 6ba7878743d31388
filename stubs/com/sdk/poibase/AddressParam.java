// Stand-in for the POI SDK's AddressParam: what an address page is opened with (user, map type, current and target place).
package com.sdk.poibase;

import android.app.Activity;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AddressParam<T1, T2> implements Cloneable {
    public UserInfoCallback getUserInfoCallback;
    public ManagerCallback managerCallback;
    public String mapType;
    public String sdkMapType;
    public String coordinateType;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public int addressType;
    public int productid;
    public int city_id;
    public boolean isGlobalRequest;
    public boolean isDisplayTrafficReport;
    public String callerId;
    public String accKey;
    public String accessKeyId;
    public String requesterType;

    @Override
    public AddressParam<T1, T2> clone() {
        try {
            @SuppressWarnings("unchecked")
            AddressParam<T1, T2> copy = (AddressParam<T1, T2>) super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user, as the host app gives it. */
    public interface UserInfoCallback {
        String getToken();

        String getUid();
    }

    /** Host actions the address pages ask for. */
    public interface ManagerCallback {
        void login(Activity activity, double lat, double lng, String from);
    }
}
