/*
 * Shows a two-column grid of ten bundled videos named video1 to video10 and records the ones the
 * user picks. onCreate opens the database helper and reads the checkVideoRandom extra, then hands
 * the list to VideoThemeAdapter, which reports the selection back through clickOnVideo. That
 * callback reveals the apply button and keeps the reported list in arrCheck. Pressing the button
 * writes each checked entry to the database as a videoTheme row and closes the screen. The helper
 * opened here stays open until onDestroy closes it.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.ClickOnCheckVideoData;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.adapter.VideoThemeAdapter;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.model.VideoModel;
import com.fenvadex.callingscreen.yp.other.GlobalData;

import java.io.IOException;
import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity implements View.OnClickListener, ClickOnCheckVideoData {

    Context context;
    RecyclerView rv_videoList;
    ArrayList<VideoModel> arrData;
    /**
     * Starts empty so onClick can test it before any selection; clickOnVideo points it at whatever
     * list the adapter last reported, and onClick filters that list by isCheckData.
     */
    ArrayList<VideoModel> arrCheck = new ArrayList<>();
    Button btn_appTheme;
    ImageView iv_back;
    DBhelper dBhelper;
    boolean checkRandomVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        initDefine();
        adapterAssign();
    }


    private void initDefine() {
        context = this;
        arrData = new ArrayList<>();
        rv_videoList = findViewById(R.id.rv_videoList);
        btn_appTheme = findViewById(R.id.btn_applyTheme);
        iv_back = findViewById(R.id.iv_back);

        btn_appTheme.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        dBhelper = new DBhelper(context);
        // createDatabase may throw IOException; the error is only printed and openDatabase still
        // runs.
        try{
            dBhelper.createDatabase();

        }catch (IOException e){
            e.printStackTrace();
        }
        dBhelper.openDatabase();

        // Defaults to false when the extra is absent; the value is passed to the adapter to choose
        // its mode.
        checkRandomVideo = getIntent().getBooleanExtra("checkVideoRandom", false);

        // Hidden until clickOnVideo reports a selection.
        btn_appTheme.setVisibility(View.GONE);
    }


    private void adapterAssign() {
        // Relies on initDefine having created arrData, since getVideoList clears it before
        // filling.
        arrData = getVideoList();
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,2);
        rv_videoList.setLayoutManager(gridLayoutManager);
        VideoThemeAdapter videoThemeAdapter = new VideoThemeAdapter(context, arrData, checkRandomVideo, this);
        rv_videoList.setAdapter(videoThemeAdapter);
    }

    private ArrayList<VideoModel> getVideoList() {

        arrData.clear();
        // Counts 1 to 10, giving names video1 through video10, all unchecked.
        for (int i = 1; i <= 10; i++) {
            VideoModel videoModel = new VideoModel();
            videoModel.setResId("video" + i);
            videoModel.setCheckData(false);
            arrData.add(videoModel);
        }

        return arrData;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.btn_applyTheme) {

            // With nothing reported yet the button does nothing: no toast, and the screen stays
            // open.
            if (arrCheck != null && arrCheck.size() > 0) {

                for (int i = 0; i < arrCheck.size(); i++) {

                    if (arrCheck.get(i).isCheckData()) {

                        // Set only for checked items; if none is checked, these flags and the
                        // database stay untouched, but the toast and finish still happen.
                        GlobalData.checkInsertData = true;
                        GlobalData.checkInsertData_img = false;

                        Log.e("checkSelect", i+"");

                        // Inserts one row per checked item with type videoTheme and flag 0; for
                        // example, video3 and video7 checked gives two rows.
                        dBhelper.insertData(String.valueOf(arrCheck.get(i).getResId()), "videoTheme", "0");

                    }
                }

                Toast.makeText(context, "Successfully apply theme", Toast.LENGTH_SHORT).show();
                finish();
            }

        } else if (id == R.id.iv_back) {

            onBackPressed();

        }

    }

    @Override
    public void clickOnVideo(ArrayList<VideoModel> arrData) {

        btn_appTheme.setVisibility(View.VISIBLE);

        arrCheck = arrData;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the front.
        AdMobConsent();
    }

    private void AdMobConsent(){
        LoadBannerAd();
    }

    private void LoadBannerAd(){
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout)findViewById(R.id.ad_layout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the openDatabase call in initDefine.
        dBhelper.close();
    }
}
