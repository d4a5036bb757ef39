/*
 * Logs out when its dialog button is pressed by deleting every stored UserDto row, then toasting
 * and finishing the main tab activity through its static instance.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.content.DialogInterface;

import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.activity.MainTabActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/** 退出登陆监听器 */
class LogoutListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    LogoutListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 数据库清空
        try {
            // If the delete throws, no toast is shown and the tab activity stays open; the button
            // index is not checked.
            activity.dbUtils.deleteAll(UserDto.class);
            ToastUtils.showToast(activity, "退出成功");
            MainTabActivity.instance.finish();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
