package download;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * 安装包的最终存放位置
 */
public class ApkFileManager {
    private static final ApkFileManager INSTANCE = new ApkFileManager();

    private File targetDir;

    public static ApkFileManager getInstance() {
        return INSTANCE;
    }

    public void setTargetDir(@Nullable File targetDir) {
        this.targetDir = targetDir;
    }

    /**
     * The file the apk is to be moved to; null when no target folder is set, or for an empty name.
     */
    @Nullable
    public File getTargetFile(String name) {
        if (targetDir == null || name == null || name.isEmpty()) {
            return null;
        }
        return new File(targetDir, name);
    }
}
