package com.fensazo.jizhangquannengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(SSMessageBean message) {
        events.add(message.getStatus());
    }

    @Test
    public void registrationRefreshesPlansAndMembershipFromTheServer() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        System.setProperty("geetol.base.url", server.getBaseUrl());
        EventBus.getDefault().register(this);
        try {
            ConstantsBean.mUpdateBean = null;
            GetData.getInstance(RuntimeEnvironment.getApplication()).Register();
            for (int i = 0; i < 200 && ConstantsBean.mUpdateBean == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(3, ConstantsBean.mUpdateBean.getGds().size());
            assertTrue("no order is paid, so not a member", ConstantsBean.vip);
            assertTrue(events.contains(555));
        } finally {
            EventBus.getDefault().unregister(this);
            server.stop();
            System.clearProperty("geetol.base.url");
            ConstantsBean.vip = false;
            ConstantsBean.mVip = new Vip();
            ConstantsBean.mUpdateBean = null;
        }
    }
}
