package com.fenvadex.callingscreen.yp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telecom.Call;

import com.fenvadex.callingscreen.yp.other.GsmCall;
import com.fenvadex.callingscreen.yp.other.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {
    private final FakeTelecom telecom = new FakeTelecom();

    @Test
    public void cancelRejectsRingingElseDisconnectsAndWithoutCallNothingIsAsked() {
        Call call = telecom.newCall("5550002", Call.STATE_RINGING);
        CallManager.updateCall(call);
        List<GsmCall> seen = new ArrayList<>();
        CallManager.updates().subscribe(seen::add);
        CallManager.cancelCall();
        shadowOf(call).setState(Call.STATE_ACTIVE);
        CallManager.updateCall(call);
        CallManager.cancelCall();
        assertEquals(Arrays.asList("rejectCall", "disconnectCall"), telecom.asked);
        assertEquals(GsmCall.Status.RINGING, seen.get(0).getStatus());
        assertEquals("5550002", seen.get(0).getDisplayName());
        assertEquals(GsmCall.Status.ACTIVE, seen.get(1).getStatus());

        CallManager.updateCall(null);
        CallManager.acceptCall();
        CallManager.cancelCall();
        CallManager.hold(true);
        CallManager.keypad('1');
        assertEquals(2, telecom.asked.size());
    }

    @Test
    public void keypadSendsOneToneOfTheDialpadCharacters() {
        assertEquals("1234*#", Utilities.getOnlyNumbers("+1 (23) 4*#"));
        CallManager.updateCall(telecom.newCall("5550002", Call.STATE_ACTIVE));
        CallManager.keypad('#');
        assertEquals(Arrays.asList("playDtmfTone#", "stopDtmfTone"), telecom.asked);
    }
}
