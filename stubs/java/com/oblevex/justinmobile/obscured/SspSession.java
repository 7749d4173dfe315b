// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;

/** One SSP session of the emulated card: its state, keys, randoms and the chained IV, with its CRC and padding. */
public class SspSession {
    public enum SessionState {
        READY, AUTH_STEP_1, IN_SESSION
    }

    public enum SessionEvent {
        openSessStep1, openSessCompleted
    }

    /** Told each step of opening a session, which moves the session's state. */
    public interface Callback {
        void onSessionEvent(SessionEvent event, boolean failed, AtomicReference<SessionState> state);
    }

    public final SspConfig sspConfig;
    public final AtomicReference<SessionState> stateObservable = new AtomicReference<>(SessionState.READY);
    public final SecureRandom random = new SecureRandom();
    public final byte[] iv = new byte[16];
    public byte[] sessionKey;
    public byte[] randomA;
    public byte[] randomB;
    public Callback callback = (event, failed, state) ->
            state.set(failed ? SessionState.READY : event == SessionEvent.openSessStep1 ? SessionState.AUTH_STEP_1 : SessionState.IN_SESSION);

    public SspSession(SspConfig sspConfig) {
        this.sspConfig = sspConfig;
    }

    /** CRC-16/CCITT (polynomial 0x1021, from 0xFFFF), high byte first. */
    public byte[] computeCrc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }

    /** ISO 7816-4 padding: 0x80, then zeros to a whole number of AES blocks. */
    public byte[] pad(byte[] data) {
        byte[] padded = new byte[(data.length / 16 + 1) * 16];
        System.arraycopy(data, 0, padded, 0, data.length);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    public byte[] encrypt(byte[] data) {
        return CryptoUtils.encrypt(data, sessionKey, iv);
    }
}
