/*
 * Barcode scanning screen that uses the library capture activity unchanged; onCreate only
 * delegates.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
