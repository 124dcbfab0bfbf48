// Stand-in for the vendor SDK's update data: plans, switches, membership (com.gtdev5.geetolsdk), parsed by Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class UpdateBean {
    private List<Gds> gds;
    private List<Swt> swt;
    private Vip vip;
    private Contract contract;
    private String share_url;

    public List<Gds> getGds() {
        return gds;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public Vip getVip() {
        return vip;
    }

    public Contract getContract() {
        return contract;
    }

    public String getShare_url() {
        return share_url;
    }

    @Override
    public String toString() {
        return "UpdateBean{gds=" + (gds == null ? 0 : gds.size()) + ", swt=" + (swt == null ? 0 : swt.size())
                + ", vip=" + (vip == null ? null : vip.isIsout() + "/" + vip.getTime()) + ", share_url='" + share_url + "'}";
    }
}
