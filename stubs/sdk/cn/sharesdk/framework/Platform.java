/*
 * Stand-in for ShareSDK's platform: no sign-in service here, so the SSO setting does nothing.
 */
package cn.sharesdk.framework;

public class Platform {

    public void SSOSetting(boolean disable) {
    }
}
