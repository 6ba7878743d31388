package model;

/**
 * 升级包下载信息：全量包或差分包的地址与校验值
 */
public class DownloadInfo {
    public String url;
    public String fullMd5;
    public String patchMd5;
    public boolean isFull;
    /** Bytes the merged apk needs on disk. */
    public long requiredSpace;
}
