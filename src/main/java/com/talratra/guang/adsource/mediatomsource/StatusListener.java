package com.talratra.guang.adsource.mediatomsource;

public interface StatusListener {
	 void onStatus(boolean status,String msg);
}
