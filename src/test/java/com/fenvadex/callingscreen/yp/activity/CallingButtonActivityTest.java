/*
 * Checks the calling-button picker screen under Robolectric. Its list shows nine answer/reject
 * drawable pairs and marks the saved one, and tapping a row stores that row's index through
 * SharePrefHelper. The test then opens SelectPreThemeActivity to confirm that the stored index
 * chooses the pair its answer and hang-up buttons show. The animation test reuses the resOf
 * helper.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The h1400dp qualifier makes the screen tall enough to lay out every row.
 * findViewHolderForAdapterPosition returns null for a row that is not laid out, and resOf would
 * then throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class CallingButtonActivityTest {

    /**
     * Returns the resource id that the row's ImageView drawable was created from, read through
     * Robolectric's drawable shadow; for a drawable not loaded from a resource it gives nothing
     * useful to compare.
     */
    static int resOf(RecyclerView rv, int row, int view) {
        ImageView iv = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(view);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsNinePairsMarksTheSavedOneAndATapSavesItsIndex() {
        CallingButtonActivity activity = Robolectric.buildActivity(CallingButtonActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_calling_button);

        assertEquals(9, rv.getAdapter().getItemCount());
        int[] answers = {R.drawable.answer_0, R.drawable.answer_1, R.drawable.answer_2, R.drawable.answer_3,
                R.drawable.answer_4, R.drawable.answer_5, R.drawable.answer_6, R.drawable.answer_7, R.drawable.answer_8};
        int[] rejects = {R.drawable.reject_0, R.drawable.reject_1, R.drawable.reject_2, R.drawable.reject_3,
                R.drawable.reject_4, R.drawable.reject_5, R.drawable.reject_6, R.drawable.reject_7, R.drawable.reject_8};
        for (int i = 0; i < 9; i++) {
            assertEquals(answers[i], resOf(rv, i, R.id.iv_ans));
            assertEquals(rejects[i], resOf(rv, i, R.id.iv_reject));
            // Nothing saved yet reads 0, so the first pair is the marked one.
            assertEquals(i == 0 ? R.mipmap.seelct : R.mipmap.non_select, resOf(rv, i, R.id.iv_check));
        }

        // Rows are tapped by adapter position, so the index expected in preferences is the
        // position itself: tapping row 3 should store 3.
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Idling the main looper for 100 ms lets work posted by the click handler run before the
        // preferences and the check marks are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(3, SharePrefHelper.getcheck_button(activity));
        assertEquals(R.mipmap.seelct, resOf(rv, 3, R.id.iv_check));
        // Only one row stays marked, so the previous mark on row 0 must be cleared.
        assertEquals(R.mipmap.non_select, resOf(rv, 0, R.id.iv_check));
        // The current-theme screen then shows pair 3.
        SelectPreThemeActivity current = Robolectric.buildActivity(SelectPreThemeActivity.class).setup().get();
        // A freshly built SelectPreThemeActivity reads the stored index in onCreate, so index 3
        // selects answer_3 and reject_3.
        assertEquals(R.drawable.answer_3, shadowOf(((ImageView) current.findViewById(R.id.buttonAnswer)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.reject_3, shadowOf(((ImageView) current.findViewById(R.id.buttonHangup)).getDrawable()).getCreatedFromResId());
    }
}
