/*
 * Stand-in for ShareSDK's one-key share screen: there is no social service here, so show() hands
 * the title, text and link to Android's own share chooser (ACTION_SEND, text/plain), as
 * ShareActivity does. Title link, site, site link and image have no place in a text share and are
 * ignored; SSO does not apply.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String mTitle;
    private String mText;
    private String mUrl;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setSite(String site) {
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        intent.putExtra(Intent.EXTRA_TEXT, mText == null ? mUrl : mText + " " + mUrl);
        context.startActivity(Intent.createChooser(intent, "选择分享"));
    }
}
