// Stand-in for Umeng social's CircleShareContent: content for a WeChat Moments share.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
