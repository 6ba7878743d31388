/*
 * Reads unsigned 8- and 16-bit big-endian values from a wrapped byte array, and seek jumps to
 * absolute offsets.
 */
package j00;

import java.nio.ByteBuffer;

/**
 * 读取器
 */
public class ByteReader {

    public ByteBuffer buffer;

    public ByteReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }

    /**
     * 读取无符号Byte  1byte
     * @return 不大于255
     */
    public int readUnsignedByte() {
        return buffer.get() & 0xff;

    }

    /**
     * byte缓存的指针position
     * @return int
     */
    public int position2(){
        return buffer.position();
    }

    public int readUnsignedShort() {
        return buffer.getShort() & 0xffff;
    }

    public void seek(int position) {
        buffer.position(position);
        // Restores the full capacity so that an earlier limit cannot block a later seek or read.
        buffer.limit(buffer.capacity());
    }
}
