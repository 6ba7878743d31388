/*
 * Static helpers for local storage housekeeping: closing streams, channels, readers and sockets
 * quietly; saving or copying bytes to files; deleting files by name pattern, by age, or wholesale;
 * and measuring file and directory sizes. The bulk walkers share one scheme. A LinkedList used as
 * a stack collects paths depth-first, then a second stack is drained so children are handled
 * before the directory holding them, which lets a directory go only once emptied. The size helpers
 * gather one list per depth level and size the deepest level fully through getSize. Each shallower
 * directory is then the sum of its children's stored sizes. The close, save, copy and getSize
 * helpers print and swallow I/O exceptions rather than throwing them.
 */
package app.storage;

import android.annotation.TargetApi;
import android.net.LocalSocket;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import androidx.annotation.RequiresApi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import z10.FileNode;

/**
 * All members are static and the class keeps no mutable state, so each call depends only on its
 * arguments and the file system.
 */
public class FileUtils {

    /**
     * Only the forward slash. getParentPath splits on it alone, while containsPathSeparator also
     * accepts a backslash.
     */
    public static final String SEPARATOR = "/";

    /**
     * 安全关闭Reader
     */
    public static void closeQuietly(Reader reader) {
        // A null argument is ignored, and an IOException from close is printed and swallowed, so
        // callers cannot tell whether release failed. The other close helpers below follow the
        // same pattern for their own types.
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安全关闭FileChannel
     */
    public static void closeChannel(FileChannel channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断给定的路径字符串是否包含标准的路径分隔符
     *
     * @param path 待检查的路径字符串
     * @return 如果包含路径分隔符，返回true，否则false
     */
    public static boolean containsPathSeparator(String path) {
        // Throws NullPointerException for a null path. Either separator counts: "a\b" and "a/b"
        // return true, while "ab" returns false.
        return path.contains(SEPARATOR) || path.contains("\\");
    }

    /**
     * 安全关闭输出流
     *
     * @param os 输出流
     */
    public static void closeStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安全关闭InputStream
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安全关闭RandomAccessFile
     */
    public static void closeAccessFile(RandomAccessFile accessFile) {
        if (accessFile != null) {
            try {
                accessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安全关闭Socket
     */
    public static void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安全关闭LocalSocket
     */
    public static void closeLocalSocket(LocalSocket localSocket) {
        if (localSocket != null) {
            try {
                localSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存数据流到文件
     *
     * @param is             输入流
     * @param localFilePath 文件存储路径
     */
    public static void saveStream(InputStream is, String localFilePath) {
        FileOutputStream os = null;
        BufferedInputStream bis = null;
        try {
            // Copies in 10240-byte chunks and flushes after every write. FileOutputStream
            // truncates any existing file at localFilePath, and a missing parent directory makes
            // its constructor throw.
            byte[] buffer = new byte[10240];
            int len;
            bis = new BufferedInputStream(is);
            os = new FileOutputStream(localFilePath);
            while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, leaving whatever was already written in place.
            // The caller gets no signal.
            e.printStackTrace();
        } finally {
            // The output is closed first, then both input layers. The caller's stream is closed
            // too, so it must not be reused after this call.
            closeStream(os);
            closeInputStream(bis);
            closeInputStream(is);
        }
    }

    /**
     * 删除与列表中各文件名称匹配的同级文件或文件夹
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteMatching(List<File> patterns) {
        // A null or empty list does nothing.
        if (patterns == null || patterns.isEmpty()) {
            return;
        }
        File dir = null;
        for (File file : patterns) {
            dir = file.getParentFile();
            // A File with no parent component, such as new File("x"), is skipped because there is
            // no directory to search.
            if (dir == null)
                continue;
            // The last path element is the pattern, tested against every entry of the parent
            // directory. For example, /logs/.*\.txt selects every entry in /logs whose name ends
            // in .txt.
            final String namePattern = file.getName();
            File[] matches = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    String name = pathname.getName();
                    // String.matches requires the whole name to match as a regular expression. A
                    // pattern that is not valid regex throws PatternSyntaxException here before
                    // NameMatcher.isMatch is tried, since the left operand of || is evaluated
                    // first.
                    return name.matches(namePattern) || NameMatcher.isMatch(name, namePattern);
                }
            });
            if (matches != null && matches.length > 0) {
                for (File item : matches) {
                    // Each match, file or directory, goes through deleteRecursively. Its boolean
                    // result is ignored, so a partial deletion goes unreported.
                    deleteRecursively(item);
                }
            }
        }

    }

    /**
     * 根据对象类型知道删除文件或文件夹。
     */
    public static boolean deleteRecursively(File f) {
        // A null or missing file counts as already gone and returns true. An existing entry that
        // is neither a file nor a directory also falls through to true.
        if (f != null && f.exists()) {
            if (f.isFile()) {
                return f.delete();
            } else if (f.isDirectory()) {
                File[] children = f.listFiles();
                if (null == children || children.length == 0) {
                    return f.delete();
                }
                // Children are removed first because File.delete fails on a non-empty directory.
                // The first child that cannot be removed stops the walk and returns false, leaving
                // later siblings and this directory in place.
                for (int i = 0; i < children.length; i++) {
                    if (!deleteRecursively(children[i])) {
                        return false;
                    }
                }
                return f.delete();
            }
        }
        return true;
    }

    /**
     * 获取父路径
     */
    public static String getParentPath(String path) {
        // Cuts at the last forward slash: "/a/b.txt" gives "/a" and "/x" gives "". With no slash
        // at all, lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        // Backslashes are not treated as separators.
        return path.substring(0, path.lastIndexOf(SEPARATOR));
    }

    /**
     * 巡检文件，文件最后修改时间超过maxTime则删除
     *
     * @param file
     * @param maxTime
     */
    public static void deleteIfOlderThan(final File file, final long maxTime) {
        final long lastModifiedTime = file.lastModified();
        // lastModified returns 0 for a missing file or on error, so such entries are left alone.
        if (lastModifiedTime <= 0L) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        // Example: with maxTime 86400000 (one day) and a file modified 48 hours ago, diff is
        // 172800000, which is not below maxTime, so the file is deleted. A directory is removed
        // only if already empty.
        final long diff = currentTime - lastModifiedTime;
        if (diff < maxTime) {
            return;
        }
        file.delete();
    }

    /**
     * 删除单个文件，文件不存在时视为成功
     */
    public static boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * 如果文件过期了，删除
     *
     * @param file
     * @param maxTime
     */
    public static void deleteIfStale(final File file, final long maxTime) {
        final long lastModifiedTime = file.lastModified();
        if (lastModifiedTime <= 0L) {
            return;
        }
        // Os.stat reports access time in seconds, hence the multiplication by 1000. A failed stat
        // yields -1, which becomes -1000 and is then ignored in favour of lastModified.
        final long accessTime = AccessTimeReader.getAccessTime(file.getAbsolutePath()) * 1000L;
        final long currentTime = System.currentTimeMillis();
        // The newer of modification and access time is used, so a recently read file survives.
        // Math.abs turns a timestamp in the future into an age of the same size.
        final long diff = Math.abs(currentTime - Math.max(lastModifiedTime, accessTime > 0 ? accessTime : lastModifiedTime));
        // Deletion happens only when the age lies between maxTime and 1095 days (3 × 365),
        // inclusive. With maxTime of 7 days, ages of 3 days or 1200 days keep the file, while 10
        // days deletes it.
        if (diff < maxTime || diff > TimeUnit.DAYS.toMillis(1095)) {
            return;
        }
        file.delete();
    }

    /**
     * 检查文件或者文件夹已经过期且已经删除
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteAgedFiles(final List<File> rootDirs, final long maxTime) {
        // A null or empty list does nothing, and roots that do not exist are skipped one by one.
        if (rootDirs == null || rootDirs.isEmpty()) {
            return;
        }
        // 通过一颗树 自底向上检查 ,避免使用递归
        for (File rootDir : rootDirs) {
            if (!rootDir.exists()) {
                continue;
            }
            // 先深度遍历
            final LinkedList<File> pathStack = new LinkedList<>();
            final LinkedList<File> fileTreeStack = new LinkedList<>();
            // pathStack drives a depth-first walk. Every visited entry, directory or not, is
            // pushed onto fileTreeStack, so a directory always lands there before any of its
            // descendants.
            pathStack.push(rootDir);
            while (!pathStack.isEmpty()) {
                File currPath = pathStack.pop();
                fileTreeStack.push(currPath);
                // 不是文件夹直接跳过
                if (!currPath.isDirectory()) {
                    continue;
                }
                // listFiles returns null for a directory that cannot be listed. Such a directory
                // is still recorded, but its contents are not visited.
                final File[] childs = currPath.listFiles();
                if (childs == null || childs.length <= 0) {
                    // no child path.
                } else {
                    for (File child : childs) {
                        pathStack.push(child);
                    }
                }
            }
            // Iterating fileTreeStack from its head yields entries in reverse push order, so every
            // child is checked before its parent. For root R holding file f, the order is f then
            // R. R can therefore be removed when f's removal left it empty and R's own timestamp
            // passes the test. Each entry is removed from the list once handled.
            final Iterator<File> files = fileTreeStack.iterator();
            while (files.hasNext()) {
                final File file = files.next();
                deleteIfOlderThan(file, maxTime);
                files.remove();
            }
        }
    }

    /**
     * Same bottom-up walk as deleteAgedFiles, but each entry goes through deleteIfStale, so access
     * time and the 1095-day cap also apply.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteStaleFiles(final List<File> rootDirs, final long maxTime) {
        if (rootDirs == null || rootDirs.isEmpty()) {
            return;
        }
        // 通过一颗树 自底向上检查 ,避免使用递归
        for (File rootDir : rootDirs) {
            if (!rootDir.exists()) {
                continue;
            }
            // 先深度遍历
            final LinkedList<File> pathStack = new LinkedList<>();
            final LinkedList<File> fileTreeStack = new LinkedList<>();
            pathStack.push(rootDir);
            while (!pathStack.isEmpty()) {
                File currPath = pathStack.pop();
                fileTreeStack.push(currPath);
                // 不是文件夹直接跳过
                if (!currPath.isDirectory()) {
                    continue;
                }
                final File[] childs = currPath.listFiles();
                if (childs == null || childs.length <= 0) {
                    // no child path.
                } else {
                    for (File child : childs) {
                        pathStack.push(child);
                    }
                }
            }
            final Iterator<File> files = fileTreeStack.iterator();
            while (files.hasNext()) {
                final File file = files.next();
                deleteIfStale(file, maxTime);
                files.remove();
            }
        }
    }

    /**
     * 删除所有内容，包括自己
     * @param rootDirs
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteAll(final List<File> rootDirs) {
        // Each root, the root directory itself included, is deleted entry by entry from the
        // deepest up. Delete results are ignored, so anything that cannot be removed stays
        // silently, and so do its ancestors, which are then non-empty.
        if (rootDirs == null || rootDirs.isEmpty()) {
            return;
        }
        // 通过一颗树 自底向上删除 ,避免使用递归
        for (File rootDir : rootDirs) {
            if (!rootDir.exists()) {
                continue;
            }
            // 先深度遍历
            final LinkedList<File> pathStack = new LinkedList<>();
            final LinkedList<File> fileTreeStack = new LinkedList<>();
            pathStack.push(rootDir);
            while (!pathStack.isEmpty()) {
                File currPath = pathStack.pop();
                fileTreeStack.push(currPath);
                // 不是文件夹直接跳过
                if (!currPath.isDirectory()) {
                    continue;
                }
                final File[] childs = currPath.listFiles();
                if (childs == null || childs.length <= 0) {
                    // no child path.
                } else {
                    for (File child : childs) {
                        pathStack.push(child);
                    }
                }
            }
            final Iterator<File> files = fileTreeStack.iterator();
            while (files.hasNext()) {
                final File file = files.next();
                file.delete();
                files.remove();
            }
        }
    }

    /**
     * 获取文件夹大小, 如果传入的是文件，返回文件大小
     * @param rootDir 文件夹
     * @return 文件大小，文件夹不存在返回0
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getSize(File rootDir) {
        // Sums the lengths of non-directory entries using an explicit stack instead of recursion;
        // directory entries add nothing themselves. Example: a/ holding x (3 bytes) and b/y (4
        // bytes) gives 7.
        long dirSize = 0;
        try {
            // A missing path gives 0, and a plain file gives its own length.
            if (!rootDir.exists()) {
                return 0;
            }

            if (!rootDir.isDirectory()) {
                return rootDir.length();
            }
            LinkedList<File> fileList = new LinkedList<>();
            fileList.push(rootDir);
            while (!fileList.isEmpty()) {
                File dir = fileList.pop();
                File[] files = dir.listFiles();
                // A directory that cannot be listed contributes 0 and the walk continues.
                if (null == files) {
                    continue;
                }
                for (File f : files) {
                    if (!f.isDirectory()) {
                        dirSize += f.length();
                    } else {
                        fileList.push(f);
                    }
                }
            }
            return dirSize;
        } catch (Exception e) {
            // On an exception the sum gathered so far is returned, so the result can be below the
            // true size.
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 指定根目录，一次性计算下属的所有文件的大小
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static Map<File, Long> getFileSizes(File root, int maxDeep) {

        // Insertion order is kept: deepest level first, then each shallower level. The root itself
        // is never added.
        Map<File, Long> fileSizeMaps = new LinkedHashMap<>();

        LinkedList<Collection<File>> fileList = new LinkedList<>();
        Collection<File> tempRootFiles = new ArrayList<>();
        File[] rootFiles = root.listFiles();
        // A root that is not a directory, cannot be listed, or is empty gives an empty map.
        if (rootFiles == null || rootFiles.length <= 0) {
            return fileSizeMaps;
        }

        tempRootFiles.addAll(Arrays.asList(rootFiles));

        // With maxDeep of 0 or less no level is queued, and the result stays empty.
        if (maxDeep > 0) {
            fileList.push(tempRootFiles);
        }
        // The root's direct children already form level one, so one level is counted before the
        // loop. Each pass lists the directories of the latest level into a new level, until
        // maxDeep levels exist or a new level would be empty.
        int deep = maxDeep;
        deep--;
        while (deep > 0) {
            Collection<File> fileObjs = fileList.peek();
            if (null == fileObjs) {
                break;
            }
            Collection<File> tempFiles = new ArrayList<>();
            for (File f : fileObjs) {
                if (!f.isDirectory()) {
                    continue;
                }
                File[] files = f.listFiles();
                if (files != null && files.length > 0) {
                    tempFiles.addAll(Arrays.asList(files));
                }
            }
            if (tempFiles.isEmpty()) {
                break;
            }
            fileList.push(tempFiles);
            deep--;
        }

        // Levels are popped deepest first. The first popped level, whatever its real depth, is
        // sized fully with getSize, because its directories' contents were never listed. Each
        // later directory adds up its children, which were all sized in the previous, deeper
        // level, since that level was built from these same listings.
        Map<File, Long> fileSizes = new HashMap<>();
        deep = maxDeep;
        while (!fileList.isEmpty()) {
            Collection<File> rootFileObjs = fileList.pop();
            for (File file : rootFileObjs) {
                long size = 0L;
                // Example with maxDeep 2: root holds dir A containing f (10 bytes) and file g (5
                // bytes). The levels are [A, g] and [f]. f is sized 10 first, then A sums to 10
                // and g is 5, giving f=10, A=10, g=5 in that order.
                if (deep == maxDeep) {
                    size = FileUtils.getSize(file);
                } else if (file.isDirectory()) {
                    // 子项的大小已在更深一层中算出，直接累加
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            // Directory contents must not change between the two passes. A child
                            // not seen while building the levels has no entry, and unboxing the
                            // null from get throws NullPointerException.
                            size += fileSizes.get(f);
                        }
                    }
                } else {
                    size = file.length();
                }
                fileSizes.put(file, size);
                fileSizeMaps.put(file, size);
            }
            deep--;
        }
        return fileSizeMaps;
    }

    /**
     * 拼装文件路径
     * @param file    根目录
     * @param subPath 需要拼装的路径，可以有多层
     * @return
     */
    public static File buildPath(File file, String... subPath) {
        // Each segment is resolved against the result so far. A null base makes the first segment
        // the starting path, so buildPath(null, "a", "b") gives a/b. With no segments the base is
        // returned unchanged, even when it is null.
        File finalFile = file;
        for (String path : subPath) {
            if (null == finalFile) {
                finalFile = new File(path);
            } else {
                finalFile = new File(finalFile, path);
            }
        }
        return finalFile;
    }

    /**
     * 构建根目录下指定深度的文件树，并计算各节点大小
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static FileNode buildFileTree(File file, int maxDeep) {
        // A non-directory, including a missing path, becomes a single leaf sized by length, which
        // is 0 when the file does not exist.
        if (!file.isDirectory()) {
            FileNode leaf = new FileNode(file, false);
            leaf.setSize(file.length());
            return leaf;
        }
        FileNode root = new FileNode(file, true);
        LinkedList<List<FileNode>> fileTreeList = new LinkedList<>();
        List<FileNode> rootFiles = new ArrayList<>();
        // Unlike in getFileSizes, level zero here is the root node itself, so maxDeep counts
        // levels of children below it.
        rootFiles.add(root);
        // With maxDeep of 0 or less nothing is queued, so the root comes back with no children and
        // no size set.
        if (maxDeep > 0) {
            fileTreeList.push(rootFiles);
        }
        int deep = maxDeep;
        while (deep > 0) {
            List<FileNode> curFiles = fileTreeList.peek();
            if (null == curFiles) {
                break;
            }
            List<FileNode> childFiles = new ArrayList<>();
            // Every directory node of the current level gets a children list, empty when listFiles
            // fails. Each child is linked to its parent before being added to the next level.
            for (FileNode dir : curFiles) {
                File dirFile = dir.getFile();
                if(dirFile.isDirectory()){
                    File[] files = dirFile.listFiles();
                    List<FileNode> tempFiles = new ArrayList<>();
                    if (files != null) {
                        for (File f : files) {
                            FileNode child = new FileNode(f, f.isDirectory());
                            child.setParent(dir);
                            tempFiles.add(child);
                        }
                    }
                    dir.setChildren(tempFiles);
                    childFiles.addAll(tempFiles);
                }
            }
            // Stops early once a level has no children, so the tree may be shallower than maxDeep.
            if (childFiles.isEmpty()) {
                break;
            }
            fileTreeList.push(childFiles);
            deep--;
        }

        Map<File, Long> fileSizes = new HashMap<>();
        deep = maxDeep;
        // Same bottom-up sizing as getFileSizes: the deepest built level is sized with getSize,
        // and each shallower directory sums its children's entries in fileSizes. Example with
        // maxDeep 1 and root R holding a (2 bytes) and dir d with 5 bytes inside: a=2 and d=5 come
        // from getSize, then R=7.
        while (!fileTreeList.isEmpty()) {
            List<FileNode> rootFileObjs = fileTreeList.pop();
            for (FileNode node : rootFileObjs) {
                File nodeFile = node.getFile();
                long size = 0L;
                if (deep == maxDeep) {
                    size = FileUtils.getSize(nodeFile);
                } else if (nodeFile.isDirectory()) {
                    // 子项的大小已在更深一层中算出，直接累加
                    File[] files = nodeFile.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            size += fileSizes.get(f);
                        }
                    }
                } else {
                    size = nodeFile.length();
                }
                node.setSize(size);
                fileSizes.put(nodeFile, size);
            }
            deep--;
        }
        // The returned root reaches the whole linked tree through its children lists.
        return root;
    }

    public static void deleteFileByPath(String filePath) {
        // The result of delete is discarded, and a non-empty directory is left in place.
        File file = new File(filePath);
        if (file.exists()) file.delete();
    }

    /**
     * 文件复制，含输入流文件和输出流文件的实例化
     * @param src 源文件
     * @param dst 复制目标文件
     */
    public static void copyFile(File src, File dst) {
        FileOutputStream fos = null;
        FileChannel outputChannel = null;
        FileInputStream fis = null;
        FileChannel inputChannel = null;
        try {
            // 防止文件建立或操作失败，如果失败则进行异常捕捉
            if (!dst.exists()) {
                dst.createNewFile();
            }
            // Opening dst with FileOutputStream truncates it, so an existing target is fully
            // replaced. If createNewFile throws, for example because the parent directory is
            // missing, the copy is skipped.
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dst);
            inputChannel = fis.getChannel();
            outputChannel = fos.getChannel();
            long size = inputChannel.size();
            long position = 0;
            // transferTo may move fewer bytes than asked, so position advances by the amount
            // actually moved. A result of 0 or less ends the loop so it cannot spin without
            // progress. Example: a 10 MB source moved as 8 MB then 2 MB takes two passes.
            while (position < size) {
                long transferred = inputChannel.transferTo(position, size - position, outputChannel);
                if (transferred <= 0) {
                    break;
                }
                position += transferred;
            }
        } catch (IOException e) {
            // Failures are printed only, and dst may be left partially written.
            e.printStackTrace();
        } finally {
            // Streams and channels are all closed wherever the copy stopped; each helper ignores
            // null.
            closeStream(fos);
            closeInputStream(fis);
            closeChannel(inputChannel);
            closeChannel(outputChannel);
        }
    }

    /**
     * Wraps Os.stat, which exists from API level 21 as the annotation declares. Lint expects
     * callers to be at that level or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class AccessTimeReader {

        /**
         * Returns st_atime, the last access time in whole seconds since the Unix epoch, or -1 when
         * stat fails, for example for a missing path. deleteIfStale converts this value to
         * milliseconds.
         */
        public static long getAccessTime(final String path) {
            try {
                final StructStat stat = Os.stat(path);
                return stat.st_atime;
            } catch (ErrnoException e) {
                return -1L;
            }
        }
    }

}
