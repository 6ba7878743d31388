/*
 * Checks that LoginLaws.setLaws hands the very list it is given, not a copy, to the config that
 * OneLoginFacade returns.
 */
package app.login;

import static org.junit.Assert.assertSame;

import com.didi.unifylogin.api.ILoginConfigApi;
import com.didi.unifylogin.api.OneLoginFacade;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class LoginLawsTest {

    @Test
    public void lawsReachTheLoginConfig() {
        List<ILoginConfigApi.Law> laws = Collections.singletonList(new ILoginConfigApi.Law());
        LoginLaws.setLaws(laws);
        assertSame(laws, OneLoginFacade.getConfigApi().getLaws());
    }
}
