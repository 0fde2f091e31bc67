package org.linphone.core;

/** Stand-in for linphone's SIP account (linphone is served by no registry here). */
public class Account {
    final AccountParams params;

    Account(AccountParams params) {
        this.params = params;
    }
}
