/*
 * Drives the leader screens end to end against the BackendStub started by Backend.start(). Each
 * test signs a user in with Jobs, builds activities through Robolectric, and waits with
 * Backend.await for the asynchronous loads before asserting on view text, toasts, dialogs and the
 * stub's stored user data. Screens are followed through the intents they start, via openNext, so
 * each assertion sees the activity the previous click opened. The tests cover invite-level scores
 * and point exchange, load failure with retry, paged score records, the invite text with its share
 * and copy actions, and the FAQ pages.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.header;
import static com.beltevio.zhekoulianmeng.Jobs.list;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.pull;
import static com.beltevio.zhekoulianmeng.Jobs.row;
import static com.beltevio.zhekoulianmeng.Jobs.rows;
import static com.beltevio.zhekoulianmeng.Jobs.text;
import static com.beltevio.zhekoulianmeng.Jobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.activity.FAQActivity;
import com.beltevio.zhekoulianmeng.activity.leader.ExchangeActivity;
import com.beltevio.zhekoulianmeng.activity.leader.InviteActivity;
import com.beltevio.zhekoulianmeng.activity.leader.InviteIntroductionActivity;
import com.beltevio.zhekoulianmeng.activity.leader.LeaderActivity;
import com.beltevio.zhekoulianmeng.activity.leader.ScoreNotificationActivity;
import com.beltevio.zhekoulianmeng.activity.spend.MyWalletActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.stub.BackendStub;
import com.beltevio.zhekoulianmeng.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LeaderJobsTest {
	/**
	 * View ids read in this order by texts(), so the expected string in the first test lists the
	 * back score, the user's own score, then count and score for each of four invite levels.
	 */
	private static final int[] LEVELS = { R.id.leader_back_score, R.id.leader_my_score, R.id.leader_vip1_num,
			R.id.leader_vip1_score, R.id.leader_vip2_num, R.id.leader_vip2_score, R.id.leader_vip3_num,
			R.id.leader_vip3_score, R.id.leader_vip4_num, R.id.leader_vip4_score };

	@Test
	public void leaderScoresLevelsAndExchange() throws Exception {
		// The stub is kept so the signed-in user's cash can be checked on the server side after
		// the exchange.
		BackendStub stub = Backend.start();
		// The signed-in user owns invite code zklm2 (see the invite test), so the registrations
		// below hang under this user.
		UserDto user = Jobs.signIn("zklm1");
		// user 2's invitees: users 3 and 4 at depth 1, then a chain 5, 6, 7, 8 at depths 2 to 5
		for (String code : new String[] { "zklm2", "zklm2", "zklm3", "zklm5", "zklm6", "zklm7" }) {
			Jobs.register(code);
		}
		ActivityController<LeaderActivity> leader = Robolectric.buildActivity(LeaderActivity.class).setup();
		// The load is asynchronous; a non-empty back score marks that the response has been
		// applied to the views.
		Backend.await(() -> text(leader.get(), R.id.leader_back_score).length() > 0);
		// Worked through: two depth-1 invitees give 400, the single invitees at depths 2, 3 and 4
		// give 100, 50 and 20, and 400+100+50+20 = 570, so the depth-5 registration adds nothing
		// to the back score.
		assertEquals("570 570 2人 400 1人 100 1人 50 1人 20", texts(leader.get(), LEVELS));
		// The view with the money id holds a timestamp down to seconds, not an amount.
		assertTrue(text(leader.get(), R.id.leader_money).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The progress dialog shown during the load must be dismissed once the data has arrived.
		assertFalse(leader.get().getProgressDialog().isShowing());

		leader.get().findViewById(R.id.leader_to_exchange_btn).performClick();
		ExchangeActivity exchange = openNext(leader.get(), ExchangeActivity.class);
		// The exchange screen shows the same 570 score the leader screen loaded.
		assertEquals("570", text(exchange, R.id.leader_user_score));
		EditText amount = (EditText) exchange.findViewById(R.id.leader_amount_input);
		amount.setText("3");
		// With 570 points and 400 needed for 2 (asserted below), 3 would need 600, so the maximum
		// shown stays 2.
		assertEquals("最多可兑换2元", text(exchange, R.id.leader_max_exchange));
		// Both an amount above the maximum and an empty field are refused with the same toast.
		for (String refused : new String[] { "3", "" }) {
			amount.setText(refused);
			exchange.findViewById(R.id.leader_exchange_btn).performClick();
			assertEquals("超出最大兑换额", ShadowToast.getTextOfLatestToast());
		}
		// Refused clicks leave the maximum hint unchanged.
		assertEquals("最多可兑换2元", text(exchange, R.id.leader_max_exchange));
		amount.setText("2");
		// Once the amount is within the limit, the hint switches to the points it costs: 2 at 200
		// points each is 400.
		assertEquals("需要400积分", text(exchange, R.id.leader_max_exchange));
		exchange.findViewById(R.id.leader_exchange_btn).performClick();
		// Success finishes the exchange screen, so waiting on isFinishing covers the network round
		// trip.
		Backend.await(exchange::isFinishing);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2.00", stub.user(user.getUserId()).get("cash"));

		// Pausing and resuming reloads the leader screen; the back score drops by the 400 spent,
		// 570 - 400 = 170, while the user's own score stays 570.
		leader.pause().resume();
		Backend.await(() -> text(leader.get(), R.id.leader_back_score).equals("170"));
		assertEquals("570", text(leader.get(), R.id.leader_my_score));
	}

	@Test
	public void failedLeaderLoadOffersRetry() throws Exception {
		Backend.start();
		Jobs.signIn("zklm1");
		// The current proxy port is saved so it can be put back before the retry.
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 picks a free port, and the try-with-resources closes the socket before
		// the activity starts, so connections through that proxy port are refused and the load
		// fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		LeaderActivity leader = Robolectric.buildActivity(LeaderActivity.class).setup().get();
		// Returns once the latest dialog carries the load-failure message.
		AlertDialog failed = awaitDialog("加载失败");
		// The progress dialog is dismissed on failure as well as on success.
		assertFalse(leader.getProgressDialog().isShowing());
		System.setProperty("http.proxyPort", port);
		// The positive button retries through the restored proxy, and a user with no invitees
		// shows a back score of 0.
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.await(() -> text(leader, R.id.leader_back_score).equals("0"));

		// a user the stand-in does not know: its refusal, with 重试 loading again
		Jobs.stranger();
		// A fresh leader screen for the unknown user gets a refusal from the server, shown as a
		// dialog whose positive button is labelled for retry.
		Robolectric.buildActivity(LeaderActivity.class).setup();
		AlertDialog refused = awaitDialog("用户不存在");
		assertEquals("重试", refused.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The retry counts only when a new dialog instance, not the one just clicked, shows the
		// same refusal, which proves a second request was made.
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != refused
				&& "用户不存在".equals(message(ShadowAlertDialog.getLatestAlertDialog())));
	}

	@Test
	public void scoreRecordsPagingAndEmpty() throws Exception {
		Backend.start();
		UserDto user = Jobs.signIn("zklm1");
		// Eleven invitees registered under the user's own code each add a positive score record.
		for (int i = 0; i < 11; i++) {
			Jobs.register("zklm" + user.getUserId());
		}
		// Jobs.call completes doPoint before the screen opens; this type-1 record of 200 becomes
		// the newest of 12 records.
		Jobs.<String>call(cb -> ApiClient.doPoint(user.getUserId(), 1, 200, cb));
		ActivityController<LeaderActivity> leader = Robolectric.buildActivity(LeaderActivity.class).setup();
		leader.get().findViewById(R.id.leader_score_question_btn).performClick();
		ScoreNotificationActivity scores = openNext(leader.get(), ScoreNotificationActivity.class);
		ListView list = list(scores, R.id.score_detail_listview);
		// The first page holds 10 rows, so the 12 records need one more page.
		Backend.await(() -> rows(list).getCount() == 10);
		// Deductions show a minus sign in green #28caad, gains a plus sign in red #eb413d.
		assertScore(row(list, 0), AppConstants.typeNames[1], "-200", "#28caad");
		assertScore(row(list, 1), AppConstants.typeNames[0], "+200", "#eb413d");
		// Pulling up loads the next page: 10 + 2 = 12 rows.
		pull(scores, R.id.score_detail_listview, true);
		Backend.await(() -> rows(list).getCount() == 12);
		// A further pull finds nothing and only toasts, leaving the 12 rows in place.
		pull(scores, R.id.score_detail_listview, true);
		Backend.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, rows(list).getCount());
		// The empty-state header is hidden once rows exist.
		assertEquals(View.GONE, emptyState(list).getVisibility());

		// The new sign-in leaves a user without score records, as the empty list below shows.
		Jobs.signIn("zklm1");
		ScoreNotificationActivity none = Robolectric.buildActivity(ScoreNotificationActivity.class).setup().get();
		ListView empty = list(none, R.id.score_detail_listview);
		// The header turns visible only after the empty response arrives, so the test waits on it
		// rather than asserting at once.
		Backend.await(() -> emptyState(empty).getVisibility() == View.VISIBLE);
		assertEquals("暂无记录", emptyState(empty).getText().toString());
		assertEquals(0, rows(empty).getCount());
	}

	@Test
	public void inviteTextShareCopyAndIntro() throws Exception {
		Backend.start();
		Jobs.signIn("zklm1");
		ActivityController<LeaderActivity> leader = Robolectric.buildActivity(LeaderActivity.class).setup();
		leader.get().findViewById(R.id.leader_invite_btn).performClick();
		InviteActivity invite = openNext(leader.get(), InviteActivity.class);
		TextView code = (TextView) invite.findViewById(R.id.invite_code);
		// The expected text is the string resource with its XXXXXX marker replaced by the user's
		// invite code.
		String expected = invite.getString(R.string.zklm_share_invite_content).replace("XXXXXX", "zklm2");
		assertEquals(expected, code.getText().toString());
		Spanned styled = (Spanned) code.getText();
		// The first colour span must cover exactly the bonus amount in red, and the first
		// underline span exactly the invite code.
		ForegroundColorSpan bonus = styled.getSpans(0, styled.length(), ForegroundColorSpan.class)[0];
		assertEquals("66盟元", styled.subSequence(styled.getSpanStart(bonus), styled.getSpanEnd(bonus)).toString());
		assertEquals(Color.parseColor("#eb413d"), bonus.getForegroundColor());
		UnderlineSpan underline = styled.getSpans(0, styled.length(), UnderlineSpan.class)[0];
		assertEquals("zklm2", styled.subSequence(styled.getSpanStart(underline), styled.getSpanEnd(underline)).toString());

		invite.findViewById(R.id.invite_share_btn).performClick();
		// ReflectionHelpers reads private fields, so these assertions depend on the field names
		// weixinShareContent, shareContent and targetUrl.
		Object content = ReflectionHelpers.getField(invite, "weixinShareContent");
		assertEquals(expected, ReflectionHelpers.getField(content, "shareContent"));
		assertEquals(AppConstants.downloadUrl, ReflectionHelpers.getField(content, "targetUrl"));
		// The share result is posted to the main looper rather than delivered inline, so a task
		// stays pending until idle() runs it.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		shadowOf(Looper.getMainLooper()).idle(); // the stand-in's share result reaches ShareCompleteListener

		invite.findViewById(R.id.invite_copy_btn).performClick();
		ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy puts the invite text directly followed by the download URL on the clipboard,
		// with no separator.
		assertEquals(expected + AppConstants.downloadUrl, clip.getText().toString());
		assertEquals("已复制到剪切版", ShadowToast.getTextOfLatestToast());

		// The action button opens the rules screen, whose text also states the bonus.
		invite.getActionButton().performClick();
		Activity rules = openNext(invite, InviteIntroductionActivity.class);
		assertTrue(text(rules, R.id.invite_intro_text).contains("66盟元"));
	}

	@Test
	public void faqPagesAndInviteLink() throws Exception {
		Backend.start();
		Jobs.signIn("zklm1");
		ActivityController<LeaderActivity> leader = Robolectric.buildActivity(LeaderActivity.class).setup();
		leader.get().findViewById(R.id.leader_faq_btn).performClick();
		FAQActivity secrets = openNext(leader.get(), FAQActivity.class);
		assertEquals("赚积分秘籍", text(secrets, R.id.title));
		WebView web = (WebView) secrets.findViewById(R.id.webView);
		// The page is loaded with loadDataWithBaseURL, so the shadow's last call holds the exact
		// HTML, compared as a whole string with the asset.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertEquals(asset("index.html"), html);
		// The greedy leading .* backtracks to the last href in the page and (?s) lets it cross
		// newlines; with no href at all the whole HTML would come back unchanged.
		String link = html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
		// The WebViewClient takes over the link by returning true and starts InviteActivity
		// instead of navigating.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		opened(secrets, InviteActivity.class);
		// Any other URL is also swallowed, but no activity is started for it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.shop-app.example/other"));
		assertEquals(null, shadowOf(secrets).getNextStartedActivity());

		// The same FAQActivity opened from the wallet shows a different title and the
		// question.html asset.
		MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
		wallet.findViewById(R.id.faq).performClick();
		FAQActivity questions = openNext(wallet, FAQActivity.class);
		assertEquals("常见问题", text(questions, R.id.title));
		assertEquals(asset("question.html"),
				shadowOf((WebView) questions.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
	}

	/**
	 * Polls until the newest dialog shows the given message, then returns that newest dialog.
	 */
	private static AlertDialog awaitDialog(String message) {
		Backend.await(() -> message.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Null-safe reading of a dialog's message: null when no dialog has been shown yet or it has no
	 * message, so the await predicates can compare without throwing.
	 */
	private static String message(AlertDialog dialog) {
		return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/**
	 * Checks one score row: type label, signed value, the value's text colour, and a time shown to
	 * the minute.
	 */
	private static void assertScore(View row, String type, String score, String color) {
		assertEquals(type, text(row, R.id.item_notification_score_type));
		assertEquals(score, text(row, R.id.item_notification_score_value));
		assertEquals(Color.parseColor(color), ((TextView) row.findViewById(R.id.item_notification_score_value)).getCurrentTextColor());
		assertTrue(text(row, R.id.item_notification_score_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
	}

	/**
	 * The empty-state message is the first child of the list's header, which is cast to a
	 * ViewGroup.
	 */
	private static TextView emptyState(ListView list) {
		return (TextView) ((android.view.ViewGroup) header(list)).getChildAt(0);
	}

	/**
	 * Reads a whole asset as UTF-8 so it can be compared with the HTML the WebView was given.
	 */
	private static String asset(String name) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
