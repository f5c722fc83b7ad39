// Stand-in for the Umeng share SDK (com.umeng.socialize): the Activity WeChat returns to after a
// share. Without the WeChat SDK there is no response to read, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
