/*
 * Models one node of a file tree. The file and whether it is a directory are fixed at
 * construction, while size, parent and children are set later through setters and start as zero,
 * null and null.
 */
package z10;

import java.io.File;
import java.util.List;

/**
 * 文件树的一个节点：文件、是否目录、大小、父节点与子节点
 */
public class FileNode {
    private final File file;
    private final boolean directory;
    private long size;
    private FileNode parent;
    /**
     * Holds the very list passed to setChildren, not a copy, and stays null until that call.
     */
    private List<FileNode> children;

    public FileNode(File file, boolean directory) {
        this.file = file;
        this.directory = directory;
    }

    public File getFile() {
        return file;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public FileNode getParent() {
        return parent;
    }

    public void setParent(FileNode parent) {
        this.parent = parent;
    }

    public List<FileNode> getChildren() {
        return children;
    }

    public void setChildren(List<FileNode> children) {
        this.children = children;
    }
}
