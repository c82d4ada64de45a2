package com.fenvadex.callingscreen.yp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvadex.callingscreen.yp.other.GlobalData;

/**
 * Receives the call notification's "ans", "end" and "main" actions and hands them to the call
 * screen that is showing.
 */
public class IncomingCallInterceptor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        click_notification screen = GlobalData.callScreen;
        String action = intent.getAction();
        if (screen == null || action == null) {
            return;
        }
        if (action.equals(CallService.ANS)) {
            screen.click_ans();
        } else if (action.equals(CallService.END)) {
            screen.click_end();
        } else if (action.equals("main")) {
            screen.click_main_noti();
        }
    }
}
