// Stand-in for the safety one-SDK's guide business (type only).
package com.didi.safety.onesdk.business;

public class GuideBusiness {
}
