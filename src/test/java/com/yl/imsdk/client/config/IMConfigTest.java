/*
 * Sets a transfer URL on the IMConfig singleton, initialises IMClient with it, and checks that the
 * file, picture and thumbnail URLs are built on that base, with the two boolean arguments of
 * getDownloadUrl selecting the picture or thumbnail path.
 */
package com.yl.imsdk.client.config;

import com.yl.imsdk.client.IMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IMConfigTest {

    /** The file-store URLs follow the store the app configures, not the built-in default. */
    @Test
    public void fileStoreUrlsFollowTheConfiguredStore() {
        IMConfig cfg = IMConfig.getInstance();
        cfg.setTransferUrl("http://store.example/api");
        IMClient.getInstance().init(cfg);

        assertEquals("http://store.example/api/file/", IMConfig.getFullTransferUrl());
        assertEquals("http://store.example/api/picture/ab12", IMClient.getInstance().getDownloadUrl("ab12", false, true));
        assertEquals("http://store.example/api/thumbnail/ab12", IMClient.getInstance().getDownloadUrl("ab12", true, false));
    }
}
