package org.linphone.core;

/** Stand-in for linphone's listener base (linphone is served by no registry here): hooks that do nothing. */
public class CoreListenerStub {
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
    }
}
