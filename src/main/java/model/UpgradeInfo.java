/*
 * Upgrade check result: version, display texts and the package download info.
 */
package model;

/**
 * 升级检查结果
 */
public class UpgradeInfo {
    public String version;
    public String title;
    public String content;
    public DownloadInfo downloadInfo;
}
