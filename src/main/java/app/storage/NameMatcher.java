/*
 * Glob matching that moves greedily and backtracks to the most recent star.
 */
package app.storage;

/**
 * 文件名通配匹配："*" 匹配任意多个字符，"?" 匹配一个字符
 */
public final class NameMatcher {

    private NameMatcher() {
    }

    public static boolean isMatch(String name, String pattern) {
        // star is the pattern index of the last '*' and mark the name index it has consumed up to.
        // On a mismatch the star absorbs one more character and matching resumes just after it.
        // For example, "abc" against "a*c" first fails 'b' against 'c', then lets the star take
        // 'b' and matches 'c'.
        int n = 0, p = 0, star = -1, mark = 0;
        while (n < name.length()) {
            if (p < pattern.length() && (pattern.charAt(p) == '?' || pattern.charAt(p) == name.charAt(n))) {
                n++;
                p++;
            } else if (p < pattern.length() && pattern.charAt(p) == '*') {
                star = p++;
                mark = n;
            } else if (star >= 0) {
                p = star + 1;
                n = ++mark;
            } else {
                return false;
            }
        }
        // Trailing stars match an empty rest, so "ab" matches "ab**"; any other leftover pattern
        // fails.
        while (p < pattern.length() && pattern.charAt(p) == '*') {
            p++;
        }
        return p == pattern.length();
    }
}
