/*
 * Static entry point for every server call. Each public method builds RequestParams with query for
 * GETs or body for POSTs, wraps the caller's ResultCallback in an endpoint-specific
 * RequestCallBack, and sends it through one shared HttpUtils against BASE_URL. Calls return at
 * once, and results arrive only through the callback. Paths are joined to BASE_URL directly, so
 * they carry no leading slash.
 */
package com.beltevio.zhekoulianmeng.net;

import java.io.File;
import java.util.List;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.beltevio.zhekoulianmeng.dto.AccountDto;
import com.beltevio.zhekoulianmeng.dto.HomeDto;
import com.beltevio.zhekoulianmeng.dto.LeaderDto;
import com.beltevio.zhekoulianmeng.dto.PayMessage;
import com.beltevio.zhekoulianmeng.dto.ProductDto;
import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.dto.ScoreDto;
import com.beltevio.zhekoulianmeng.dto.SpendDto;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.dto.UserDto;

/**
 * All server requests. Each one hands the answer to the CallBack that parses its payload.
 */
public class ApiClient {

	/**
	 * Ends in a slash, because every path below is appended to it without a separator.
	 */
	static final String BASE_URL = "http://203.0.113.10/";

	// 不缓存GET结果，否则写操作之后读到的是旧数据
	private static final HttpUtils HTTP = new HttpUtils();

	static {
		HTTP.configCurrentHttpCacheExpiry(0);
	}

	/**
	 * Sends a GET with the given params as the query string, to BASE_URL followed by the path.
	 */
	private static void get(String path, RequestParams params, RequestCallBack<String> callBack) {
		HTTP.send(HttpRequest.HttpMethod.GET, BASE_URL + path, params, callBack);
	}

	/**
	 * Sends a POST with the given params as the request body, to BASE_URL followed by the path.
	 */
	private static void post(String path, RequestParams params, RequestCallBack<String> callBack) {
		HTTP.send(HttpRequest.HttpMethod.POST, BASE_URL + path, params, callBack);
	}

	/** null 保持 null，不变成 "null" */
	private static String text(Object value) {
		// Numbers such as userId or page become their decimal text, e.g. page 3 is sent as "3".
		return value == null ? null : value.toString();
	}

	/** GET参数，按 名称, 值 成对给出 */
	private static RequestParams query(Object... pairs) {
		RequestParams params = new RequestParams();
		// Arguments are read two at a time, so their count must be even and every name must be a
		// String. An odd count throws ArrayIndexOutOfBoundsException, and a non-String name throws
		// ClassCastException.
		for (int i = 0; i < pairs.length; i += 2) {
			params.addQueryStringParameter((String) pairs[i], text(pairs[i + 1]));
		}
		return params;
	}

	/** POST参数，按 名称, 值 成对给出 */
	private static RequestParams body(Object... pairs) {
		RequestParams params = new RequestParams();
		// Uses the same pairing rule as query, but the values go into the request body.
		for (int i = 0; i < pairs.length; i += 2) {
			params.addBodyParameter((String) pairs[i], text(pairs[i + 1]));
		}
		return params;
	}

	// 用户

	public static void register(String inviteCode, ResultCallback<UserDto> cb) {
		post("api/register", body("inviteCode", inviteCode), new UserCallBack(cb));
	}

	public static void checkLogin(String username, String password, ResultCallback<UserDto> cb) {
		post("api/login", body("username", username, "password", password), new UserCallBack(cb));
	}

	public static void checkPhoneBound(String phone, ResultCallback<String> cb) {
		get("api/phone/check", query("phone", phone), new HintCallBack(cb));
	}

	public static void sendSmsCode(String code, String phone, ResultCallback<String> cb) {
		// The signature takes code first, while the body lists phone first. Order within the body
		// does not matter to the request.
		post("api/sms/send", body("phone", phone, "code", code), new CodeResultCallBack(cb));
	}

	public static void bindPhone(String userId, String phone, ResultCallback<String> cb) {
		post("api/phone/bind", body("userId", userId, "phone", phone), new StatusMessageCallBack(cb));
	}

	public static void resetPassword(String phone, String password, ResultCallback<String> cb) {
		post("api/password/reset", body("phone", phone, "password", password), new MessageCallBack(cb));
	}

	public static void updateLoginName(String userId, String name, String password,
			ResultCallback<String> cb) {
		post("api/user/name", body("userId", userId, "name", name, "password", password),
				new NameCallBack(cb));
	}

