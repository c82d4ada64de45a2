/*
 * Robolectric tests for SettingsActivity's two random-theme switches, video and image. They check
 * that each switch turns the other off and that each switch's state matches the flag
 * SharePrefHelper saves for it. The DBhelper rows seeded before the activity is built decide what
 * a click does. With a matching row the switch toggles in place. Without one it opens a list
 * screen and comes on only after an apply there. controller.pause().resume() reruns the activity's
 * resume step, where the switch states are set again.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.other.GlobalData;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Robolectric builds a fresh application for each test, so the database and preferences start
     * empty; the static GlobalData flags are not reset that way.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both flags are static and one test sets them to true, so they are cleared after every test
     * to keep each test's starting state the same.
     */
    @After
    public void resetGlobals() {
        GlobalData.checkInsertData = false;
        GlobalData.checkInsertData_img = false;
    }

    private CompoundButton video(SettingsActivity activity) {
        return activity.findViewById(R.id.sv_random_vd);
    }

    private CompoundButton image(SettingsActivity activity) {
        return activity.findViewById(R.id.sv_random_img);
    }

    @Test
    public void eachSwitchTurnsTheOtherOffAndBothAreSaved() {
        // One row of type videoTheme and one of type abstract are seeded, so a click on either
        // switch toggles it in place instead of opening a list as in the empty-database tests.
        DBhelper db = new DBhelper(app);
        db.insertData("video2", "videoTheme", "0");
        db.insertData("abstarct_bg2", "abstract", "1");
        // Image starts on, so the first video click must also switch image off and clear its flag.
        SharePrefHelper.setcheck_randomimg(app, true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        video(activity).performClick();
        assertTrue(video(activity).isChecked());
        assertFalse(image(activity).isChecked());
        assertTrue(SharePrefHelper.getcheck_randomvideo(app));
        assertFalse(SharePrefHelper.getcheck_randomimg(app));

        image(activity).performClick();
        assertTrue(image(activity).isChecked());
        assertFalse(video(activity).isChecked());
        assertTrue(SharePrefHelper.getcheck_randomimg(app));
        assertFalse(SharePrefHelper.getcheck_randomvideo(app));

        // A click on a switch that is on turns it off and clears its flag; video is already off,
        // so neither is on afterwards.
        image(activity).performClick();
        assertFalse(image(activity).isChecked());
        assertFalse(SharePrefHelper.getcheck_randomimg(app));
    }

    @Test
    public void withNoVideosRandomVideoOpensTheListAndIsOnAfterAnApplyThere() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();

        video(activity).performClick();
        // With no video rows the click leaves the flag off and starts VideoListActivity in its
        // select mode, marked by the checkVideoRandom extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("checkVideoRandom", false));
        assertFalse(SharePrefHelper.getcheck_randomvideo(app));

        // Back from the list without applying: the switch falls back to off.
        controller.pause().resume();
        assertFalse(video(activity).isChecked());

        // An apply in the video list it opens.
        video(activity).performClick();
        // The list is built from the very intent the switch started, so it opens in select mode;
        // checking position 4 and applying saves that video, which the resume below then finds.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView videos = list.findViewById(R.id.rv_videoList);
        videos.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_check).performClick();
        list.findViewById(R.id.btn_applyTheme).performClick();
        controller.pause().resume();
        assertTrue(video(activity).isChecked());
        assertFalse(image(activity).isChecked());
        assertTrue(SharePrefHelper.getcheck_randomvideo(app));
        assertFalse(SharePrefHelper.getcheck_randomimg(app));
    }

    @Test
    public void withNoImagesRandomImageOpensTheAbstractListAndIsOnAfterAnApplyThere() {
        // Only a video row and the video flag are seeded, so an image click finds no abstract row
        // and opens AbstractActivity, and the end checks that an apply there turns video off.
        new DBhelper(app).insertData("video2", "videoTheme", "0");
        SharePrefHelper.setcheck_randomvideo(app, true);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();

        image(activity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AbstractActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("checkImageRandom", false));

        // An apply in the abstract list it opens.
        AbstractActivity list = Robolectric.buildActivity(AbstractActivity.class, started).setup().get();
        RecyclerView images = list.findViewById(R.id.rv_abstractList);
        images.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_check).performClick();
        list.findViewById(R.id.btn_applyThe).performClick();
        controller.pause().resume();
        assertTrue(image(activity).isChecked());
        assertFalse(video(activity).isChecked());
        assertTrue(SharePrefHelper.getcheck_randomimg(app));
        assertFalse(SharePrefHelper.getcheck_randomvideo(app));
    }

    @Test
    public void anApplyInAListForcesItsSwitchOnOnceNotOnEveryResume() {
        new DBhelper(app).insertData("video2", "videoTheme", "0");
        new DBhelper(app).insertData("abstarct_bg2", "abstract", "0");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();

        // Back from a video apply, then the user turns image on.
        GlobalData.checkInsertData = true;
        // Each flag stands for a return from an apply in a list; after one resume has acted on it,
        // a later user choice must survive the next resume, so the flag may not keep forcing its
        // switch on.
        controller.pause().resume();
        image(activity).performClick();
        controller.pause().resume();
        assertTrue(image(activity).isChecked());
        assertFalse(video(activity).isChecked());

        // Back from an image apply, then the user turns video on.
        GlobalData.checkInsertData_img = true;
        controller.pause().resume();
        video(activity).performClick();
        controller.pause().resume();
        assertTrue(video(activity).isChecked());
        assertFalse(image(activity).isChecked());
    }
}
