// Stand-in for the hybrid web engine's dev-mode runtime info of a page (type only: handed to the white-screen check).
package com.didi.onehybrid.devmode;

public class FusionRuntimeInfo {
}
