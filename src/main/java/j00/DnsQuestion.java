/*
 * Serializes the 4-byte tail of a DNS question, the record type and then the class, each as a
 * big-endian 16-bit value.
 */
package j00;

public class DnsQuestion {

    public short type;
    public short qclass;

    public DnsQuestion(short ntype, short nclass) {
        this.type = ntype;
        this.qclass = nclass;
    }

    public byte[] toBytes() {
        byte[] numArray = new byte[4];
        numArray[0] = (byte) (this.type >> 8);
        numArray[1] = (byte) this.type;
        numArray[2] = (byte) (this.qclass >> 8);
        numArray[3] = (byte) this.qclass;
        return numArray;
    }

}
