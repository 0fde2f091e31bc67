package org.linphone.core;

/**
 * Stand-in for linphone's call (linphone is served by no registry here): an outgoing call whose
 * states the stand-in Core reports; terminate() ends it.
 */
public class Call {
    public enum State {
        Idle, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia, Connected, StreamsRunning,
        Paused, PausedByRemote, Error, End, Released
    }

    private final Core core;
    private State state = State.Idle;

    Call(Core core) {
        this.core = core;
    }

    void setState(State state, String message) {
        this.state = state;
        core.notifyCall(this, state, message);
    }

    public void terminate() {
        if (state != State.End && state != State.Released) {
            setState(State.End, "Call terminated");
            setState(State.Released, "Call released");
            core.callEnded(this);
        }
    }
}
