/*
 * Supplies the directory where upgrade files are kept.
 */
package helper;

import java.io.File;

/**
 * 升级文件存放目录
 */
public interface FileHelper {
    File getDownloadDir();
}
