package org.linphone.core;

/** Stand-in for linphone's registration states (linphone is served by no registry here). */
public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
