/*
 * Exit confirmation screen. "Yes" and the back key both finish every activity of the task; "No"
 * sets eu_consent_Helper.is_ad_closed and returns to HomeActivity.
 */
package com.fenvadex.callingscreen.yp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvadex.callingscreen.yp.activity.HomeActivity;

public class ExitActivity extends AppCompatActivity {
    RelativeLayout rel_exit_yes, rel_exit_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        try {
            setContentView(R.layout.activity_exit);
            rel_exit_yes = findViewById(R.id.app_exit_btn_yes);
            rel_exit_no = findViewById(R.id.app_exit_btn_no);
            rel_exit_yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ExitApp();
                }
            });
            rel_exit_no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    StartScreen();
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    protected void StartScreen() {
        // The flag is set before HomeActivity starts, so that screen sees it already set.
        eu_consent_Helper.is_ad_closed = true;
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        // Finished so that this screen does not stay behind HomeActivity.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and ExitApp then finishes the rest of the task.
        super.onBackPressed();
        ExitApp();
    }

    protected void ExitApp() {
        finishAffinity();
    }
}
