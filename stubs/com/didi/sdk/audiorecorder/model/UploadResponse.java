// Stand-in for the record SDK's upload answer (com.didi.sdk.audiorecorder.model.UploadResponse), not served by any registry.
package com.didi.sdk.audiorecorder.model;

/**
 * What the server answered to one upload: its error number and text, and whether to send again.
 */
public class UploadResponse {
    public int errno;
    public String errmsg;
    public boolean retry;
}
