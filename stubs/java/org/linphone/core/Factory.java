package org.linphone.core;

import android.content.Context;

/**
 * Stand-in for linphone's factory (linphone is served by no registry here, and no SIP server or
 * phone line can be had): it makes the stand-in Core, its credentials and addresses.
 */
public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core();
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, passwd, domain);
    }

    public Address createAddress(String address) {
        return new Address(address);
    }
}
