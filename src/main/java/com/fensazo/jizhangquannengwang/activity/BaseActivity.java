/*
 * Base for the app's screens: onCreate registers the activity with MyActivityManager and then
 * calls the subclass's init(), and onDestroy unregisters it before the framework teardown.
 * Subclasses also get shortcuts for a short toast, for starting a screen by its class and for
 * opening a URL in a viewer.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.fensazo.jizhangquannengwang.utils.MyActivityManager;

/**
 * Base of the app's screens: each sets its own layout and binds its views in init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.addActivity(this);
        // Runs after super.onCreate, so init() can call setContentView and findViewById.
        init();
    }

    protected abstract void init();

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 用浏览器打开地址
     */
    public void openActionView(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
