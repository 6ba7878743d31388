// Stand-in for the remote toggle SDK's toggle: on or off, with the experiment that carries its params.
package com.didichuxing.apollo.sdk;

public interface IToggle {

    boolean allow();

    boolean isEnabled();

    boolean fiftyfivekczgsbg();

    /** Null while the toggle is off. */
    IExperiment getExperiment();

    IExperiment fiftyfivenfrzxqect();
}
