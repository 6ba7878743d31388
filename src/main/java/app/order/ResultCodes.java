/*
 * Numeric result codes, including one negative value; 2011 also appears in ErrorCodes.
 */
package app.order;

public interface ResultCodes {
    int CODE_1025 = 1025;
    int CODE_2 = 2;
    int CODE_MINUS_2 = -2;
    int CODE_1 = 1;
    int CODE_4 = 4;
    int CODE_2011_B = 2011;
}
