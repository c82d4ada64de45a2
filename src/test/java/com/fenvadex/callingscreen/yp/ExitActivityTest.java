package com.fenvadex.callingscreen.yp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenvadex.callingscreen.yp.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void noReturnsHomeAndYesClosesTheTask() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.app_exit_btn_no).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.app_exit_btn_yes).performClick();
        assertTrue(shadowOf(exit).getNextStartedActivity() == null && exit.isFinishing());
    }
}
