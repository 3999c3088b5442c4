package com.talratra.guang.adsource.mediatomsource;

public class SdkServiceAdapter extends BaseSdkService implements SdkService{

    @Override
    public void request(String acid, String tkn, AccountManager.ResultCallback error) {
        SmsLoginManager.getInstance().loginWithSms(acid, tkn, error);
    }

    @Override
    public String getSessionId() {
        return SmsLoginManager.getInstance().getLoginPhone();
    }

    @Override
    public void fetch(String phone, final AccountManager.ResultCallback error) {
        SmsLoginManager.getInstance().sendSmsCode(phone, error);
    }

    @Override
    public boolean isEnabled() {
        return SmsLoginManager.getInstance().isLoggedIn();
    }

    @Override
    public long getTimeout() {
        return SmsLoginManager.getInstance().getCooldownSeconds();
    }
	
}
