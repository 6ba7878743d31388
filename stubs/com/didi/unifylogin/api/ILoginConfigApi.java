// Stand-in for the login SDK's config API: holds the legal items its login screen shows.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {

    void setLaws(List<Law> laws);

    List<Law> getLaws();

    class Law {
    }
}
