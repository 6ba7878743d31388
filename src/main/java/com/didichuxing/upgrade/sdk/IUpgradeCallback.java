/*
 * Receives upgrade-check results and the download lifecycle: start, progress, finish,
 * verification, the completed file, and numeric or message errors.
 */
package com.didichuxing.upgrade.sdk;

import java.io.File;

import model.UpgradeInfo;

public interface IUpgradeCallback {

    void onDownloadFinished();

    void onStart();

    void onProgress(int progress);

    void onDownloadComplete(File file);

    void onErrorCode(int errorCode);

    void onUpgradeCheck(boolean hasUpgrade, UpgradeInfo info);

    void onStateChanged(int state);

    void onError(int code, String message);

    void onVerify();
}
