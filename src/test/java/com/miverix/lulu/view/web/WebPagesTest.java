package com.miverix.lulu.view.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.view.login.register.RegisterConfirmFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages open in WebViewFragment from Config's addresses, served by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    @After
    public void tearDown() {
        AppDriver.stopServices();
    }

    @Test
    public void theAgreementLinkOfRegisterOpensTheAgreementPage() throws Exception {
        Bundle args = new Bundle();
        // The register confirm screen is given the phone number and code arguments it reads.
        args.putString("phone_number", "13500000001");
        args.putString("phone_number_code", "123456");
        Activity register = AppDriver.showScreen(RegisterConfirmFragment.class, args).get();
        register.findViewById(R.id.reg_agreement_tv).performClick();
        Activity web = AppDriver.followNext(register).get();
        assertTrue(AppDriver.visibleTexts(web).contains("UU使用协议"));

        // What the web view loads (Robolectric's WebView fetches nothing: the test fetches it).
        String url = shadowOf((WebView) web.findViewById(R.id.wv_page)).getLastLoadedUrl();
        // The URL loaded must be exactly the configured agreement address.
        assertEquals(Config.agreeUrl, url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>UU使用协议</h1>"));
        }
    }

    @Test
    public void aLinkToAnotherSiteOpensWithoutTheAppBridge() throws Exception {
        Bundle args = new Bundle();
        // A page opened on the app's own address gets the android_call bridge.
        args.putString("url", Config.agreeUrl);
        Activity own = AppDriver.showScreen(WebViewFragment.class, args).get();
        WebView ownView = own.findViewById(R.id.wv_page);
        assertNotNull(shadowOf(ownView).getJavascriptInterface("android_call"));

        // The web view client is handed a foreign URL directly; handling it starts a new web
        // screen.
        shadowOf(ownView).getWebViewClient().shouldOverrideUrlLoading(ownView, "http://other.example/page.html");
        Activity other = AppDriver.followNext(own).get();
        WebView otherView = other.findViewById(R.id.wv_page);
        assertEquals("http://other.example/page.html", shadowOf(otherView).getLastLoadedUrl());
        // The new screen loads the foreign page but registers no android_call bridge.
        assertNull(shadowOf(otherView).getJavascriptInterface("android_call"));
    }
}
