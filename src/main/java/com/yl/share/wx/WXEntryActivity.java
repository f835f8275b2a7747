package com.yl.share.wx;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信界面
 */
public class WXEntryActivity extends WXCallbackActivity {

}
