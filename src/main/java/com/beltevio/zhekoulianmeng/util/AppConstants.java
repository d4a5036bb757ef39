/*
 * Static constants; the two name arrays are parallel, so ID 3 reads 丽人 in both, while index 0
 * differs: 全部 as a filter label, 其他 as a type name.
 */
package com.beltevio.zhekoulianmeng.util;

/** 应用常量 */
public class AppConstants {

	/** 微信分享，换成开放平台申请到的值 */
	public static final String wxAppId = "wx_app_id";
	public static final String wxAppSecret = "wx_app_secret";

	/** 分享和邀请文字里的下载地址 */
	public static final String downloadUrl = "http://www.partner-app.example/download/app.apk";

	/** 分类标签，与 R.array.techs 同序，下标即分类ID */
	public static final String[] categoryNames = { "全部", "美食", "休闲娱乐", "丽人", "酒店", "购物", "生活服务" };

	/** 商家类型名称，下标同 categoryNames（0 不是具体分类）；积分记录也按 type-1 取用 */
	public static final String[] typeNames = { "其他", "美食", "休闲娱乐", "丽人", "酒店", "购物", "生活服务" };
}
