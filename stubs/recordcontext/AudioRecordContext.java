// Stand-in for the record SDK's host context (recordcontext.AudioRecordContext), not served by any registry.
package recordcontext;

import android.content.Context;

import recordupload.UploadService;

/**
 * What the host app tells the record SDK: where recordings go and for which order, who records,
 * how a recording is uploaded and where the SDK logs.
 */
public interface AudioRecordContext {

    boolean isEnabled();

    String getOrderId();

    String getRecordDir();

    int getTimeZoneOffset();

    Logger getLogger();

    String getVersionName();

    String getCityName();

    int getCityId();

    String getToken();

    String getPhone();

    boolean isDebug();

    String getExtraInfo();

    int getPlatform();

    UploadService getUploadService();

    boolean isLogin();

    long getLoginTime();

    Context getAppContext();

    String getBusinessId();

    String getCaller();

    int getClientType();

    String getLanguage();

    String getUserId();

    interface Logger {
        void log(String message);

        void log(String message, Throwable error);
    }
}
