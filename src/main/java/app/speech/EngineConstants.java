/*
 * Groups the engine identifiers, the native library name and a sample rate of 32000 as implicit
 * public static final constants.
 */
package app.speech;

public interface EngineConstants {

    String ENGINE_WAKE = "DDLocalWAKE";
    String ENGINE_ALG = "DDLocalALG";
    String ENGINE_DNN_VAD = "DDLocalDnnVAD";
    String ENGINE_OFFLINE_ASR = "DDLocalOfflineAsr";
    String ENGINE_COMPRESSION = "DDLocalCompression";

    String NATIVE_LIB_NAME = "c++_shared";

    int SAMPLE_RATE = 32000;

}
