/*
 * Sends one DNS question over UDP to port 53 of the given server and pulls a canonical name out of
 * the reply. buildQuery uses concat to join the header, the encoded name and the question tail.
 * query sends that packet, checks the reply's ID, flags and answer count, then reads the first
 * answer's RDATA at offsets worked out from the host length. setResult turns the length-prefixed
 * labels into a dotted name in result, which getResult returns and which stays empty on any
 * failure.
 */
package j00;

import log.LogUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DnsQuery {

    public String host;

    public String server;

    public String result = "";

    public DnsQuery(String host, String server) {
        this.host = host;
        this.server = server;
    }

    public static byte[] concat(byte[]... arrays) {
        int len = 0;
        for (int i = 0; i < arrays.length; i++) {
            len += arrays[i].length;
        }
        byte[] t = new byte[len];
        int loc = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, t, loc, arrays[i].length);
            loc += arrays[i].length;
        }
        return t;
    }

    /**
     * RCODE is the low four bits of the flag word, and 0 means no error.
     */
    public final int getRcode(int flags) {
        return flags & 15;
    }

    public void query() {
        DatagramSocket udpSock = null;
        try {
            // The offsets below assume the encoded name takes hostLength + 2 bytes, which is true
            // for ASCII hosts.
            int hostLength = host.length();
            // Type 5 is the standard CNAME record type.
            byte[] queryPkt = buildQuery(host, (short) 5);
            udpSock = new DatagramSocket();
            // Same wait as the usual resolver default of 5 seconds.
            udpSock.setSoTimeout(5000);
            udpSock.send(new DatagramPacket(queryPkt, queryPkt.length, new InetSocketAddress(server, 53)));

            // Replies longer than 100 bytes are cut to 100, so respLen is at most 100 and every
            // bound below is checked against it.
            byte respBuf[] = new byte[100];
            DatagramPacket respPkt = new DatagramPacket(respBuf, 100);
            udpSock.receive(respPkt);
            byte[] res = respPkt.getData();
            int respLen = respPkt.getLength();
            if (res == null || respLen < 12 || respLen > res.length) {
                return;
            }
            // The first two bytes are the transaction ID, and a reply whose ID differs from the
            // query's is ignored.
            if (res[0] != queryPkt[0] || res[1] != queryPkt[1]) {
                return;
            }
            ByteReader reader = new ByteReader(res);
            reader.seek(2);
            int flags = reader.readUnsignedShort();
            reader.seek(6);
            int answerCount = reader.readUnsignedShort();
            if (answerCount == 0) {
                return;
            }
            int rcode = getRcode(flags);
            if (rcode != 0) {
                return;
            }
            // Offsets assume one echoed question and an answer name stored as a 2-byte pointer. 12
            // header + (hostLength + 2) name + 4 type/class = hostLength + 18; then 2 name + 2 type +
            // 2 class + 4 TTL puts RDLENGTH at hostLength + 28 and RDATA at hostLength + 30.
            if (30 + hostLength > respLen) {
                return;
            }
            reader.seek(28 + hostLength);
            int rdLength = reader.readUnsignedShort();
            // At least two bytes are needed because the last two RDATA bytes are read below.
            if (rdLength < 2 || 30 + hostLength + rdLength > respLen) {
                return;
            }
            byte[] rdata = new byte[rdLength];
            System.arraycopy(res, 30 + hostLength, rdata, 0, rdLength);
            byte c1 = rdata[rdLength - 2];
            byte c2 = rdata[rdLength - 1];
            // -64 is 0xC0 as a signed byte, meaning the name ends in a compression pointer whose
            // offset is taken from c2 alone. RDATA that does not end this way leaves result empty.
            if (c1 == -64) {
                int pointer = c2 & 0xff;
                if (pointer >= respLen) {
                    return;
                }
                reader.seek(pointer);
                int len1 = reader.readUnsignedByte();
                // start is the offset of the label's length byte, so len1 + 1 bytes cover the
                // length byte and the label.
                int start = reader.position2() - 1;
                if (start + len1 + 1 > respLen) {
                    return;
                }
                // Joins the RDATA labels, minus their pointer, with the one label at the pointer.
                // For example, RDATA 3 c d n C0 10 plus the label 1 a at offset 16 gives 3 c d n 1
                // a, six bytes in all.
                byte[] useCode2 = new byte[rdLength - 2 + len1 + 1];
                System.arraycopy(rdata, 0, useCode2, 0, rdLength - 2);
                System.arraycopy(res, start, useCode2, rdLength - 2, len1 + 1);
                setResult(new String(useCode2));
            }
        } catch (Exception e) {
            // A receive timeout or a socket error ends up here and leaves result empty.
            LogUtil.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (udpSock != null) {
                udpSock.close();
            }
        }
    }

    public final byte[] buildQuery(String hostname, short type) {
        byte[][] buffers = new byte[3][];
        DnsHeader dnsHeader = new DnsHeader();
        // These two bits give the flag word 0x0300, and the counts declare one question and no
        // other records.
        dnsHeader.setFlag(6);
        dnsHeader.setFlag(7);
        dnsHeader.setCount((short) 0, (short) 1);
        dnsHeader.setCount((short) 1, (short) 0);
        dnsHeader.setCount((short) 2, (short) 0);
        dnsHeader.setCount((short) 3, (short) 0);
        DnsQuestion dnsQuestion = new DnsQuestion(type, (short) 1);
        byte[] dom = encodeName(hostname).getBytes();
        buffers[0] = dnsHeader.toBytes();
        buffers[1] = dom;
        buffers[2] = dnsQuestion.toBytes();
        return concat(buffers);
    }

    public String getResult() {
        return result;
    }

    public final void setResult(String result) {
        //除去头部信息长度,和尾端00
        char[] chars = result.toCharArray();
        // Walks the length-prefixed labels and joins them with dots, adding a dot only when more
        // characters follow. For example, 3 c d n 1 a gives cdn.a.
        String name = "";
        int i = 0;
        while (i < chars.length) {
            int labelStart = i + 1;
            int labelLen = chars[i];
            for (i = labelStart; i < labelStart + labelLen && i < chars.length; i++) {
                name = name + chars[i];
            }

            if (i != chars.length) {
                name = name + ".";
            }

        }
        this.result = name;
    }

    public final String encodeName(String name) {
        char[] out = new char[name.length() + 2];
        int outPos = 0;
        int labelStart = 0;
        name = name + ".";
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '.') {
                out[outPos] = (char) (i - labelStart);
                outPos += 1;
                while (labelStart < i) {
                    out[outPos] = chars[labelStart];
                    outPos += 1;
                    labelStart += 1;
                }
                labelStart++;
            }
        }
        out[outPos] = 0;
        return String.valueOf(out);
    }
}
