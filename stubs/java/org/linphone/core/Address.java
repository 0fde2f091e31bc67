package org.linphone.core;

/** Stand-in for linphone's SIP address (linphone is served by no registry here). */
public class Address {
    private final String address;

    Address(String address) {
        this.address = address;
    }

    public String asStringUriOnly() {
        return address;
    }
}
