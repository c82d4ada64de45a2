/*
 * Tests ApplyListActivity, which lists the rows saved in the DBhelper database in a grid and has a
 * toggle between an images tab and a videos tab. Each test seeds the database directly, builds the
 * activity, and lays the RecyclerView out at a fixed size so its children exist to inspect. The
 * tests cover how categories split between the tabs, how a tap moves the applied mark, and how a
 * row for the user's own video file gets a frame thumbnail from a background task, or none if the
 * file is missing.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.database.Fav_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ApplyListActivityTest {

    /**
     * A fresh Application per test, so the database starts empty. The db field reads and writes
     * the same rows the activity shows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DBhelper db = new DBhelper(app);

    private RecyclerView list(ApplyListActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_appylist);
        // Measuring and laying out at exactly 1080x4000 px makes every row of these short lists a
        // child, so getChildAt(i) is adapter position i. It is called again after each tap so the
        // rebound rows are visible.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * columns is the grid span, rows the item count, toggle the drawable the switch background
     * came from, and boldFont/regFont the label ids of the active and inactive tabs. assertSame
     * needs getFont to return the very Typeface instance the activity set.
     */
    private void assertTab(ApplyListActivity activity, int columns, int rows, int toggle, int boldFont, int regFont) {
        RecyclerView rv = list(activity);
        assertEquals(columns, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(rows, rv.getAdapter().getItemCount());
        assertEquals(toggle, shadowOf(activity.findViewById(R.id.iv_apply_list).getBackground()).getCreatedFromResId());
        assertSame(ResourcesCompat.getFont(app, R.font.mon_bold), ((TextView) activity.findViewById(boldFont)).getTypeface());
        assertSame(ResourcesCompat.getFont(app, R.font.mon_reg), ((TextView) activity.findViewById(regFont)).getTypeface());
    }

    @Test
    public void opensOnImagesAndTheToggleSwitchesToVideosAndBack() {
        // Five rows go in but each tab counts two, so the assertions pin down that one seeded row
        // is shown in neither list.
        db.insertData("abstarct_bg1", "abstract", "0");
        db.insertData("video1", "videoTheme", "0");
        db.insertData("file:///data/crop.png", "galleryImg", "0");
        db.insertData("ABSTARCT_BG1", "abstract", "0");
        db.insertData("/data/own.mp4", "video", "0");
        ApplyListActivity activity = Robolectric.buildActivity(ApplyListActivity.class).setup().get();

        // The images tab uses 3 columns and the videos tab uses 2.
        assertTab(activity, 3, 2, R.drawable.imageon, R.id.btn_img, R.id.btn_video);
        activity.findViewById(R.id.iv_apply_list).performClick();
        assertTab(activity, 2, 2, R.drawable.videoon, R.id.btn_video, R.id.btn_img);
        // A second tap brings the images tab back, so the toggle works in both directions.
        activity.findViewById(R.id.iv_apply_list).performClick();
        assertTab(activity, 3, 2, R.drawable.imageon, R.id.btn_img, R.id.btn_video);
    }

    @Test
    public void tappingARowMarksItAppliedAndMovesTheMark() {
        // Two rows start applied, one in each tab: bg1 (row 0) and video3 (row 2).
        db.insertData("abstarct_bg1", "abstract", "1");
        db.insertData("abstarct_bg2", "abstract", "0");
        db.insertData("video3", "videoTheme", "1");
        db.insertData("abstarct_bg3", "abstract", "0");
        db.insertData("Abstarct_bg1", "abstract", "0");
        ApplyListActivity activity = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        RecyclerView rv = list(activity);
        // bg1 was seeded as applied, so the first child shows the mark as soon as the list opens.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_appy).getVisibility());

        // Child 2 of the images list is abstarct_bg3, database row 3. Afterwards only row 3 holds
        // "1", so the tap also cleared video3, the mark in the other tab.
        rv.getChildAt(2).performClick();
        rv = list(activity);

        ArrayList<Fav_model> rows = db.getAllData();
        String[] marks = {"0", "0", "0", "1", "0"};
        for (int i = 0; i < marks.length; i++) {
            assertEquals(marks[i], rows.get(i).getCheck());
        }
        // Three of the four abstract rows are listed; the mixed-case Abstarct_bg1 is not.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_appy).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.iv_appy).getVisibility());
    }

    @Test
    public void aVideoRowShowsAFrameOfItsFileAndTapsMoveTheMark() throws Exception {
        // Copies the raw video1 clip into the app's files folder so the row points at a real file
        // path.
        File video = new File(app.getFilesDir(), "own.mp4");
        try (InputStream in = app.getResources().openRawResource(R.raw.video1); FileOutputStream out = new FileOutputStream(video)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        // The video theme starts applied, so the later tap on the own file shows the mark moving.
        db.insertData("video2", "videoTheme", "1");
        db.insertData(video.getAbsolutePath(), "video", "0");
        ApplyListActivity activity = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        // Switches to the videos tab: child 0 is the video2 theme and child 1 the own file.
        activity.findViewById(R.id.iv_apply_list).performClick();

        RecyclerView rv = list(activity);
        ImageView thumb = rv.getChildAt(1).findViewById(R.id.Image_view);
        // The frame arrives from a background task. The loop polls up to 500 times with a 10 ms
        // sleep, about 5 s, and idles the main looper so the posted result can land.
        for (int i = 0; i < 500 && thumb.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(thumb.getDrawable());
        Bitmap frame = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        assertEquals(144, frame.getWidth());
        assertEquals(256, frame.getHeight());
        int pixel = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        // video1 is a solid red (0xE53835) clip.
        assertEquals(0xE5, Color.red(pixel), 8);
        assertEquals(0x38, Color.green(pixel), 8);

        // The tap goes to the thumbnail itself, not the row, and still moves the mark from row 0
        // to row 1.
        thumb.performClick();
        rv = list(activity);
        assertEquals("0", db.getAllData().get(0).getCheck());
        assertEquals("1", db.getAllData().get(1).getCheck());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_appy).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.iv_appy).getVisibility());
    }

    @Test
    public void aVideoRowWhoseFileIsGoneGetsNoFrameAndNoCrash() throws Exception {
        db.insertData("/data/gone.mp4", "video", "0");
        ApplyListActivity activity = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        activity.findViewById(R.id.iv_apply_list).performClick();

        // Reads the adapter's private task field by name. get() waits up to 5 s for the background
        // work, and a null result means no frame came from the missing file. A slower task throws
        // TimeoutException.
        AsyncTask<?, ?, ?> task = ReflectionHelpers.getField(list(activity).getAdapter(), "videoFileThumbnailTask");
        assertNull(task.get(5, TimeUnit.SECONDS));
    }
}
