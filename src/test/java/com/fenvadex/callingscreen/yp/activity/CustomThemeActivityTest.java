/*
 * Drives CustomThemeActivity's image and video pickers by handing results back by hand through the
 * activity shadow. Each test then checks the PreviewActivity intent that follows, or checks that
 * nothing started and a toast appeared. An image pick passes through a real CropImageActivity run
 * whose result is fed back. Video picks use the bundled MP4 or a generated 31-second one. They
 * cover the API 33 photo-picker path, where a content uri is named by PickerProvider and read from
 * a registered stream, and the API 32 path, reached by setting SDK_INT for the click only.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.cropper.CropImageActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CustomThemeActivityTest {

    // 2 s, 144x256 H.264, made with ffmpeg
    static final File VIDEO = new File("src/main/res/raw/video1.mp4");

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageIsCroppedTo9by16AndPreviewed() throws Exception {
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            // A 300 x 300 square image, so the crop to 9:16 must trim the width.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.btn_selectImage).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A cancelled chooser must start nothing; the assertNull below also shows that the first
        // chooser intent was consumed.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_selectImage).performClick();
        chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        // The crop screen is built from the intent CustomThemeActivity produced and run through
        // setup. Its result code and result intent are then passed back as the system would pass
        // them.
        ShadowActivity crop = shadowOf(Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get());
        shadowOf(activity).receiveResult(cropIntent, crop.getResultCode(), crop.getResultIntent());

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("galleryImg", preview.getStringExtra("checkCat"));
        File copy = new File(Uri.parse(preview.getStringExtra("cropImgPath")).getPath());
        // The cropped copy goes into a ".callerscreen" folder under the app's external files
        // directory.
        assertEquals(new File(activity.getExternalFilesDir(null), ".callerscreen"), copy.getParentFile());
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(copy)) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // At full height 300, a 9:16 crop is 300 * 9 / 16 = 168.75 wide, which comes out as 168
        // pixels.
        assertEquals(168, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    /** The photo picker's provider names the picked file (its content is registered in the test). */
    public static class PickerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"picked.mp4"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void videoFromPhotoPickerIsCopiedAndPreviewed() throws Exception {
        // Registered under the authority "media", the same authority as the picker uri, so the
        // activity's name lookup reaches PickerProvider.
        Robolectric.setupContentProvider(PickerProvider.class, "media");
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        pickOnPhotoPicker(activity, VIDEO, true);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("video", preview.getStringExtra("checkCat"));
        File copy = new File(preview.getStringExtra("videoPath"));
        // On the photo-picker path the video is copied into the internal files directory rather
        // than used in place; the byte comparison shows the copy is exact.
        assertEquals(activity.getFilesDir(), copy.getParentFile());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(VIDEO.toPath()), Files.readAllBytes(copy.toPath())));
    }

    /** The API 33-and-later photo picker handing back file, as clip data or as the intent's bare uri. */
    static void pickOnPhotoPicker(CustomThemeActivity activity, File file, boolean asClip) {
        // At the test's default SDK level the click takes the photo-picker branch.
        activity.findViewById(R.id.btn_selectvideo).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");
        // The supplier opens a new stream on each call, so the activity can read the uri more than
        // once. FileNotFoundException is wrapped because the supplier lambda cannot throw a
        // checked exception.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        Intent result = new Intent();
        // The activity has to accept the picked uri either in clip data or as the intent's data,
        // so each test chooses one of the two forms.
        if (asClip) {
            result.setClipData(ClipData.newRawUri(null, picked));
        } else {
            result.setData(picked);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void aBareUriFromThePhotoPickerIsCopiedAndPreviewed() throws Exception {
        Robolectric.setupContentProvider(PickerProvider.class, "media");
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        pickOnPhotoPicker(activity, VIDEO, false);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        // The copy is named after the provider's display name, "picked.mp4".
        assertEquals(new File(activity.getFilesDir(), "picked.mp4").getPath(), preview.getStringExtra("videoPath"));
    }

    @Test
    public void photoPickerRefusesAVideoOver30Seconds() throws Exception {
        Robolectric.setupContentProvider(PickerProvider.class, "media");
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        pickOnPhotoPicker(activity, longVideo(activity), true);

        // The 31-second file is refused before any copy or preview starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please select max 30 sec duration video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderPickerReadsTheRealMp4() throws Exception {
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        pickOnOlderApi(activity, Uri.fromFile(VIDEO));

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("video", preview.getStringExtra("checkCat"));
        // The older path keeps the picked file where it is and passes its absolute path on.
        assertEquals(VIDEO.getAbsolutePath(), preview.getStringExtra("videoPath"));
    }

    /** The API 32-and-older branch of openVideo, as a user clicks it there, picking uri. */
    static void pickOnOlderApi(CustomThemeActivity activity, Uri uri) {
        // SDK_INT is set to 32 only around the click and restored in finally, so the result
        // handling that follows and any later test run at the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            activity.findViewById(R.id.btn_selectvideo).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The older branch wraps its request in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A 31 s MP4, one 16x16 frame a second. */
    static File longVideo(Activity activity) throws Exception {
        File longVideo = new File(activity.getCacheDir(), "long.mp4");
        // At one frame per second, 31 frames give a 31-second video, one second over the 30-second
        // limit.
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(longVideo, 1);
        for (int i = 0; i < 31; i++) {
            encoder.encodeNativeFrame(Picture.create(16, 16, ColorSpace.RGB));
        }
        // finish completes the MP4 file; without it the file has no readable duration.
        encoder.finish();
        return longVideo;
    }

    @Test
    public void olderPickerRefusesAVideoOver30Seconds() throws Exception {
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        pickOnOlderApi(activity, Uri.fromFile(longVideo(activity)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please select max 30 sec duration video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderPickerToastsAVideoWithNoPathOrNoDuration() throws Exception {
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        // A text file with an .mp4 name gives no duration, and the content uri under an authority
        // with no registered provider gives no path. Both must produce the same toast.
        File text = new File(activity.getCacheDir(), "note.mp4");
        Files.write(text.toPath(), "not a video".getBytes());
        for (Uri picked : new Uri[]{Uri.fromFile(text), Uri.parse("content://nowhere/video/7")}) {
            pickOnOlderApi(activity, picked);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("Cannot read this video", ShadowToast.getTextOfLatestToast());
            // Toasts are reset so the second uri cannot pass on the first uri's toast.
            ShadowToast.reset();
        }
    }
}
