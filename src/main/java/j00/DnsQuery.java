package j00;

import log.LogUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Sends one UDP query for a host's CNAME record and keeps the answer in result; result stays "" on
 * any failure.
 */
public class DnsQuery {

    public String host;

    public String server;

    public String result = "";

    public DnsQuery(String host, String server) {
        this.host = host;
        this.server = server;
    }

    /**
     * Joins the arrays in argument order.
     */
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
     * Low 4 bits of the flags; 0x8180 gives 0, meaning no error.
     */
    public final int getRcode(int flags) {
        int result = flags & 15;
        return result;
    }

    public void query() {
        DatagramSocket udpSock = null;
        try {
            // Used as a byte offset into the response, which holds only while each host char
            // encodes to one byte.
            int tes = host.length();
            // Type 5 is CNAME in the DNS standard.
            byte[] queryPkt = buildQuery(host, (short) 5);
            udpSock = new DatagramSocket();
            // Same wait as the usual resolver default of 5 seconds.
            udpSock.setSoTimeout(5000);
            udpSock.send(new DatagramPacket(queryPkt, queryPkt.length, new InetSocketAddress(server, 53)));

            byte respBuf[] = new byte[100];
            DatagramPacket respPkt = new DatagramPacket(respBuf, 100);
            udpSock.receive(respPkt);
            byte[] res = respPkt.getData();
            int respLen = respPkt.getLength();
            // Datagrams longer than the 100-byte buffer are cut to it, so every later bound is
            // checked against respLen.
            if (res == null || respLen < 12 || respLen > res.length) {
                return;
            }
            // The reply must echo the two ID bytes of the query.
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
            // header + (tes + 2) name + 4 type/class = tes + 18; then 2 name + 2 type + 2 class +
            // 4 TTL puts RDLENGTH at tes + 28 and RDATA at tes + 30.
            if (30 + tes > respLen) {
                return;
            }
            reader.seek(28 + tes);
            int uselength = reader.readUnsignedShort();
            // At least two bytes are needed to inspect the trailing pointer.
            if (uselength < 2 || 30 + tes + uselength > respLen) {
                return;
            }
            byte[] useCode = new byte[uselength];
            System.arraycopy(res, 30 + tes, useCode, 0, uselength);
            byte c1 = useCode[uselength - 2];
            byte c2 = useCode[uselength - 1];
            // 0xC0 in the second-to-last byte marks a compression pointer. Only offsets below 256
            // are followed, and RDATA not ending in a pointer leaves result empty.
            if (c1 == -64) {
                int pointer = c2 & 0xff;
                if (pointer >= respLen) {
                    return;
                }
                // Only the one label at the pointer target is appended, its length byte included.
                reader.seek(pointer);
                int len1 = reader.readUnsignedByte();
                int start = reader.position2() - 1;
                if (start + len1 + 1 > respLen) {
                    return;
                }
                byte[] useCode2 = new byte[uselength - 2 + len1 + 1];
                System.arraycopy(useCode, 0, useCode2, 0, uselength - 2);
                System.arraycopy(res, start, useCode2, uselength - 2, len1 + 1);
                setResult(new String(useCode2));
            }
        } catch (Exception e) {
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
        char[] a = result.toCharArray();
        String buffer = "";
        int i = 0;
        while (i < a.length) {
            int t = i + 1;
            int j = a[i];
            for (i = t; i < t + j && i < a.length; i++) {
                buffer = buffer + a[i];
            }

            if (i != a.length) {
                buffer = buffer + ".";
            }

        }
        this.result = buffer;
    }

    /**
     * "a.bc" becomes 1 a 2 b c 0. The array is length + 2 to hold the first length byte and the
     * terminator.
     */
    public final String encodeName(String name) {
        char[] ss = new char[name.length() + 2];
        int ls = 0;
        int ri = 0;
        name = name + ".";
        char[] tchar = name.toCharArray();
        for (int i = 0; i < tchar.length; i++) {
            if (tchar[i] == '.') {
                ss[ls] = (char) (i - ri);
                ls += 1;
                while (ri < i) {
                    ss[ls] = tchar[ri];
                    ls += 1;
                    ri += 1;
                }
                ri++;
            }
        }
        ss[ls] = 0;
        return String.valueOf(ss);
    }
}
