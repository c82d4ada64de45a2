/*
 * Checks SelectPreThemeActivity, which shows the theme from the database row marked "1" together
 * with the saved button pair and a looping button animation. With no rows it shows a "Data not
 * found" toast and label instead of the preview. Its apply button asks for the dialer role, and
 * random image is switched off only when the role is granted.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPreThemeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the resource id that the drawable of the given ImageView was created from.
     */
    private int resId(SelectPreThemeActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheAppliedThemeWithTheSavedButtonsAndAnimation() {
        // Only the third row is marked "1", so the preview must show abstarct_bg7 even though
        // other rows were inserted earlier.
        DBhelper db = new DBhelper(app);
        db.insertData("abstarct_bg2", "abstract", "0");
        db.insertData("video4", "videoTheme", "0");
        db.insertData("abstarct_bg7", "abstract", "1");
        SharePrefHelper.setcheck_button(app, 3);
        SharePrefHelper.set_animButton(app, 3);

        SelectPreThemeActivity activity = Robolectric.buildActivity(SelectPreThemeActivity.class).setup().get();

        assertEquals("Preview [ Abstract Theme ]", ((TextView) activity.findViewById(R.id.tv_previewTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_prev).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_view).getVisibility());
        assertEquals(R.drawable.abstarct_bg7, resId(activity, R.id.iv_imagePrev));
        assertEquals(R.drawable.answer_3, resId(activity, R.id.buttonAnswer));
        assertEquals(R.drawable.reject_3, resId(activity, R.id.buttonHangup));
        // Animation index 3 is the blink entry in the order list used by the animation test, and
        // here it must load as an AlphaAnimation that repeats forever.
        Animation anim = activity.findViewById(R.id.buttonAnswer).getAnimation();
        assertTrue(anim instanceof AlphaAnimation);
        assertEquals(Animation.INFINITE, anim.getRepeatCount());
        // assertSame requires the answer and hang-up buttons to hold one shared Animation object.
        assertSame(anim, activity.findViewById(R.id.buttonHangup).getAnimation());
    }

    @Test
    public void withNoSavedRowsShowsDataNotFoundAndHidesThePreview() {
        // Nothing is inserted into the database here, so no row is marked.
        SelectPreThemeActivity activity = Robolectric.buildActivity(SelectPreThemeActivity.class).setup().get();

        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_datanot_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_prev).getVisibility());
    }

    /**
     * Each call builds a new activity, so the second call in the test reads the preferences left
     * by the first.
     */
    private void applyAndAnswer(int resultCode) {
        SelectPreThemeActivity activity = Robolectric.buildActivity(SelectPreThemeActivity.class).setup().get();
        activity.findViewById(R.id.btn_applyTheme).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
        shadowOf(activity).receiveResult(request, resultCode, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyAsksForTheDialerRoleAndClearsRandomOnlyWhenGranted() {
        // A marked row is inserted so the screen has a theme to apply.
        new DBhelper(app).insertData("video4", "videoTheme", "1");
        SharePrefHelper.setcheck_randomimg(app, true);

        applyAndAnswer(Activity.RESULT_CANCELED);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // A refused request leaves random image on.
        assertTrue(SharePrefHelper.getcheck_randomimg(app));

        applyAndAnswer(Activity.RESULT_OK);
        // The expected text is matched exactly, including its trailing space.
        assertEquals("Successfully theme apply ", ShadowToast.getTextOfLatestToast());
        assertFalse(SharePrefHelper.getcheck_randomimg(app));
    }
}
