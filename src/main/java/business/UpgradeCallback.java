package business;

/**
 * 账号信息回调，由 BusinessService.getAccount 提供
 */
public interface UpgradeCallback {
}
