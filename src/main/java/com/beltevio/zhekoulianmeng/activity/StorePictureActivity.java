/*
 * Shows the picture paths passed in the "pic" intent extra as a grid, with item taps handled by
 * StorePictureItemClickListener.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;

import java.util.List;

@ContentView(R.layout.activity_store_picture)
public class StorePictureActivity extends BaseActivity {

	@ViewInject(R.id.picture_grid)
	private GridView pictureGrid;

	List<String> pictures;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before pictureGrid is used; until then the annotated field is null.
		ViewUtils.inject(this);

		Intent intent = getIntent();
		pictures = intent.getStringArrayListExtra("pic");
		pictureGrid.setAdapter(new StorePictureAdapter(this, pictures));
		pictureGrid.setOnItemClickListener(new StorePictureItemClickListener(
				this));
		showTitle("商家图片");
	}
}
