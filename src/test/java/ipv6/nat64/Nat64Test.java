/*
 * Tests NAT64 address mapping. A prober inspects a network's link properties, and the mapper
 * embeds IPv4 addresses in the NAT64 prefix when the link is IPv6-only, has a default route and a
 * prefix, and IPv4 fallback is on. The first test enables the feature through a system-property
 * toggle and drives the mapper from the active network and its change callbacks. The second calls
 * the prober directly with shared config flags, which it restores in finally.
 */
package ipv6.nat64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.RouteInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Nat64Test {

    private static final String TOGGLE = "hh_nat64_test";

    /**
     * Builds a global IPv6 address, a default ::/0 route through a link-local gateway, and the
     * 64:ff9b::/96 prefix, with no IPv4 address.
     */
    private static LinkProperties ipv6OnlyLink() throws Exception {
        LinkProperties lp = new LinkProperties();
        lp.setInterfaceName("wlan0");
        lp.addLinkAddress(new LinkAddress("2001:db8::5/64"));
        lp.addRoute(new RouteInfo(new IpPrefix("::/0"), InetAddress.getByName("fe80::1"), "wlan0", RouteInfo.RTN_UNICAST));
        lp.setNat64Prefix(new IpPrefix("64:ff9b::/96"));
        return lp;
    }

    private static InetAddress mapOne(String ip) throws Exception {
        List<InetAddress> mapped = Nat64AddressMapper.INSTANCE.mapAddresses(
                Collections.singletonList(InetAddress.getByName(ip)));
        return mapped.get(0);
    }

    @After
    public void tearDown() {
        // Clears the toggle so the next test starts with the feature unset.
        System.clearProperty("apollo." + TOGGLE);
    }

    @Test
    public void enabledToggleProbesTheActiveLinkAndMapsIpv4ToTheNat64Prefix() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), ipv6OnlyLink());
        // Enables the feature through the toggle that initialize reads.
        System.setProperty("apollo." + TOGGLE, "{\"nat64_check\": 1}");

        Nat64AddressMapper.INSTANCE.initialize(context, TOGGLE);

        assertEquals(InetAddress.getByName("64:ff9b::c000:201"), mapOne("192.0.2.1"));
        // The third debug entry shows the same mapped address in uncompressed form; any square
        // brackets are removed before comparing.
        assertEquals("64:ff9b:0:0:0:0:c000:201", Nat64AddressMapper.INSTANCE.collectDebugInfo().get(2).replaceAll("[\\[\\]]", ""));

        // The link gains an IPv4 address: the next probe leaves addresses as they are.
        LinkProperties dualStack = ipv6OnlyLink();
        dualStack.addLinkAddress(new LinkAddress("10.0.0.5/24"));
        // Tells every registered callback about the change, as the system would deliver it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLinkPropertiesChanged(cm.getActiveNetwork(), dualStack);
        }
        assertEquals(InetAddress.getByName("192.0.2.1"), mapOne("192.0.2.1"));
    }

    @Test
    public void proberMarksThePrefixInvalidWithoutRouteOrPrefixOrFallback() throws Exception {
        Ipv6Config.Config config = Ipv6Config.INSTANCE.getConfig();
        // Switches mapping on directly in the shared config rather than through the toggle;
        // finally switches it back off.
        config.setMappingEnabled(true);
        LinkProperties noRoute = new LinkProperties();
        noRoute.addLinkAddress(new LinkAddress("2001:db8::5/64"));
        // A link with only an IPv6 address already counts as IPv6-only, yet without a default
        // route the probe leaves addresses unmapped.
        assertTrue(Ipv6LinkChecker.INSTANCE.isIpv6Only(noRoute));
        Nat64Prober.INSTANCE.probe(noRoute);
        assertEquals(InetAddress.getByName("192.0.2.1"), mapOne("192.0.2.1"));

        LinkProperties noPrefix = ipv6OnlyLink();
        noPrefix.setNat64Prefix(null);
        Nat64Prober.INSTANCE.probe(noPrefix);
        assertEquals(InetAddress.getByName("192.0.2.1"), mapOne("192.0.2.1"));

        // Even with route and prefix present, turning IPv4 fallback off blocks mapping; turning it
        // back on lets the same probe map the address.
        config.setIpv4Fallback(false);
        try {
            Nat64Prober.INSTANCE.probe(ipv6OnlyLink());
            assertEquals(InetAddress.getByName("192.0.2.1"), mapOne("192.0.2.1"));
            config.setIpv4Fallback(true);
            Nat64Prober.INSTANCE.probe(ipv6OnlyLink());
            assertFalse(mapOne("192.0.2.1").getHostAddress().startsWith("192"));
        } finally {
            config.setIpv4Fallback(true);
            config.setMappingEnabled(false);
        }
    }
}
