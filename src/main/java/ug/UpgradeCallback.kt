package ug

/**
 * The account callback the upgrade config hands out; the same type as business.UpgradeCallback.
 */
typealias UpgradeCallback = business.UpgradeCallback
