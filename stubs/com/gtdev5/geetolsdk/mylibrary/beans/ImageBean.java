// Stand-in for the vendor SDK's image bean (com.gtdev5.geetolsdk): an image the server serves at url.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
