package com.sdk.address.fastframe;

/**
 * The page part that builds the common addresses; a Fragment implementing it gets getString from
 * Fragment.
 */
public interface RightFragmentStrategy {
    String getString(int resId);
}
