/*
 * The user id is Passport's uid, read from prefs on each call, and "" when none is stored.
 */
package com.didi.sdk.business.api;

/**
 * 当前登录用户
 */
public class UserService {

    private static final UserService instance = new UserService();

    public static UserService getInstance() {
        return instance;
    }

    public String getUserId() {
        return Passport.getInstance().getUid();
    }
}
