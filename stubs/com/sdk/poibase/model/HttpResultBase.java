// Stand-in for the POI SDK's HttpResultBase: the error number of an answer.
package com.sdk.poibase.model;

import java.io.Serializable;

public class HttpResultBase implements Serializable {
    public int errno;
}
