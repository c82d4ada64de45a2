/*
 * Robolectric tests for VideoListActivity's two modes. Started without extras, it lists ten
 * videos, and a thumbnail tap opens PreviewActivity for that video. Started with checkVideoRandom,
 * it becomes a picker: check icons toggle and the apply button shows once videos are checked.
 * Apply then saves the checked videos through DBhelper, shows a toast and finishes.
 */
package com.fenvadex.callingscreen.yp.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.database.Fav_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out; after
     * setup() the first rows used in these tests are bound.
     */
    private static View cell(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsTenVideosAndATapOpensItsPreview() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_videoList);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, cell(list, 2, R.id.iv_check).getVisibility());

        cell(list, 2, R.id.iv_videoThumb).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("videoTheme", preview.getStringExtra("checkCat"));
        // Position 2 gives video3, just as position 0 gives video1 in the saved rows below, so
        // each path is one past its position.
        assertEquals("video3", preview.getStringExtra("videoPath"));
    }

    @Test
    public void selectModeSavesTheCheckedVideosOnApply() {
        Intent intent = new Intent().putExtra("checkVideoRandom", true);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_videoList);
        View apply = activity.findViewById(R.id.btn_applyTheme);
        assertEquals(View.GONE, apply.getVisibility());

        View first = cell(list, 0, R.id.iv_check);
        View second = cell(list, 1, R.id.iv_check);
        View third = cell(list, 2, R.id.iv_check);
        // Positions 0, 1 and 2 are checked, then 1 is tapped again and unchecked, leaving 0 and 2
        // picked.
        first.performClick();
        second.performClick();
        third.performClick();
        second.performClick();
        // Runs pending main-thread work so the check icons are redrawn before their drawables are
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(R.mipmap.seelct, shadowOf(((ImageView) cell(list, 0, R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.non_select, shadowOf(((ImageView) cell(list, 1, R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, apply.getVisibility());

        apply.performClick();
        ArrayList<Fav_model> rows = new DBhelper(activity).getAllData();
        // Only the two still-checked videos are saved, in position order, each with type
        // videoTheme and check 0.
        assertEquals(2, rows.size());
        assertEquals("video1", rows.get(0).getUriData());
        assertEquals("video3", rows.get(1).getUriData());
        for (Fav_model row : rows) {
            assertEquals("videoTheme", row.getCheck_type());
            assertEquals("0", row.getCheck());
        }
        assertEquals("Successfully apply theme", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
