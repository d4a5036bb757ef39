/*
 * Handles the server reply to an avatar upload: status 1 shows the local image in the userPhoto
 * view and stores the reply message as the user's new avatar value, and any other status only
 * toasts the message.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

import java.io.File;

/** 头像上传后的回调 */
class AvatarUploadCallback extends ResultCallback<String> {
    /** 头像图片文件 */
    private final File file;

    /** 外层类 */
    final AvatarUploader uploader;

    AvatarUploadCallback(AvatarUploader uploader, final File file) {
        super();
        this.uploader = uploader;
        this.file = file;
    }

    /** 处理上传结果 */
    @Override
    public void onResult(String result, int statusCode, String message) {
        if (statusCode == 1) {
            ToastUtils.showToast(uploader.activity, "上传头像成功");
            // The picture shown is decoded from the uploaded local file, not fetched back from the
            // server.
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // 设置图片
            ((ImageView) uploader.activity.findViewById(R.id.userPhoto)).setImageBitmap(bitmap);
            // 用户数据修改
            UserDto dto = uploader.activity.getUser();
            try {
                dto.setTouxiang(message);
                // Deleting every UserDto row before saving keeps one stored user; if either call
                // throws, the view already shows the new image.
                uploader.activity.dbUtils.deleteAll(UserDto.class);
                uploader.activity.dbUtils.save(dto);
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(uploader.activity, message);
        }
    }
}
