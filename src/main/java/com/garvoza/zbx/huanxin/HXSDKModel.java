/*
 * Abstract settings source for the chat SDK. Subclasses supply the notification, sound, vibration,
 * call and account values. The concrete methods return fixed answers unless overridden:
 * invitations are always accepted, read acks are on, delivery acks are off, and sandbox and
 * release mode are both off.
 */
package com.garvoza.zbx.huanxin;

/**
 * hxsdk 数据model
 */
public abstract class HXSDKModel {

	public abstract boolean isNotifyOnMessage();

	public abstract boolean isShowNotificationDetail();

	public abstract boolean isAutoAcceptCall();

	public abstract void setVibrateAndPlayToneOn(boolean paramBoolean);

	public abstract boolean getVibrateAndPlayToneOn();

	/**
	 * Returns whether the password was stored.
	 */
	public abstract boolean savePassword(String password);

	public abstract void setPlayToneOn(boolean paramBoolean);

	public abstract boolean getPlayToneOn();

	public abstract void setVibrateOn(boolean paramBoolean);

	public abstract boolean getVibrateOn();

	public abstract boolean isSpeakerOn();

	public abstract String getUsername();

	public abstract String getPassword();

	public boolean isAcceptInvitationAlways() {
		return true;
	}

	public boolean isRequireAck() {
		return true;
	}

	public boolean isRequireDeliveryAck() {
		return false;
	}

	public boolean isSandboxMode() {
		return false;
	}

	public boolean isReleaseMode() {
		return false;
	}
}
