// Stand-in for AndPermission's PermissionRequest (com.yanzhenjie.permission): checks, asks and reports runtime permissions.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest implements RequestExecutor {

    private static final String TAG = "AndPermissionRequest";
    private final Context context;
    private final String[] permissions;
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    /** Grants at once what is held; else shows the rationale for what was refused before, or asks. */
    public void start() {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            report();
            return;
        }
        if (rationale != null && context instanceof Activity) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    rationale.showRationale(context, missing, this);
                    return;
                }
            }
        }
        execute();
    }

    @Override
    public void execute() {
        // Only a FragmentActivity can show the system dialog here; from any other Context the
        // request reports at once, so each permission not yet held goes to onDenied, whereas
        // AndPermission asks from any Context through an activity of its own.
        if (!(context instanceof FragmentActivity)) {
            report();
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.request = this;
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing().toArray(new String[0]), 1);
    }

    @Override
    public void cancel() {
        if (denied != null) {
            denied.onAction(missing());
        }
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void report() {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    /** Headless fragment that receives the answer of the system's permission dialog. */
    public static class ResultFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.report();
            }
        }
    }
}
