/*
 * Reads location rows from the TxLocation table, where fid links a row to its parent and fid 0
 * marks a province, and imports those rows once from the location.sql asset.
 */
package com.garvoza.zbx.dao;

import android.app.Activity;
import android.content.Context;

import com.garvoza.zbx.model.TxLocationDo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class LocationDao extends BaseDao {
	private static LocationDao locationDao = null;
	
	/**
	 * Lazily builds one shared instance; the activity passed on later calls is ignored.
	 */
	public static LocationDao getInstance(Activity activity) {
		if (locationDao == null) {
			locationDao = new LocationDao(activity);
		}
		return locationDao;
	}
	
	public LocationDao(Context context) {
		super(context);
	}


	/**
	 * lid must not be null, because toString is called on it.
	 */
	public TxLocationDo getLocation(Integer lid) {
		return db.findForObject(TxLocationDo.class, "lid=?", new String[]{lid.toString()});
	}


	/**
	 * 根据地区id返回下级地区列表
	 */
	public List<TxLocationDo> getLocationsByFid(Integer fid) {
		return db.findForList(TxLocationDo.class, "fid=?", new String[]{fid.toString()});
	}


	/**
	 * 获取全部省列表
	 */
	public List<TxLocationDo> getProvinces() {
		return db.findForList(TxLocationDo.class, "fid=0", new String[]{});
	}

	public void initData(Activity activity) {
		// 地区数据尚未导入时，从assets中的location.sql逐行导入
		if (getLocation(4078) == null) {
			InputStream is = null;
			db.getOriginDb().beginTransaction();
			try {
				is = activity.getResources().getAssets().open("location.sql");
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));

				String sql = null;
				// Each line of the asset runs as one SQL statement, all inside one transaction;
				// the transaction is marked successful in finally, so statements run before an
				// IOException are kept.
				while ((sql = reader.readLine()) != null) {
					db.getOriginDb().execSQL(sql);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				db.getOriginDb().setTransactionSuccessful();

				db.getOriginDb().endTransaction();

				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
