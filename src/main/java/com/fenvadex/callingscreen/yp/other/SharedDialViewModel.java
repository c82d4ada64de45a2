package com.fenvadex.callingscreen.yp.other;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The digits typed on the call screen's keypad.
 */
public class SharedDialViewModel extends ViewModel {
    private final MutableLiveData<String> number = new MutableLiveData<>();

    public LiveData<String> getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number.setValue(value);
    }
}
