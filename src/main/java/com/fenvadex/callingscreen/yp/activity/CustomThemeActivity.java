/*
 * Lets the user build a custom theme from a gallery picture or a short video and opens
 * PreviewActivity with the result. A picked image passes through two activity results: the
 * picker's result starts the cropper at a 9:16 ratio, and the cropper's result is copied into app
 * storage before the preview. Videos take one of two routes by Android version: the Android 13+
 * photo picker answers in onActivityResult, and older versions answer through the
 * takeOrSelectVideoResultLauncher callback. Both routes read the duration and pass on only videos
 * of at most 30 seconds, and "checkCat" tells PreviewActivity which kind it gets.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.CommonClass;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.RealPathUtils;
import com.fenvadex.callingscreen.yp.cropper.CropImage;
import com.fenvadex.callingscreen.yp.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class CustomThemeActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    LinearLayout btn_selectImage, btn_selectvideo;
    Animation myAnim;
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_theme);
        initDefine();
    }

    private void initDefine() {
        context = this;
        // Loaded once and replayed on each tapped view before its action runs.
        myAnim = AnimationUtils.loadAnimation(this, R.anim.viewpush);

        btn_selectImage = findViewById(R.id.btn_selectImage);
        btn_selectvideo = findViewById(R.id.btn_selectvideo);
        iv_back = findViewById(R.id.iv_back);
        btn_selectImage.setOnClickListener(this);
        btn_selectvideo.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_selectImage:
                v.startAnimation(myAnim);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 is what onActivityResult matches to start cropping.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                break;

            case R.id.btn_selectvideo:
                v.startAnimation(myAnim);

                openVideo();
                break;

            case R.id.iv_back:
                v.startAnimation(myAnim);
                onBackPressed();
                break;
        }
    }

    public void openVideo() {
        // TIRAMISU is API 33. There, ACTION_PICK_IMAGES with a video type opens the system photo
        // picker limited to videos, and its result arrives in onActivityResult under
        // REQUEST_PICK_VIDEOS_CUSTOM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("video/*");
            startActivityForResult(intent, REQUEST_PICK_VIDEOS_CUSTOM);
        } else {
            try {
                // Older versions pick from the external video store through the launcher, so the
                // checks run in its callback instead of in onActivityResult.
                Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                takeOrSelectVideoResultLauncher.launch(Intent.createChooser(photoIntent, "Select Video"));
            } catch (Exception e) {
                // A failure to start the picker is only logged, and the screen stays as it was.
                e.printStackTrace();
            }
        }

    }

    /**
     * onActivityResult checks this code to enter its video-picker branch.
     */
    private static final int REQUEST_PICK_VIDEOS_CUSTOM = 101;

    /**
     * Registered as a field initializer so that registration happens during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> takeOrSelectVideoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick or an empty result does nothing.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {

                    Intent intent = result.getData();

                    if (intent.getData() != null) {
                        Uri uri = intent.getData();

                        File file = new File(uri.getPath());

                        // The duration is read from this resolved file path rather than from the
                        // content URI, and the same path is passed on to the preview.
                        String videoFilePath = RealPathUtils.getRealPath(this, uri);

                        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
                        long timeInmillisec;
                        // A path that cannot be resolved or read, or a missing duration, throws.
                        try {
                            retriever.setDataSource(videoFilePath);
                            String duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
                            timeInmillisec = Long.parseLong(duration);
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(context, "Cannot read this video", Toast.LENGTH_SHORT).show();
                            return;
                        } finally {
                            // finally also runs before the early return, so the retriever is
                            // released on every path.
                            retriever.release();
                        }

                        // For example, a duration of "30000" passes and "30001" is refused, so
                        // exactly 30 seconds is allowed.
                        if (timeInmillisec <= 30000) {
                            Intent previewVideo = new Intent(this, PreviewActivity.class);
                            previewVideo.putExtra("videoPath", videoFilePath);
                            previewVideo.putExtra("checkCat", "video");
                            startActivity(previewVideo);
                        }
                        else {

                            Toast.makeText(context, "Please select max 30 sec duration video", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(this, "video uri is null", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    /**
     * For example, 3725000 ms is 3725 s and gives "01:02:05". 65000 ms gives "01:05", because the
     * hour part is dropped when it is zero. Hours wrap at 24, so 90000000 ms (25 h) gives
     * "01:00:00".
     */
    public static String convertMillieToHMmSs(long millie) {
        long seconds = (millie / 1000);
        long second = seconds % 60;
        long minute = (seconds / 60) % 60;
        long hour = (seconds / (60 * 60)) % 24;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the gallery picker in onClick. Its image is handed to the
        // cropper, whose own result returns here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                CropImage.activity(data.getData())
                        .setAspectRatio(9, 16)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            }
        } else {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data!=null) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                // Nothing happens unless the crop result carries data and RESULT_OK.
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    File filep = new File(result.getUri().getPath());
                    // The copy target sits under the app's external files area in ".callerscreen"
                    // and keeps the cropped file's name.
                    File dest = getExternalFilesDir(".callerscreen/" + filep.getName());
                    // Files.copy without options fails when the target already exists, so an
                    // earlier file at that path is removed first.
                    if (dest.exists()) {
                        dest.delete();
                    }
                    // Below Android O the copy is skipped and the preview gets the cropper's own
                    // URI. A failed copy is only logged and also leaves that URI in place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            if (Files.copy(filep.toPath(), dest.toPath()) != null) {
                                if (dest.toString().startsWith("file://")) {
                                    resultUri = Uri.parse(dest.toString());
                                } else {
                                    resultUri = Uri.parse("file://" + dest.toString());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Intent previewCrop = new Intent(CustomThemeActivity.this, PreviewActivity.class);
                    previewCrop.putExtra("cropImgPath", resultUri.toString());
                    previewCrop.putExtra("checkCat", "galleryImg");
                    startActivity(previewCrop);
                }
            }
        }


        //Video picker
        if (requestCode == REQUEST_PICK_VIDEOS_CUSTOM && data != null) {
            ArrayList<Uri> returnValue = new ArrayList<>();
            // The picker can return several items in ClipData. Each is copied to a local file by
            // CommonClass.from, and CommonClass.videoFile_path and uriVideo are overwritten for
            // each item, so with three items only the third one's path reaches the duration check
            // and the preview.
            if (data.getClipData() != null) {
                int size = data.getClipData().getItemCount();
                for (int i = 0; i < size; i++) {
                    Uri file = data.getClipData().getItemAt(i).getUri();
                    try {
                        returnValue.add(Uri.fromFile(CommonClass.from(CustomThemeActivity.this, file)));
                        CommonClass.videoFile_path = String.valueOf(CommonClass.from(CustomThemeActivity.this, file));
                        CommonClass.uriVideo = Uri.parse(String.valueOf(file));
                        Log.d("checkpath:", "insert" + CommonClass.from(CustomThemeActivity.this, file));
                        Log.d("checkpath:", "get" + CommonClass.videoFile_path);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // Any copy failure shows a toast and stops before the preview.
                        Toast.makeText(context, "Cannot read this video", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else if (data.getData() != null) {
                // A single pick arrives in getData, and the path of its local copy becomes
                // CommonClass.videoFile_path.
                returnValue.add(data.getData());
                try {
                    CommonClass.videoFile_path = String.valueOf(CommonClass.from(CustomThemeActivity.this, data.getData()));
                    CommonClass.uriVideo = data.getData();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Cannot read this video", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Log.d("checkpath:", "" + returnValue);
            // 30000 ms is 30 seconds, as for the older picker. Longer videos only get a toast.
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            try {
                // The duration is read from the local copy in the static
                // CommonClass.videoFile_path that the branches above just set.
                retriever.setDataSource(CommonClass.videoFile_path);
                if (Long.parseLong(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)) > 30000) {
                    Toast.makeText(context, "Please select max 30 sec duration video", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (IllegalArgumentException e) {
                Toast.makeText(context, "Cannot read this video", Toast.LENGTH_SHORT).show();
                return;
            } finally {
                // Released on every exit, including both early returns.
                retriever.release();
            }
            // Reaching here means the duration was parsed and is at most 30000 ms.
            Intent previewVideo = new Intent(CustomThemeActivity.this, PreviewActivity.class);
            previewVideo.putExtra("videoPath", CommonClass.videoFile_path);
            previewVideo.putExtra("checkCat", "video");
            startActivity(previewVideo);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a banner is requested again each time the screen comes back.
        AdMobConsent();
    }

    private void AdMobConsent() {

        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout relativeLayout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, relativeLayout);
    }

}
