/*
 * Keeps one process-wide linphone Core behind a synchronized singleton. initCore creates and
 * starts the Core lazily, and only once. getInstance swaps in the caller's listener and detaches
 * the previous one, so only the newest listener receives Core events. register adds auth info and
 * a default account for ext@domain and stores the domain. call needs that domain to address a
 * number, so it does nothing until register has run. The inCall flag is kept by callers through
 * setInCall and is not read from the Core.
 */
package com.ruffian.android.library.common.sip;

import com.blankj.utilcode.util.Utils;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;

/**
 * The web screen's SIP phone over linphone: one Core, the extension registered with the CTI
 * server, outgoing calls to a number on that server, the microphone, and whether a call is on.
 */
public class SipManager {
    private static SipManager instance;
    private CoreListenerStub listener;
    private Core core;
    private String domain;
    private boolean inCall;
    private boolean loggedIn;

    /**
     * The listener is replaced even when the instance already exists. removeListener first
     * detaches the old listener from any Core. The new listener is then added at once if a Core
     * exists, or later by initCore.
     */
    public static synchronized SipManager getInstance(CoreListenerStub listener) {
        if (instance == null) {
            instance = new SipManager();
        }
        instance.removeListener();
        instance.listener = listener;
        if (instance.core != null) {
            instance.core.addListener(listener);
        }
        return instance;
    }

    /**
     * A second call keeps the existing Core. The stored listener is added before start is called.
     */
    public void initCore() {
        if (core == null) {
            core = Factory.instance().createCore(null, null, Utils.getApp());
            if (listener != null) {
                core.addListener(listener);
            }
            core.start();
        }
    }

    /**
     * Calls initCore itself, so register can come first. Each call adds new auth info and a new
     * account and makes that account the default, without removing earlier ones. For example, ext
     * 8000 on domain d gives identity sip:8000@d and server sip:d.
     */
    public void register(String ext, String password, String domain) {
        initCore();
        this.domain = domain;
        Factory factory = Factory.instance();
        core.addAuthInfo(factory.createAuthInfo(ext, null, password, null, null, domain));
        AccountParams params = core.createAccountParams();
        params.setIdentityAddress(factory.createAddress("sip:" + ext + "@" + domain));
        params.setServerAddress(factory.createAddress("sip:" + domain));
        params.setRegisterEnabled(true);
        Account account = core.createAccount(params);
        core.addAccount(account);
        core.setDefaultAccount(account);
    }

    /**
     * Does nothing before register, because domain is set only there. Number 1001 becomes
     * sip:1001@domain on the registered domain.
     */
    public void call(String number) {
        if (core == null || domain == null) {
            return;
        }
        core.inviteAddress(Factory.instance().createAddress("sip:" + number + "@" + domain));
    }

    /**
     * Ends only the Core's current call. With no Core or no current call it does nothing.
     */
    public void hangUp() {
        Call call = core == null ? null : core.getCurrentCall();
        if (call != null) {
            call.terminate();
        }
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }


    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Reports the mic as enabled before any Core exists.
     */
    public boolean isMicEnabled() {
        return core == null || core.isMicEnabled();
    }

    /**
     * Muting disables the mic, so the flag is inverted. Before initCore the call has no effect.
     */
    public void setMicMuted(boolean muted) {
        if (core != null) {
            core.setMicEnabled(!muted);
        }
    }

    /**
     * The field is cleared even without a Core, so a listener stored before initCore is dropped
     * and never attached.
     */
    public void removeListener() {
        if (core != null && listener != null) {
            core.removeListener(listener);
        }
        listener = null;
    }
}
