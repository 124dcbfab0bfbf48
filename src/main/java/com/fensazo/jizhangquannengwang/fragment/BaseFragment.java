package com.fensazo.jizhangquannengwang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
    protected FragmentActivity context;
    /**
     * Static, so every fragment shares one Toast. A new message replaces the shown text instead of
     * queueing. It is built with the application context, so it holds on to no activity.
     */
    public static Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    public void toastFragment(String s) {
        if (toast == null) {
            toast = Toast.makeText(getActivity().getApplicationContext(), s, Toast.LENGTH_SHORT);
        } else {
            toast.setText(s);
        }
        toast.show();
    }

    public void startFragmentActivity(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

}
