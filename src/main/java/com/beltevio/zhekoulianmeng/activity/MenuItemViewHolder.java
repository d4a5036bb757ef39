/*
 * Caches the views of one drawer menu row so MenuListAdapter can rebind a recycled row without
 * looking them up again; the adapter keeps each holder as its row view's tag.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class MenuItemViewHolder {
    ImageView icon;
    TextView title;
    TextView badge;
    LinearLayout extraLayout;
    RelativeLayout firstRow;
    RelativeLayout secondRow;

    final MenuActivity activity;

    public TextView getBadge() {
        return badge;
    }

    /**
     * Expects a view inflated from listview_item_activity_menu; an id missing from the given view
     * leaves its field null, and the getters then return null.
     */
    public MenuItemViewHolder(MenuActivity activity, View view) {
        this.activity = activity;
        icon = (ImageView) view.findViewById(R.id.icon);
        title = (TextView) view.findViewById(R.id.title);
        extraLayout = (LinearLayout) view.findViewById(R.id.extra_layout);
        firstRow = (RelativeLayout) view.findViewById(R.id.first_row);
        secondRow = (RelativeLayout) view.findViewById(R.id.second_row);
        badge = (TextView) view.findViewById(R.id.badge);
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }
}
