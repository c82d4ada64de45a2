package com.fenvadex.callingscreen.yp;

import android.telecom.Call;
import android.telecom.VideoProfile;

import com.fenvadex.callingscreen.yp.other.GsmCall;
import com.fenvadex.callingscreen.yp.other.MappersJava;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The one call in progress, as CallService hands it over, and the actions the call screen takes
 * on it. With no call, every action does nothing.
 */
public class CallManager {
    private static final PublishSubject<GsmCall> subject = PublishSubject.create();
    private static Call currentCall;

    /**
     * Remembers the call and publishes its state; null clears it.
     */
    public static void updateCall(Call call) {
        currentCall = call;
        if (call != null) {
            subject.onNext(MappersJava.toGsmCall(call));
        }
    }

    /**
     * Each subscriber first gets the current call's state, if there is a call, then every update.
     */
    public static Observable<GsmCall> updates() {
        return Observable.defer(() -> currentCall == null ? subject : subject.startWith(MappersJava.toGsmCall(currentCall)));
    }

    public static void acceptCall() {
        if (currentCall != null) {
            currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    /**
     * Rejects a ringing call; any other call is disconnected.
     */
    public static void cancelCall() {
        if (currentCall != null) {
            if (currentCall.getState() == Call.STATE_RINGING) {
                currentCall.reject(false, null);
            } else {
                currentCall.disconnect();
            }
        }
    }

    public static void hold(boolean hold) {
        if (currentCall != null) {
            if (hold) {
                currentCall.hold();
            } else {
                currentCall.unhold();
            }
        }
    }

    /**
     * Plays one DTMF tone on the call.
     */
    public static void keypad(char c) {
        if (currentCall != null) {
            currentCall.playDtmfTone(c);
            currentCall.stopDtmfTone();
        }
    }
}
