package org.linphone.core;

/** Stand-in for linphone's SIP credentials (linphone is served by no registry here). */
public class AuthInfo {
    final String username, password, domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }
}
