// Stand-in for the map SDK's named route section; callers only hold it in lists.
package com.didi.map.base;

public class RouteSectionWithName {
}
