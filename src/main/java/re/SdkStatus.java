package re;

/**
 * SDK 状态，由 PayloadListener.onStatus 回调
 */
public class SdkStatus {
}
