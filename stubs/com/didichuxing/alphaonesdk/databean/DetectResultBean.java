// Stand-in for the face/ID check SDK's result of one detection frame.
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
