/*
 * Checks which grab-dialog resources each order type needs, and which order tabs are configured.
 * Type 1 (mutual selection) adds the passenger-consent steps, type 0 uses normal grab plus PK, and
 * the tab list holds only the HH selector.
 */
package orderselector2;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes;
import com.didi.sdk.business.core.orderselector.constants.OrderTabType;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import orderselector.OrderTabConfig;

public class GrabDialogTypesTest {

    @Test
    public void mutualSelectionOrdersNeedPassengerConsentResources() {
        // Both lists open with the intercept-status check; order matters because assertEquals
        // compares the lists element by element.
        assertEquals(Arrays.asList(GrabDialogRes.CHECK_INTERCEPT_STATUS, GrabDialogRes.GRAB_NUTUAL_SELECTION,
                GrabDialogRes.ASK_IF_PSG_AGREE, GrabDialogRes.QUERY_IF_PSG_AGREE), GrabDialogTypes.Companion.grabResByType(1));
        assertEquals(Arrays.asList(GrabDialogRes.CHECK_INTERCEPT_STATUS, GrabDialogRes.GRAB_NORMAL, GrabDialogRes.PK),
                GrabDialogTypes.Companion.grabResByType(0));
        assertEquals(Collections.singletonList(OrderTabType.HH_SELECTOR), OrderTabConfig.Companion.tabTypes());
    }
}
