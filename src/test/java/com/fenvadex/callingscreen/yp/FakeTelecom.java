package com.fenvadex.callingscreen.yp;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;

import com.android.internal.telecom.IInCallAdapter;

import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays Telecom for the tests: builds calls whose in-call adapter records what the app asks of
 * Telecom ("answerCall", "rejectCall", "disconnectCall", "holdCall", "unholdCall",
 * "playDtmfTone5", ...), and moves their state as the host does.
 */
public class FakeTelecom {
    public final List<String> asked = new ArrayList<>();

    /** A null number gives a call without a handle, as a conference call is. */
    public Call newCall(String number, int state) {
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, m, args) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "telecom";
                    }
                    if (!m.getName().equals("asBinder")) {
                        asked.add(m.getName() + (m.getName().equals("playDtmfTone") ? args[1] : ""));
                    }
                    return null;
                });
        Call call = ReflectionHelpers.callConstructor(Call.class, from(Phone.class, null), from(String.class, "call1"),
                from(InCallAdapter.class, new InCallAdapter(adapter)), from(String.class, "com.android.server.telecom"), from(int.class, 34));
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(number == null ? null : Uri.parse("tel:" + number)).setState(state).build());
        shadowOf(call).setState(state);
        return call;
    }

    public void move(Call call, int state) {
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
    }

    /** The DTMF characters sent so far, in order. */
    public String dtmf() {
        StringBuilder sb = new StringBuilder();
        for (String s : asked) {
            if (s.startsWith("playDtmfTone")) {
                sb.append(s.substring("playDtmfTone".length()));
            }
        }
        return sb.toString();
    }
}
