/*
 * Holds one observable String in MutableLiveData, starting as an empty string instead of null.
 * setData uses setValue, which must run on the main thread. getData hands out the mutable object
 * itself.
 */
package com.fenvadex.callingscreen.yp.other;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SharedIntentViewModel extends AndroidViewModel {


    private MutableLiveData<String> mData = new MutableLiveData<>();

    public SharedIntentViewModel(@NonNull Application application) {
        super(application);

        mData.setValue("");
    }

    public MutableLiveData<String> getData() {
        return mData;
    }

    public void setData(String data) {
        mData.setValue(data);
    }
}
