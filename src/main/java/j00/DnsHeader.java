/*
 * Builds the 12-byte DNS message header from a random ID, a 16-bit flag word and four section
 * counts, which setFlag and setCount fill and toBytes writes out big-endian.
 */
package j00;

import java.security.SecureRandom;
import java.util.Random;

public class DnsHeader {

    public static Random random = new SecureRandom();

    public short id;
    public short flags;
    public short[] counts;

    public DnsHeader() {
        reset();
    }

    public void setFlag(int bit) {
        flags = setBit(flags, bit, true);
    }

    /**
     * Bit 0 is the most significant bit, so bit 7 gives mask 0x0100 and bit 6 gives 0x0200.
     */
    public static short setBit(short num, int bit, boolean val) {
        return (short) (val ?
                (num | 1 << (15 - bit)) :
                (num & ((short) ~(1 << (15 - bit)))));
    }

    public final void reset() {
        counts = new short[4];
        flags = 0;
        // nextInt(32767) yields 0 to 32766, so the ID is never negative.
        this.id = (short) random.nextInt(32767);
    }

    public void setCount(short index, short count) {
        counts[index] = count;
    }

    public byte[] toBytes() {
        byte[] numArray = new byte[12];
        numArray[0] = (byte) (this.id >> 8);
        numArray[1] = (byte) this.id;
        numArray[2] = (byte) (this.flags >> 8);
        numArray[3] = (byte) this.flags;
        int offset = 4;
        for (int i = 0; i < 4; i++) {
            numArray[offset] = (byte) (this.counts[i] >> 8);
            numArray[offset + 1] = (byte) this.counts[i];
            offset += 2;
        }
        return numArray;
    }
}
