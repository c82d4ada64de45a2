/*
 * Checks PreviewActivity, which takes a "checkCat" kind plus a path extra. The abstract and
 * gallery kinds show the image view and hide the video view, and the two video kinds do the
 * reverse, each under its own title. Applying asks for the dialer role. A refusal shows a toast
 * and saves nothing. A grant stores the category and path in preferences, turns off random video,
 * and appends the theme to the database as the only row marked "1".
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.database.Fav_model;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a PreviewActivity whose intent carries checkCat plus one extra named key. The key
     * differs by kind: abstractPath, cropImgPath or videoPath.
     */
    private PreviewActivity open(String checkCat, String key, String value) {
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("checkCat", checkCat).putExtra(key, value);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    /**
     * image selects which of the two views must be visible; the other must be GONE.
     */
    private void assertShows(PreviewActivity activity, boolean image, String title) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_previewTitle)).getText().toString());
        assertEquals(image ? View.VISIBLE : View.GONE, activity.findViewById(R.id.iv_imagePrev).getVisibility());
        assertEquals(image ? View.GONE : View.VISIBLE, activity.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void showsTheImageOrTheVideoOfEachKindWithItsTitle() throws Exception {
        PreviewActivity abs = open("abstract", "abstractPath", "abstarct_bg3");
        assertShows(abs, true, "Preview [ Abstract Theme ]");
        // The abstract path is a drawable resource name, so the shown drawable must be created
        // from that resource.
        assertEquals(R.drawable.abstarct_bg3, shadowOf(((ImageView) abs.findViewById(R.id.iv_imagePrev)).getDrawable()).getCreatedFromResId());

        File png = new File(app.getFilesDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery kind takes a file uri string and shares the abstract title.
        PreviewActivity gallery = open("galleryImg", "cropImgPath", "file://" + png.getAbsolutePath());
        assertShows(gallery, true, "Preview [ Abstract Theme ]");
        ImageView iv = gallery.findViewById(R.id.iv_imagePrev);
        // The gallery image arrives asynchronously. The loop idles the main looper and sleeps 10
        // ms per round for up to 200 rounds (about 2 s), and stops once a drawable is set.
        for (int i = 0; i < 200 && iv.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(iv.getDrawable());

        assertShows(open("videoTheme", "videoPath", "video2"), false, "Preview [ Video Theme ]");
        // The "video" kind takes an absolute file path and shows the same title as the bundled
        // video themes.
        assertShows(open("video", "videoPath", "/sdcard/own.mp4"), false, "Preview [ Video Theme ]");
    }

    /**
     * Opens an abstract preview, taps apply, checks that the started request asks for the dialer
     * role, and returns resultCode as the role answer. It idles the looper so the work posted
     * after the result runs before the checks.
     */
    private PreviewActivity applyAndAnswer(int resultCode) {
        PreviewActivity activity = open("abstract", "abstractPath", "abstarct_bg5");
        activity.findViewById(R.id.btn_applyTheme).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
        shadowOf(activity).receiveResult(request, resultCode, null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void applyRefusedByTheRoleRequestSavesNothing() {
        applyAndAnswer(Activity.RESULT_CANCELED);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // A refused role leaves no applied category and no database row.
        assertNull(SharePrefHelper.getapplyTheme_Cat(app));
        assertEquals(0, new DBhelper(app).getAllData().size());
    }

    @Test
    public void applyGrantedSavesTheThemeAsTheOnlyMarkedRow() {
        DBhelper db = new DBhelper(app);
        // Three earlier rows, two of them marked "1", plus random video switched on, show that a
        // grant clears all of them.
        db.insertData("video1", "videoTheme", "1");
        db.insertData("abstarct_bg1", "abstract", "0");
        db.insertData("/sdcard/a.mp4", "video", "1");
        SharePrefHelper.setcheck_randomvideo(app, true);

        applyAndAnswer(Activity.RESULT_OK);

        assertEquals("Successfully apply theme", ShadowToast.getTextOfLatestToast());
        assertEquals("abstract", SharePrefHelper.getapplyTheme_Cat(app));
        assertEquals("abstarct_bg5", SharePrefHelper.getapplyTheme_path(app));
        assertEquals(false, SharePrefHelper.getcheck_randomvideo(app));
        ArrayList<Fav_model> rows = db.getAllData();
        // The new theme is appended rather than updating a row, so it is the fourth row, and the
        // three earlier rows now read "0".
        assertEquals(4, rows.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("0", rows.get(i).getCheck());
        }
        assertEquals("abstarct_bg5", rows.get(3).getUriData());
        assertEquals("abstract", rows.get(3).getCheck_type());
        assertEquals("1", rows.get(3).getCheck());
    }
}
