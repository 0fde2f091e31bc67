package org.linphone.core;

/** Stand-in for linphone's account settings (linphone is served by no registry here). */
public class AccountParams {
    Address identity;
    Address server;
    boolean registerEnabled;

    public void setIdentityAddress(Address identity) {
        this.identity = identity;
    }

    public void setServerAddress(Address server) {
        this.server = server;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }
}
