/*
 * Serves chat settings from the SettingsManager singleton, which the constructor initializes with
 * the given context. The tone and vibrate flags sit in an in-memory map keyed by Key: setters
 * write through to SettingsManager and update the map, and getters fill it on first read. The
 * disabled group and id lists are loaded lazily from a DisabledSettings store and cached the same
 * way. The username is read from default shared preferences, and savePassword writes under "pwd"
 * there.
 */
package com.garvoza.zbx.huanxin;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garvoza.zbx.huanxin.db.DisabledSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认hxsdk 数据model实现
 */
public class DefaultHXSDKModel extends HXSDKModel {
	
	protected Context context = null;
	
	/**
	 * Holds Booleans for the flags and List<String> for the disabled lists, and a missing entry
	 * means not yet loaded. If a loader returns null, that null is stored, so the next read loads
	 * again.
	 */
	protected Map<Key, Object> cache = new HashMap<Key, Object>();
	
	public DefaultHXSDKModel(Context ctx){
		context = ctx;
		// SettingsManager.init must run before any getInstance call made by the methods below.
		SettingsManager.init(context);
	}
	
	public boolean isSoundOn() {
		return SettingsManager.getInstance().isSoundOn();
	}

	@Override
	public boolean isNotifyOnMessage() {
		return SettingsManager.getInstance().isNotifyOnMessage();
	}

	@Override
	public boolean isShowNotificationDetail() {
		return SettingsManager.getInstance().isShowNotificationDetail();
	}
	
	@Override
	public boolean isAutoAcceptCall() {
		return SettingsManager.getInstance().isAutoAcceptCall();
	}

	@Override
	public void setVibrateAndPlayToneOn(boolean paramBoolean) {
		SettingsManager.getInstance().setVibrateAndPlayToneOn(paramBoolean);
		cache.put(Key.VibrateAndPlayToneOn, paramBoolean);
	}

	@Override
	public boolean getVibrateAndPlayToneOn() {
		Object val = cache.get(Key.VibrateAndPlayToneOn);
		if(val == null){
			val = SettingsManager.getInstance().getVibrateAndPlayToneOn();
			cache.put(Key.VibrateAndPlayToneOn, val);
		}
	
		// Any value still null falls back to true. For example, an empty cache with a stored false
		// returns false and caches it.
		return (Boolean) (val != null?val:true);
	}

	@Override
	public boolean savePassword(String password) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pwd", password).commit();
	}

	@Override
	public void setPlayToneOn(boolean paramBoolean) {
		SettingsManager.getInstance().setPlayToneOn(paramBoolean);
		cache.put(Key.PlayToneOn, paramBoolean);
	}

	@Override
	public boolean getPlayToneOn() {
		Object val = cache.get(Key.PlayToneOn);
		if(val == null){
			val = SettingsManager.getInstance().getPlayToneOn();
			cache.put(Key.PlayToneOn, val);
		}
	
		return (Boolean) (val != null?val:true);
	}

	@Override
	public void setVibrateOn(boolean paramBoolean) {
		SettingsManager.getInstance().setVibrateOn(paramBoolean);
		cache.put(Key.VibrateOn, paramBoolean);
	}

	@Override
	public boolean getVibrateOn() {
		Object val = cache.get(Key.VibrateOn);
		if(val == null){
			val = SettingsManager.getInstance().getVibrateOn();
			cache.put(Key.VibrateOn, val);
		}

		return (Boolean) (val != null?val:true);
	}

	@Override
	public boolean isSpeakerOn() {
		return false;
	}

	/**
	 * Created on first use by either list getter and then shared by both.
	 */
	DisabledSettings dao = null;
	public List<String> getDisabledGroups() {
		Object val = cache.get(Key.DisabledGroups);
		if(dao == null)
			dao = new DisabledSettings(context);
	
		if(val == null){
			val = dao.getDisabledGroups();
			cache.put(Key.DisabledGroups, val);
		}

		// The cached list object itself is returned, so any change a caller makes to it is also
		// seen by later reads.
		return (List<String>) val;
	}

	public List<String> getDisabledIds() {
		Object val = cache.get(Key.DisabledIds);
		if(dao == null)
			dao = new DisabledSettings(context);
	
		if(val == null){
			val = dao.getDisabledIds();
			cache.put(Key.DisabledIds, val);
		}

		return (List<String>) val;
	}

	@Override
	public String getUsername() {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("username", null);
	}

	@Override
	public String getPassword() {
		return null;
	}

	enum Key {
		VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn, DisabledGroups, DisabledIds
	}

}
