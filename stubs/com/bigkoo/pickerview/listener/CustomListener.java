// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview, not served by any reachable
// registry): handed the inflated custom layout so the app can bind its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View view);
}
