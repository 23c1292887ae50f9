/*
 * Tells a listener when the Custom Tabs client is ready and when the service disconnects.
 */
package com.renratix.outings.support.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
