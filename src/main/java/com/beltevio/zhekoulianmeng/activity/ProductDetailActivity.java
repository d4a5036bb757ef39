/*
 * Shows one product of a store. onCreate reads the type, the StoreDto and the product id from the
 * launching intent, asks ApiClient for the product with loadCallback, and then looks up every
 * view. One shared click listener serves the two action texts, the buy area and the left and right
 * buttons. bindProductData fills the pager with one ImageView per picture path and writes the
 * name, prices, expiry date, count, deduction amount and shop name into the text views. It reads
 * the product field, so that field must be set before it runs.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.adapter.MyPagerAdapter;
import com.beltevio.zhekoulianmeng.dto.ProductDto;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.widgets.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProductDetailActivity extends BaseActivity {

	/**
	 * Looked up in initViews; bindProductData writes into them, so it has to run after initViews.
	 */
	private TextView nameText, priceText, oldPriceText, expireText, descText,
			countText, shopNameText, idealMoneyText, tagText, firstActionText,
			secondActionText;
	private RelativeLayout buyLayout;
	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	private ImageButton leftButton, rightButton;

	ProductDto product;
	StoreDto store;
	private String productId;
	/**
	 * Starts at -1 and is replaced in loadIntentData by the intent's "type" extra, which becomes 0
	 * when the extra is absent.
	 */
	int type = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		// The product request goes out inside loadIntentData, before initViews has looked up any
		// view.
		loadIntentData();
		initViews();
	}

	/**
	 * These helpers are field initializers, so they are built when the instance is constructed,
	 * before onCreate, and loadCallback already exists when loadIntentData passes it.
	 */
	ResultCallback<ProductDto> loadCallback = new ProductDetailCallback(this);
	Handler handler = new ProductDetailHandler(this);
	View.OnClickListener clickListener = new ProductDetailClickListener(this);

	private void loadIntentData() {
		type = getIntent().getIntExtra("type", 0);
		store = (StoreDto) getIntent().getSerializableExtra("store");
		productId = getIntent().getStringExtra("productId");
		// The int shop id becomes a String by concatenation with ""; a missing "store" extra makes
		// store null and this line throws NullPointerException.
		ApiClient.getProduct(store.getShopID() + "", productId, loadCallback);
	}

	private void initViews() {
		showTitle("产品详情");
		viewPager = (ViewPager) findViewById(R.id.product_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		nameText = (TextView) findViewById(R.id.product_detail_name);
		priceText = (TextView) findViewById(R.id.product_detail_price);
		idealMoneyText = (TextView) findViewById(R.id.ideal_money);
		oldPriceText = (TextView) findViewById(R.id.product_detail_old_price);
		// setFlags replaces the paint flags with the strike-through flag, so the old price is
		// drawn crossed out.
		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		expireText = (TextView) findViewById(R.id.expire_time);
		descText = (TextView) findViewById(R.id.product_detail_desc);
		countText = (TextView) findViewById(R.id.total_left);
		tagText = (TextView) findViewById(R.id.tag);
		shopNameText = (TextView) findViewById(R.id.product_shop_name);
		firstActionText = (TextView) findViewById(R.id.action_1);
		firstActionText.setOnClickListener(clickListener);
		secondActionText = (TextView) findViewById(R.id.action_2);
		secondActionText.setOnClickListener(clickListener);
		buyLayout = (RelativeLayout) findViewById(R.id.buy_layout);
		buyLayout.setOnClickListener(clickListener);
		leftButton = (ImageButton) findViewById(R.id.left_bt);
		leftButton.setOnClickListener(clickListener);
		rightButton = (ImageButton) findViewById(R.id.right_bt);
		rightButton.setOnClickListener(clickListener);
	}

	/**
	 * A null or empty list gives back an empty list rather than null, so the pager adapter always
	 * receives a list.
	 */
	private ArrayList<View> createImageViews(ArrayList<String> pics) {
		ArrayList<View> viewList = new ArrayList<View>();
		if (pics == null || pics.size() == 0) {
			return viewList;
		}
		for (int i = 0; i < pics.size(); i++) {
			ImageView imageView = new ImageView(this);
			// Each picture path is appended to a fixed host prefix to form the URL that the bitmap
			// helper loads into the view.
			String picUrl = "http://203.0.113.10/" + pics.get(i);
			getBitmapUtils().display(imageView, picUrl, new ProductImageLoadCallback(
					this));
			viewList.add(imageView);
		}
		return viewList;
	}

	final void bindProductData() {
		MyPagerAdapter adapter = new MyPagerAdapter(
				createImageViews(product.getPics()), this);
		viewPager.setAdapter(adapter);
		pageIndicator.setViewPager(viewPager);

		nameText.setText(product.getProductName());
		priceText.setText(product.getPrice());
		oldPriceText.setText(product.getOldPrice());
		// The expiry is a count of seconds held in a string; multiplying by 1000 gives the
		// milliseconds Date expects, and a non-numeric string throws NumberFormatException.
		// Without a date the text keeps its layout value.
		if (product.getExpireDate() != null) {
			long expireSeconds = Long.valueOf(product.getExpireDate());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date(expireSeconds * 1000);
			String expiredData = sdf.format(date);
			expireText.setText(expiredData);
		}
		descText.setText(product.getProductDesc());
		// A total count of 5 reads 共5件.
		countText.setText("共" + product.getTotalCount() + "件");
		// The deduction line shows only for a real non-zero amount: null, "0" and the literal text
		// "null" all hide it. An amount of "12" reads 盟元可抵12元.
		if (product.getIdealMoney() != null
				&& !"0".equals(product.getIdealMoney())
				&& !"null".equals(product.getIdealMoney())) {
			idealMoneyText.setText("盟元可抵" + product.getIdealMoney() + "元");
			idealMoneyText.setVisibility(View.VISIBLE);
		} else {
			idealMoneyText.setVisibility(View.GONE);
		}
		shopNameText.setText(product.getShopName());
	}
}
