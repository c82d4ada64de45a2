/*
 * Checks the button-animation picker screen. It seeds a saved button pair (3) and animation index
 * (1), then verifies that all six rows show that pair, mark row 1 and run a looping animation, and
 * that each row's animation moves like the matching anim resource. A tap on row 4 stores 4, and
 * SelectPreThemeActivity then animates its answer button with the rotate animation. Animations are
 * compared through motion, which samples the transform at one instant, because loadAnimation makes
 * a new instance on every call.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class CallingButtonAnimationActivityTest {

    /** Where an animation has moved a 100 x 100 view 30 ms in: tells the six apart. */
    static String motion(Animation a) {
        // Sets both the view and the parent to 100 x 100 and starts at time 0, then samples at 30
        // ms. Two animations built from the same resource therefore give the same matrix values
        // and alpha, and that string is what the assertions compare.
        a.initialize(100, 100, 100, 100);
        a.setStartTime(0);
        Transformation t = new Transformation();
        a.getTransformation(30, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return Arrays.toString(m) + " alpha " + t.getAlpha();
    }

    @Test
    public void showsSixRowsOfTheSavedPairEachWithItsAnimationAndATapSavesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Both preferences are written before the activity is built, so the adapter reads pair 3
        // and animation 1 while it binds.
        SharePrefHelper.setcheck_button(context, 3);
        SharePrefHelper.set_animButton(context, 1);
        CallingButtonAnimationActivity activity = Robolectric.buildActivity(CallingButtonAnimationActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_calling_button);

        // The order SelectPreThemeActivity.setAnimation_button reads the saved value in.
        int[] order = {R.anim.zoom_out, R.anim.drag_left_right, R.anim.milkshake, R.anim.blink, R.anim.rotate,
                R.anim.drag_up_down};
        assertEquals(6, rv.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(R.drawable.answer_3, CallingButtonActivityTest.resOf(rv, i, R.id.iv_ans));
            assertEquals(R.drawable.reject_3, CallingButtonActivityTest.resOf(rv, i, R.id.iv_reject));
            // The saved animation index is 1, so only row 1 carries the check mark.
            assertEquals(i == 1 ? R.mipmap.seelct : R.mipmap.non_select, CallingButtonActivityTest.resOf(rv, i, R.id.iv_check));
            ImageView ans = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_ans);
            ImageView reject = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_reject);
            // A repeat count of INFINITE means the preview keeps moving rather than playing once.
            assertEquals(Animation.INFINITE, ans.getAnimation().getRepeatCount());
            // Both buttons in a row share the same animation, so they move together.
            assertEquals(ans.getAnimation(), reject.getAnimation());
            // The "row i" message names the failing row. Row i must move like order[i], so row 4
            // should rotate.
            assertEquals("row " + i, motion(AnimationUtils.loadAnimation(context, order[i])), motion(ans.getAnimation()));
        }

        // Tapping position 4 should store 4, the rotate entry in the order list.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(4, SharePrefHelper.get_animButton(activity));
        assertEquals(R.mipmap.seelct, CallingButtonActivityTest.resOf(rv, 4, R.id.iv_check));
        assertEquals(R.mipmap.non_select, CallingButtonActivityTest.resOf(rv, 1, R.id.iv_check));
        // The current-theme screen then rotates its buttons.
        SelectPreThemeActivity current = Robolectric.buildActivity(SelectPreThemeActivity.class).setup().get();
        ImageView answer = current.findViewById(R.id.buttonAnswer);
        // SelectPreThemeActivity maps the stored 4 to the rotate animation, so its answer button
        // must move like a freshly loaded rotate.
        assertEquals(motion(AnimationUtils.loadAnimation(context, R.anim.rotate)), motion(answer.getAnimation()));
    }
}
