/*
 * List-row tag holding the row's StoreDto, read back by AttentionItemClickListener.
 */
package com.beltevio.zhekoulianmeng.fragment;

import com.beltevio.zhekoulianmeng.dto.StoreDto;

class StoreHolder {
	StoreDto store;
}
