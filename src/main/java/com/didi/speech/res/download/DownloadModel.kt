package com.didi.speech.res.download

/**
 * One speech resource of the remote list: its type, where to fetch it and the MD5 to check.
 */
data class DownloadModel(
    var resType: String? = null,
    var url: String? = null,
    var md5: String? = null
)
