/*
 * Base class that opens the shared zbx.db through TxDb at schema version 5 and creates the
 * location and user tables; subclasses work through the protected db handle. When an older
 * database is opened, the upgrade listener rebuilds the user table from its old version in one
 * step.
 */
package com.garvoza.zbx.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garvoza.zbx.dao.orm.TxDb;
import com.garvoza.zbx.dao.orm.TxDb.DaoConfig;
import com.garvoza.zbx.dao.orm.TxDb.DbUpdateListener;

/**
 * 数据库表操作基础类
 */
public class BaseDao {

	protected TxDb db;

	public BaseDao(Context context) {
		DaoConfig config = new DaoConfig();
		config.setContext(context);
		config.setDbName("zbx.db");
		config.setDebug(true);
		config.setDbVersion(5);
		config.setDbUpdateListener(new DbUpdateListener() {
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// Old versions 1 to 4 each follow the same path: rename user to _temp_user, create
				// the new table (the rename lets the if-not-exists create take effect), copy the
				// rows padded with empty strings for the columns added since, and drop the temp
				// table. Any other old version changes nothing.
				switch (oldVersion) {
			      case 1:
				    db.execSQL(CREATE_TEMP_USER);
			      	db.execSQL(CREATE_USER);
				    db.execSQL(INSERT_DATA_1_TO_5);
				    db.execSQL(DROP_USER);
			  		break;
			      case 2:
					db.execSQL(CREATE_TEMP_USER);
					db.execSQL(CREATE_USER);
					db.execSQL(INSERT_DATA_2_TO_5);
					db.execSQL(DROP_USER);
			  		break;
			      case 3:
					db.execSQL(CREATE_TEMP_USER);
					db.execSQL(CREATE_USER);
			      	db.execSQL(INSERT_DATA_3_TO_5);
			      	db.execSQL(DROP_USER);
			      	break;
			      case 4:
					db.execSQL(CREATE_TEMP_USER);
					db.execSQL(CREATE_USER);
                    db.execSQL(INSERT_DATA_4_TO_5);
                    db.execSQL(DROP_USER);
					break;
				  default:
					  break;
				}
			}
		});
		db = TxDb.create(config);
	}

	String CREATE_TEMP_USER = "alter table user rename to _temp_user";

	public String CREATE_USER = "CREATE TABLE if not exists user (_id INTEGER PRIMARY KEY autoincrement,userId LONG,token TEXT,nick TEXT,face TEXT,phone TEXT,birth LONG,sex INTEGER,proCode INTEGER,cityCode INTEGER,areaCode INTEGER,height INTEGER,weight INTEGER,bust TEXT,waistline INTEGER,hipline INTEGER,auth INTEGER,isMe TEXT,ccode INTEGER,hxNick TEXT,hxPwd TEXT,exp LONG,charm LONG,level INTEGER,ratePrice INTEGER,userSig TEXT,aiCoin LONG,point LONG,rmb LONG,starLevel INTEGER,punchCard TEXT,likeTypeStr TEXT,hobbiesStr TEXT,purposeStr TEXT,girlTypeStr TEXT,likeTypeList LONG,hobbiesList LONG,purposeList LONG,girlTypeList LONG,fans LONG,follows LONG,answerRate DOUBLE,freeze TEXT);";

	/**
	 * select * plus padding is positional, so the old table must have the new table's 43 columns
	 * minus the padding, in the same order; for example, the version 4 copy adds one empty string,
	 * so the old table must have 42 columns and freeze gets ''.
	 */
	String INSERT_DATA_1_TO_5 = "insert into user select *,'','','','','','','','','','','','','','' from _temp_user";

	String INSERT_DATA_2_TO_5 = "insert into user select *,'','','','','','','','','','','','','' from _temp_user";

	String INSERT_DATA_3_TO_5 = "insert into user select *,'','','','' from _temp_user";

	String INSERT_DATA_4_TO_5 = "insert into user select *,'' from _temp_user";

	String DROP_USER = "drop table _temp_user";


	/**
	 * 数据库表初始化
	 */
	public void init() {
		// Both creates use if not exists, so init can run on every start without touching existing
		// data.
		String createLocationSql = "create table if not exists TxLocation(_id integer primary key autoincrement, lid INTEGER,name TEXT,fid INTEGER);";
		db.execSql(createLocationSql);
		String createUserSql = CREATE_USER;
		db.execSql(createUserSql);
	}
}
