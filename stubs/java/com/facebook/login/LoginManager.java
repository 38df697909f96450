package com.facebook.login;

/**
 * Stand-in for the Facebook login SDK (it can't be had here): holds whether a Facebook session
 * is open; logOut closes it.
 */
public class LoginManager {

    public static LoginManager instance;
    public boolean loggedIn;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        loggedIn = false;
    }
}
