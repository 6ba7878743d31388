/*
 * Sends a text message to a phone number for one of the three SceneType scenes. SceneType is
 * source-retained, so its int values are checked only by tooling and leave nothing at runtime.
 */
package app.serving;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServingMessenger {
    @Retention(RetentionPolicy.SOURCE)
    @interface SceneType {
        int SCENE_FIRST = 1;
        int SCENE_SECOND = 2;
        int SCENE_THIRD = 3;
    }

    void sendMessage(Context context, @SceneType int scene, String phone, String msg);

    String PARAMS_SCENE = "params_scene";
    String PARAMS_MSG = "params_msg";

    void setEnabled(boolean enabled);
}
