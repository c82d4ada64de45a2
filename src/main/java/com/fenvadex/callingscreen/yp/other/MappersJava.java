/*
 * Converts an android.telecom.Call into the app's GsmCall value by reading the call's state and
 * handle once. toGsmCall is the public entry point. It passes the integer state to
 * toGsmCallStatus, which picks the matching Status in a switch and logs a line before returning.
 * The handle's scheme-specific part becomes the display name.
 */
package com.fenvadex.callingscreen.yp.other;

import android.net.Uri;
import android.telecom.Call;
import android.util.Log;

import com.fenvadex.callingscreen.yp.other.GsmCall.Status;

public class MappersJava {
    /**
     * Captures the state and the handle's scheme-specific part as they are at this moment. For
     * example, "tel:123" yields "123"; a call without a handle, such as a conference, yields null.
     * Later changes to the call are not reflected.
     */
    public static GsmCall toGsmCall(Call call) {
        Status status = toGsmCallStatus(call.getState());
        Uri handle = call.getDetails().getHandle();
        String tel = handle == null ? null : handle.getSchemeSpecificPart();
        return new GsmCall(status, tel);
    }

    /**
     * Maps a Call.STATE_* integer to Status. The five states with their own case map to the
     * same-named constant, and every other value falls to UNKNOWN.
     */
    private static final Status toGsmCallStatus(int state) {
        String tag;
        Status callStatus;
        String message;
        switch (state) {

            case (Call.STATE_CONNECTING): {
                callStatus = Status.CONNECTING;
                tag = "fhkfh";
                message = "STATE_CONNECTING";
                break;
            }
            case (Call.STATE_ACTIVE): {
                callStatus = Status.ACTIVE;
                tag = "fhkfh";
                message = "STATE_ACTIVE";
                break;
            }
            case (Call.STATE_DIALING): {
                callStatus = Status.DIALING;
                tag = "fhkfh";
                message = "STATE_DIALING";
                break;
            }
            case (Call.STATE_DISCONNECTED): {
                callStatus = Status.DISCONNECTED;
                tag = "fhkfh";
                message = "STATE_DISCONNECTED";
                break;
            }
            case (Call.STATE_RINGING): {
                callStatus = Status.RINGING;
                tag = "fhkfh";
                message = "STATE_RINGING";
                break;
            }
            // Reached for states without a case, such as Call.STATE_HOLDING, which therefore
            // becomes UNKNOWN.
            default: {
                callStatus = Status.UNKNOWN;
                tag = "fhkfh";
                message = "STATE_CONNECTING";
                break;
            }
        }

        // Every conversion is logged at error priority under the same tag, whichever branch ran.
        Log.e(tag, message);
        return callStatus;
    }
}
