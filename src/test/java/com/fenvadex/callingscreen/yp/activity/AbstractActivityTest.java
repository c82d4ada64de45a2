/*
 * Drives AbstractActivity's grid of ten abstract images in its two modes. By default a tap on a
 * cell's image starts PreviewActivity with the category and the drawable's name. With the
 * checkImageRandom extra, taps toggle check marks and the apply button appears once something is
 * checked. Applying writes one database row per checked image, shows a toast and finishes the
 * activity. Cells are reached through view holders, so setup() must already have bound them.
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
public class AbstractActivityTest {

    /**
     * A holder exists only for a position that is laid out; for any other position the lookup
     * gives null and this throws.
     */
    private static View cell(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsTenImagesAndATapOpensItsPreview() {
        AbstractActivity activity = Robolectric.buildActivity(AbstractActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_abstractList);
        assertEquals(10, list.getAdapter().getItemCount());
        // Position 2 shows the third image, abstarct_bg3, so a position maps to the name with
        // index plus one.
        assertEquals(View.GONE, cell(list, 2, R.id.iv_check).getVisibility());
        ImageView image = (ImageView) cell(list, 2, R.id.iv_abstract);
        assertEquals(R.drawable.abstarct_bg3, shadowOf(image.getDrawable()).getCreatedFromResId());

        image.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("abstract", preview.getStringExtra("checkCat"));
        // The extra carries the drawable's resource name, not its numeric id.
        assertEquals("abstarct_bg3", preview.getStringExtra("abstractPath"));
    }

    @Test
    public void selectModeSavesTheCheckedImagesOnApply() {
        Intent intent = new Intent().putExtra("checkImageRandom", true);
        AbstractActivity activity = Robolectric.buildActivity(AbstractActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_abstractList);
        View apply = activity.findViewById(R.id.btn_applyThe);
        assertEquals(View.GONE, apply.getVisibility());

        View first = cell(list, 0, R.id.iv_check);
        View second = cell(list, 1, R.id.iv_check);
        View third = cell(list, 2, R.id.iv_check);
        // Four taps leave positions 0 and 2 checked, because position 1 is checked and then
        // cleared by its second tap.
        first.performClick();
        second.performClick();
        third.performClick();
        second.performClick();
        // Idling first lets any work the taps posted run before the icons are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(R.mipmap.seelct, shadowOf(((ImageView) cell(list, 0, R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.non_select, shadowOf(((ImageView) cell(list, 1, R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, apply.getVisibility());

        apply.performClick();
        ArrayList<Fav_model> rows = new DBhelper(activity).getAllData();
        // The cleared image adds no row, and the rows come back as bg1 then bg3, which matches
        // both tap order and position order.
        assertEquals(2, rows.size());
        assertEquals("abstarct_bg1", rows.get(0).getUriData());
        assertEquals("abstarct_bg3", rows.get(1).getUriData());
        for (Fav_model row : rows) {
            assertEquals("abstract", row.getCheck_type());
            // Saved rows start with check "0", not marked as applied.
            assertEquals("0", row.getCheck());
        }
        assertEquals("Successfully apply theme", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
