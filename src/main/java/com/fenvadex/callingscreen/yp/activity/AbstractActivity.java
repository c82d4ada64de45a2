/*
 * Shows a three-column grid of ten built-in background images and saves the ones the user checks
 * into the local database as applied image themes. onCreate runs initDefine first, which opens the
 * database, and then adapterAssign, which builds the list. The adapter reports the current
 * selection back through clickOnImage, which stores it in arrCheck and shows the apply button.
 * Pressing apply inserts each checked entry and closes the screen. The database stays open for the
 * activity's lifetime and is closed in onDestroy.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.ClickOnCheckImageData;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.adapter.AbstractThemeAdapter;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.model.ImageModel;
import com.fenvadex.callingscreen.yp.other.GlobalData;

import java.io.IOException;
import java.util.ArrayList;

public class AbstractActivity extends AppCompatActivity implements ClickOnCheckImageData, View.OnClickListener {
    Context context;
    RecyclerView rv_abstractList;
    ArrayList<ImageModel> arrData;
    RelativeLayout btn_applyThe;
    ImageView iv_back;
    /**
     * Read from the launching Intent's "checkImageRandom" extra, false when absent, and passed to
     * the adapter unchanged.
     */
    boolean checkImageRandom;
    DBhelper dBhelper;
    /**
     * Starts empty so onClick can test its size before the adapter has reported any selection;
     * clickOnImage replaces it with the adapter's list.
     */
    ArrayList<ImageModel> arrCheck=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract);

        initDefine();
        adapterAssign();
    }

    private void initDefine() {
        context = this;
        arrData = new ArrayList<>();

        rv_abstractList = findViewById(R.id.rv_abstractList);
        btn_applyThe = findViewById(R.id.btn_applyThe);
        iv_back = findViewById(R.id.iv_back);
        btn_applyThe.setOnClickListener(this);
        checkImageRandom=getIntent().getBooleanExtra("checkImageRandom",false);
        dBhelper=new DBhelper(context);
        // A failed createDatabase is only logged, and openDatabase still runs afterwards.
        try {
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dBhelper.openDatabase();
        iv_back.setOnClickListener(this);
    }

    private void adapterAssign() {
        getImageList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_abstractList.setLayoutManager(gridLayoutManager);
        AbstractThemeAdapter abstractThemeAdapter = new AbstractThemeAdapter(context, arrData, checkImageRandom, this);
        rv_abstractList.setAdapter(abstractThemeAdapter);
    }

    private ArrayList<ImageModel> getImageList() {
        // Clearing first means a repeated call still yields exactly ten entries, named
        // abstarct_bg1 to abstarct_bg10, all unchecked.
        arrData.clear();
        for (int i = 1; i <= 10; i++) {
            ImageModel model = new ImageModel();
            model.setResId("abstarct_bg" + i);
            model.setCheckData(false);
            arrData.add(model);
        }
        return arrData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_applyThe:
                // If the adapter has reported nothing yet, the tap does nothing. Once the list is
                // non-empty, the toast and finish happen even if no entry is checked.
                if (arrCheck!=null && arrCheck.size()>0){
                    for (int i=0;i<arrCheck.size();i++){
                        if (arrCheck.get(i).isCheckData()) {
                            GlobalData.checkInsertData_img=true;
                            GlobalData.checkInsertData=false;
                            Log.e("checkSelect",""+i);
                            // Each checked entry becomes a row with its resource name, type
                            // "abstract" and "0". That type is one of the two that
                            // ApplyListActivity's image tab filters on.
                            dBhelper.insertData(String.valueOf(arrCheck.get(i).getResId()),"abstract", "0");
                        }
                    }
                    Toast.makeText(context, "Successfully apply theme", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.iv_back:
                onBackPressed();

                break;
        }
    }

    @Override
    public void clickOnImage(ArrayList<ImageModel> arrCheck) {
        btn_applyThe.setVisibility(View.VISIBLE);
        this.arrCheck=arrCheck;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so a banner is requested again each time the user returns to this
        // screen.
        super.onResume();
        AdMobConsent();
    }
    private void AdMobConsent() {

        LoadBannerAd();
    }
    private void LoadBannerAd() {
        RelativeLayout relativeLayout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, relativeLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dBhelper.close();
    }
}
