// Stand-in for the POI SDK's CommonAddressControlType: whether the page shows the common-address (home/company) view.
package com.sdk.poibase.model;

public enum CommonAddressControlType {
    SHOW_COMMON_ADDRESS_VIEW, HIDE_COMMON_ADDRESS_VIEW
}
