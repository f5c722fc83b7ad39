/*
 * Adds nothing, so all behaviour comes from the Umeng WXCallbackActivity it extends.
 */
package net.norlador.air.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
