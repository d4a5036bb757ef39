/*
 * Holder for the logged-in user's id, display name and avatar number. UserInfoActivity builds the
 * avatar URL from userId and touxiang, and it shows a placeholder when modifyUserName is empty.
 */
package com.beltevio.zhekoulianmeng.dto;

/**
 * 登录用户，本地数据库只存一行。
 */
public class UserDto {

	private int userId; // 用户ID
	private String modifyUserName; // 用户名，未设置时为""
	private String touxiang; // 头像序号，拼在头像地址里

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public String getTouxiang() {
		return touxiang;
	}

	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
}
