package com.evrotia.goscreenlock.theme.sliding.getjar;

/**
 * 获取锁屏的选择的价格
 * 
 */
final class PriceInfo {
	public int	priceLow;	//价格范围 低点

	public int	priceHigh;	//价格范围 高点

	public int	priceStep;  //价格步进
}
