// Stand-in for the POI SDK's PoiSelectParam: what the place-picking page is opened with.
package com.sdk.poibase;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSelectParam<T1, T2> extends AddressParam<T1, T2> {
    public String entrancePageId;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
    public String searchHint;
    /** Told of the text typed into the search box; null for none. */
    public Object searchTextCallback;
    public int toastTextRes;
    public int isHomeAndCompanySet;
    public boolean showAddressSwitch = true;
    public CommonAddressControlType commonAddressControlType;
    public String departure_time;
    public String order_type;
    public RpcPoiBaseInfo searchTargetAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public boolean showSelectCity;
    public boolean showAllCity;
    public boolean isShowWayPointNewGuidebubble;
    public boolean isDispalyDestinationMapEntranceV6;
    private ArrayList<T2> cityList;

    public void setCityList(List<T2> cities) {
        cityList = cities == null ? null : new ArrayList<>(cities);
    }

    @Override
    public PoiSelectParam<T1, T2> clone() {
        return (PoiSelectParam<T1, T2>) super.clone();
    }
}
