/*
 * Holds the login module's callbacks in static fields so any code in the process can register them
 * and later look them up without passing references around. Most kinds hold a single instance:
 * each setter replaces the previous one, and the getter returns whatever was set last, or null if
 * nothing was set. Five kinds (login, login jump, logout, token and business login) keep many
 * instances in ConcurrentLinkedQueue fields created by the static initializer. The add and remove
 * methods change those queues, and the getters hand out the live queue for callers to iterate. No
 * method checks its argument or locks anything beyond what the queues themselves provide.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerManager {

    /**
     * Single-slot fields like this one are public and static, so assigning them directly has the
     * same effect as calling the matching setter. A null value means no handler is registered.
     */
    public static LoginListeners.LoginInterceptor loginInterceptor;
    /**
     * These queues allow concurrent add, remove and iteration. Iteration is weakly consistent, so
     * a listener added during a notification pass may or may not be visited in that pass.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners;
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners;
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners;
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners;
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners;
    public static LoginListeners.GlobalizationListener globalizationListener;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;
    public static LoginListeners.ModifyEmailListener modifyEmailListener;
    public static LoginListeners.GetParamsListener getParamsListener;
    public static LoginListeners.PrivacyListener privacyListener;
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.FaceListener faceListener;
    public static LoginListeners.WebViewListener webViewListener;
    public static LoginListeners.ExtraInfoListener extraInfoListener;
    public static LoginListeners.LocationListener locationListener;
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.CustomStateFragment customStateFragment;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;

    /**
     * Read back through getLoadingViewListenerField, the only getter here with that suffix.
     */
    public static LoginListeners.LoadingViewListener loadingViewListener;

    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;

    public static LoginListeners.MultiFactorListener multiFactorListener;

    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;

    /**
     * Replaces any earlier delegate, and passing null clears it. The same holds for every
     * single-slot setter below.
     */
    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener listener) {
        loadingViewListener = listener;
    }

    /**
     * Returns null until setLoadingViewListener has been called, or after it has been called with
     * null.
     */
    public static LoginListeners.LoadingViewListener getLoadingViewListenerField() {
        return loadingViewListener;
    }

    public static void setLocationListener(LoginListeners.LocationListener listener) {
        locationListener = listener;

    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    static {
        // Runs once when the class is initialized, before any static method can run. The add,
        // remove and get methods therefore find non-null queues unless a caller has assigned the
        // public fields directly.
        loginListeners = new ConcurrentLinkedQueue<>();
        loginJumpListeners = new ConcurrentLinkedQueue<>();
        loginOutListeners = new ConcurrentLinkedQueue<>();
        tokenListeners = new ConcurrentLinkedQueue<>();
        bizLoginListeners = new ConcurrentLinkedQueue<>();
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener listener) {
        verifyCodeListener = listener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static void setMultiFactorListener(LoginListeners.MultiFactorListener listener) {
        multiFactorListener = listener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    /**
     * Callers get null when no interceptor has been set and must handle that case themselves.
     */
    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener listener) {
        whatsAppListener = listener;
    }
    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static void setFaceListener(LoginListeners.FaceListener listener) {
        faceListener = listener;
    }
    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * Only one interceptor is kept, so setting a new one drops the previous one.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor interceptor) {
        ListenerManager.loginInterceptor = interceptor;
    }

    /**
     * Returns the live queue, not a copy. Changes made through it, or through add and remove, are
     * seen by every holder of the reference.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Duplicates are kept, so adding the same listener twice makes it appear twice in iteration.
     * ConcurrentLinkedQueue rejects null, so passing null throws NullPointerException.
     */
    public static void addLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.add(listener);
    }

    /**
     * Removes only one occurrence, matched by equals. If the listener was added twice, one copy
     * stays; removing an absent listener does nothing.
     */
    public static void removeLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.remove(listener);
    }

    /**
     * Same rules as addLoginListener: duplicates are kept and null is rejected.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.add(listener);
    }

    /**
     * Removes a single equal element, as removeLoginListener does.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.remove(listener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    /**
     * Same rules as addLoginListener: duplicates are kept and null is rejected.
     */
    public static void addLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.add(listener);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.remove(listener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    /**
     * Same rules as addLoginListener: duplicates are kept and null is rejected.
     */
    public static void addTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.add(listener);
    }

    public static void removeTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.remove(listener);
    }

    /**
     * Like getLoginListeners, this hands out the shared live queue.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    /**
     * Same rules as addLoginListener: duplicates are kept and null is rejected.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener listener) {
        bizLoginListeners.add(listener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener listener) {
        bizLoginListeners.remove(listener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    public static void setGlobalizationListener(LoginListeners.GlobalizationListener listener) {
        globalizationListener = listener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener listener) {
        modifyPasswordListener = listener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener listener) {
        modifyEmailListener = listener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    /**
     * Stores getParamsListener. It is read back through getExtraInfoListenerGetter, not through a
     * getter named after this setter.
     */
    public static void setParamsListener(LoginListeners.GetParamsListener listener) {
        getParamsListener = listener;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener listener) {
        privacyListener = listener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener listener) {
        cancelAccFinishListener = listener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Replaces the single stored instance; the field keeps the name setCellListener.
     */
    public static void setSetCellListener(LoginListeners.SetCellListener listener) {
        setCellListener = listener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener listener) {
        extraInfoListener = listener;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    /**
     * Returns getParamsListener, the value stored by setParamsListener. It does not return
     * extraInfoListener, which getExtraInfoListener returns.
     */
    public static LoginListeners.GetParamsListener getExtraInfoListenerGetter() {
        return getParamsListener;
    }

}
