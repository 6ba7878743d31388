package j00;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class DnsLookupTest {

    /** Answers one query on this machine's port 53 with a CNAME "cdn" + pointer to the question's second label. */
    private static Thread serve(DatagramSocket socket, int rcode) {
        Thread thread = new Thread(() -> {
            try {
                DatagramPacket query = new DatagramPacket(new byte[512], 512);
                socket.receive(query);
                // Copies the query into the reply, so the reply keeps the query's id and question
                // section.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(query.getData(), 0, query.getLength());
                byte[] reply = out.toByteArray();
                // Turns the copied header into a response; rcode goes into the low bits of byte 3,
                // so 3 makes the lookup fail.
                reply[2] = (byte) 0x81;
                reply[3] = (byte) (0x80 | rcode);
                // Sets the answer count to one, for the record appended next.
                reply[7] = 1;
                out.reset();
                out.write(reply);
                out.write(new byte[]{(byte) 0xc0, 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, 6, 3, 'c', 'd', 'n', (byte) 0xc0, 16});
                socket.send(new DatagramPacket(out.toByteArray(), out.size(), query.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        thread.start();
        return thread;
    }

    @Test(timeout = 10000)
    public void resolvesTheCnameOfTheUrlsHostOverUdp() throws Exception {
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 53))) {
            serve(socket, 0);
            assertEquals("cdn.example", DnsLookup.resolve("https://www.example.com/a?b=1", "127.0.0.1,8.8.8.8"));
            serve(socket, 3);
            // A nonzero response code yields an empty string rather than an exception.
            assertEquals("", DnsLookup.resolve("https://www.example.com/", "127.0.0.1"));
        }
    }

    @Test
    public void emptyOrHostlessUrlGivesEmptyResult() {
        // Empty text and text without a host both give an empty string.
        assertEquals("", DnsLookup.resolve("", "127.0.0.1"));
        assertEquals("", DnsLookup.resolve("not a url", "127.0.0.1"));
    }

    @Test
    public void queryCarriesOneQuestionWithTheEncodedName() {
        byte[] pkt = new DnsQuery("a.bc", "127.0.0.1").buildQuery("a.bc", (short) 5);
        // The header is 12 bytes, a.bc encodes as 1 a 2 b c 0 in 6 bytes, and type plus class add
        // 4, for a total of 22.
        assertEquals(12 + 6 + 4, pkt.length);
        // Byte 5 is the low byte of the question count, bytes 12 to 17 hold the encoded name, and
        // byte 19 is the low byte of the type passed as 5.
        assertEquals(1, pkt[5]);
        assertEquals(1, pkt[12]);
        assertEquals('a', pkt[13]);
        assertEquals(2, pkt[14]);
        assertEquals(0, pkt[17]);
        assertEquals(5, pkt[19]);
    }
}
