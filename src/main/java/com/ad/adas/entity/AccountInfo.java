package com.ad.adas.entity;

/**
 * Holds one account's login state: user name, password, token, user type, and the
 * remember-password and auto-login flags. Fields start as null, 0 or false until a setter runs.
 */
public final class AccountInfo {

    /** 账号登录用户名. */
    private String user;

    /** 账号登录密码. */
    private String password;

    /** TOKEN. */
    private String token;

    /** 账号用户类型. */
    private int type;
    
    /** 记住密码标志. */
    private boolean remember;
    
    /** 自动登录标志. */
    private boolean autoLogin;

    /**
     * Gets the user.
     *
     * @return the user
     */
    public final String getUser() {
        return user;
    }

    /**
     * Sets the type.
     *
     * @param type the new type
     */
    public final void setType(int type) {
        // The type is stored as given; this class never checks it against any range.
        this.type = type;
    }

    /**
     * Sets the user.
     *
     * @param user the new user
     */
    public final void setUser(String user) {
        this.user = user;
    }

    /**
     * Sets the remember.
     *
     * @param remember the new remember
     */
    public final void setRemember(boolean remember) {
        this.remember = remember;
    }

    /**
     * Gets the password.
     *
     * @return the password
     */
    public final String getPassword() {
        return password;
    }

    /**
     * Sets the auto login.
     *
     * @param autoLogin the new auto login
     */
    public final void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Sets the password.
     *
     * @param password the new password
     */
    public final void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets the token.
     *
     * @param token the new token
     */
    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Checks if is remember.
     *
     * @return true, if is remember
     */
    public final boolean isRemember() {
        return remember;
    }

    /**
     * Checks if is auto login.
     *
     * @return true, if is auto login
     */
    public final boolean isAutoLogin() {
        return autoLogin;
    }

    /**
     * Gets the token.
     *
     * @return the token
     */
    public final String getToken() {
        return token;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public final int getType() {
        return type;
    }
}
