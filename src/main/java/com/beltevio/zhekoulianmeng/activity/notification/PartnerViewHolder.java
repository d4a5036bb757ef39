/*
 * Caches the avatar image and four text views of a partner notification row, found once under base
 * so they can be refilled when the row is reused. findViewById returns null for an id base lacks,
 * so base must come from the matching row layout.
 */
package com.beltevio.zhekoulianmeng.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class PartnerViewHolder {
	final PartnetNotifacationActivity activity;
	ImageView avatarImage;
	TextView titleText;
	TextView detailText;
	TextView statusText;
	TextView timeText;

	public PartnerViewHolder(PartnetNotifacationActivity activity , View base) {
		this.activity = activity;
		avatarImage = (ImageView) base
				.findViewById(R.id.item_partner_notification_image);
		titleText = (TextView) base
				.findViewById(R.id.item_partner_notification_title);
		detailText = (TextView) base
				.findViewById(R.id.item_partner_notification_detail);
		statusText = (TextView) base
				.findViewById(R.id.item_partner_notification_status);
		timeText = (TextView) base
				.findViewById(R.id.item_partner_notification_time);
	}
}
