package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for linphone's Core (linphone is served by no registry here, and no SIP server or
 * phone line can be had). An account added with registration on is accepted at once when it has
 * credentials for its domain, refused otherwise; a call goes through the outgoing states up to
 * ringing and stays there until it is terminated. Listeners hear each change, as with linphone.
 */
public class Core {
    private final List<CoreListenerStub> listeners = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private Call currentCall;
    private boolean micEnabled = true;

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    public void start() {
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(params);
    }

    public void addAccount(Account account) {
        if (!account.params.registerEnabled) {
            return;
        }
        String identity = account.params.identity == null ? "" : account.params.identity.asStringUriOnly();
        boolean known = false;
        for (AuthInfo info : authInfos) {
            known |= identity.equals("sip:" + info.username + "@" + info.domain) && info.password != null && !info.password.isEmpty();
        }
        for (CoreListenerStub listener : new ArrayList<>(listeners)) {
            listener.onAccountRegistrationStateChanged(this, account, known ? RegistrationState.Ok : RegistrationState.Failed,
                    known ? "Registration successful" : "Unauthorized");
        }
    }

    /** One account at a time here: nothing to choose between. */
    public void setDefaultAccount(Account account) {
    }

    public Call inviteAddress(Address address) {
        currentCall = new Call(this);
        currentCall.setState(Call.State.OutgoingInit, "Starting outgoing call");
        currentCall.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        currentCall.setState(Call.State.OutgoingRinging, "Remote ringing");
        return currentCall;
    }

    public Call getCurrentCall() {
        return currentCall;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    void notifyCall(Call call, Call.State state, String message) {
        for (CoreListenerStub listener : new ArrayList<>(listeners)) {
            listener.onCallStateChanged(this, call, state, message);
        }
    }

    void callEnded(Call call) {
        if (currentCall == call) {
            currentCall = null;
        }
    }
}