	public static void uploadAvatar(File file, int userId, ResultCallback<String> cb) {
		// userId is added as a text field first, and the file is then added as a second body part,
		// so one request carries both.
		RequestParams params = body("userId", userId);
		params.addBodyParameter("file", file);
		post("api/avatar", params, new AvatarCallBack(cb));
	}

	// 商家

	public static void getHome(ResultCallback<HomeDto> cb) {
		get("api/home", query(), new HomeCallBack(cb));
	}

	/**
	 * page starts at 1, matching the value StoreRefreshListener resets to. StoreListCallback
	 * treats code 2 as an empty page.
	 */
	public static void getStoresByCategory(String categoryId, int page, ResultCallback<List<StoreDto>> cb) {
		get("api/stores", query("categoryId", categoryId, "page", page), new StoreListCallBack(cb));
	}

	public static void getStore(int shopId, int userId, ResultCallback<StoreDto> cb) {
		get("api/store", query("shopId", shopId, "userId", userId), new StoreCallBack(cb));
	}

	public static void getProduct(String shopId, String productId, ResultCallback<ProductDto> cb) {
		get("api/product", query("shopId", shopId, "productId", productId), new ProductCallBack(cb));
	}

	/**
	 * Following and unfollowing send the same userId and shopId body and share ToggleCallBack;
	 * only the path differs.
	 */
	public static void focusStore(int userId, int shopId, ResultCallback<String> cb) {
		post("api/focus/add", body("userId", userId, "shopId", shopId), new ToggleCallBack(cb));
	}

	public static void unfocusStore(int userId, int shopId, ResultCallback<String> cb) {
		post("api/focus/remove", body("userId", userId, "shopId", shopId), new ToggleCallBack(cb));
	}

	public static void getFocusList(String userId, int page, ResultCallback<List<StoreDto>> cb) {
		get("api/focus/list", query("userId", userId, "page", page), new StoreListCallBack(cb));
	}

	// 抢钱

	public static void getRobRecords(String userId, int page, ResultCallback<List<RobDto>> cb) {
		get("api/rob/list", query("userId", userId, "page", page), new RobListCallBack(cb));
	}

	/**
	 * Only reads, by GET, while robStore posts the user and the store and hands its answer to
	 * BalanceCallBack.
	 */
	public static void robShop(String shopId, ResultCallback<RobDto> cb) {
		get("api/rob/shop", query("shopId", shopId), new RobDetailCallBack(cb));
	}

	public static void robStore(String userId, String shopId, ResultCallback<String> cb) {
		post("api/rob", body("userId", userId, "shopId", shopId), new BalanceCallBack(cb));
	}

	// 盟主与积分

	public static void getLeader(String userId, ResultCallback<LeaderDto> cb) {
		get("api/leader", query("userId", userId), new LeaderCallBack(cb));
	}

	public static void getScoreRecords(int userId, int page, ResultCallback<List<ScoreDto>> cb) {
		get("api/score/list", query("userId", userId, "page", page), new ScoreListCallBack(cb));
	}

	/** amount 是兑换的金额，score 是要扣除的积分 */
	public static void doPoint(int userId, long amount, long score, ResultCallback<String> cb) {
		// The long amount and score go out as decimal text, e.g. amount 50 and score 5000 are sent
		// as "50" and "5000".
		post("api/score/exchange", body("userId", userId, "amount", amount, "score", score),
				new ActionCallBack(cb));
	}

	// 钱包与交易

	/** type: "1" 盟元明细, "2" 现金明细 */
	public static void getPurse(int userId, int page, String type, ResultCallback<AccountDto> cb) {
		get("api/purse", query("userId", userId, "page", page, "type", type), new AccountCallBack(cb));
	}

	public static void getSpendRecords(int userId, int page, ResultCallback<List<SpendDto>> cb) {
		get("api/spend/list", query("userId", userId, "page", page), new SpendListCallBack(cb));
	}

	public static void getActiveOrder(String userId, ResultCallback<PayMessage> cb) {
		get("api/trade/active", query("userId", userId), new PayCallBack(cb));
	}

	/**
	 * agreeCash is sent as its integer text together with the trade id, and the answer goes to
	 * ConfirmCallBack.
	 */
	public static void doTrade(String id, int agreeCash, ResultCallback<String> cb) {
		post("api/trade/confirm", body("id", id, "agreeCash", agreeCash), new ConfirmCallBack(cb));
	}

	public static void refuseTrade(String id, ResultCallback<String> cb) {
		// Sends only the trade id, and the answer goes to NoticeCallBack.
		post("api/trade/refuse", body("id", id), new NoticeCallBack(cb));
	}
}
