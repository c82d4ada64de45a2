package com.fenvadex.callingscreen.yp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvadex.callingscreen.yp.ExitActivity;
import com.fenvadex.callingscreen.yp.R;

/**
 * The launcher screen: the theme menu, the current theme and the settings. Back asks to exit.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_callingTheme).setOnClickListener(this);
        findViewById(R.id.btn_previewTheme).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_callingTheme:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.btn_previewTheme:
                startActivity(new Intent(this, SelectPreThemeActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // ExitActivity's "No" starts this screen again.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
