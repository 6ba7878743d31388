/*
 * Declares one method that takes a string of content to print.
 */
package e2;

public interface LogPrinter {

    void print(String content);
}
