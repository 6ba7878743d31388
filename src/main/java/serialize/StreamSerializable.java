/*
 * Object that writes itself to a data stream and reads itself back in the same order.
 */
package serialize;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 可读写到数据流的对象
 */
public interface StreamSerializable {

    void read(DataInputStream in) throws Exception;

    void write(DataOutputStream out) throws Exception;
}
