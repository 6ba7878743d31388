/*
 * Callbacks for the saved home and company addresses being changed or cleared, singly or together.
 */
package poichange;

import com.sdk.poibase.model.RpcPoi;

/**
 * 家和公司地址变化
 */
public interface PoiChangeListener {
    void onHomePoiChanged(RpcPoi homePoi);

    void onHomePoiCleared();

    void onCompanyPoiChanged(RpcPoi companyPoi);

    void onCompanyPoiCleared();

    void onHomeCompanyChanged(RpcPoi homePoi, RpcPoi companyPoi);

    void onPoisCleared();
}
