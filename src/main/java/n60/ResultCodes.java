/*
 * Integer status-code constants. Each name only repeats its value, so what a code means is set by
 * the code that compares against it.
 */
package n60;

public class ResultCodes {

    /**
     * Changing a value without renaming its constant would leave the name showing a wrong number.
     */
    public static final int CODE_201 = 201;

    public static final int CODE_511 = 511;
    public static final int CODE_444 = 444;
    public static final int CODE_70007 = 70007;
    public static final int CODE_555 = 555;
    public static final int CODE_10003 = 10003;

    public static final int CODE_200 = 200;

    public static final int CODE_14002 = 14002;

    public static final int CODE_140202 = 140202;

    public static final int CODE_800 = 800;
    public static final int CODE_20002 = 20002;
    public static final int CODE_607 = 607;
    public static final int CODE_70009 = 70009;
    public static final int CODE_700 = 700;
    public static final int CODE_701 = 701;
    public static final int CODE_190005 = 190005;
}
