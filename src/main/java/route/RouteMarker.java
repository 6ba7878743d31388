/*
 * RoutePoint subtype adding an order number, a label and four kind constants, and declaring stream
 * read and write through StreamSerializable.
 */
package route;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import serialize.StreamSerializable;

public class RouteMarker extends RoutePoint implements StreamSerializable {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    public int order = 0;

    public String label;

    @Override
    public void read(DataInputStream in) throws Exception {

    }

    @Override
    public void write(DataOutputStream out) throws Exception {

    }
}
