/*
 * Wraps BaseDao's db for the user table as one process-wide instance; every write and lookup is
 * keyed by userId, and clear empties the whole table.
 */
package com.garvoza.zbx.dao;

import android.content.Context;

import com.garvoza.zbx.model.user.UserModel;

/**
 * 登录用户表操作类: 登录用户是isMe为true的行, 按userId保存或更新
 */
public class UserDao extends BaseDao {
	private static UserDao userDao = null;

	/**
	 * The first caller's context builds the instance; contexts passed later are ignored.
	 */
	public static synchronized UserDao getInstance(Context context) {
		if (userDao == null) {
			userDao = new UserDao(context);
		}
		return userDao;
	}

	/**
	 * The user table is read at start before BaseDao.init() has run, so it is created here too.
	 */
	private UserDao(Context context) {
		super(context);
		db.execSql(CREATE_USER);
	}

	public UserModel getUser() {
		// Matches the text "true", since TxDb stores booleans as text.
		return db.findForObject(UserModel.class, "isMe=?", new String[]{"true"});
	}

	public UserModel saveOrUpdateUser(UserModel user) {
		String[] args = new String[]{user.getUserId() + ""};
		if (db.findForObject(UserModel.class, "userId=?", args) == null) {
			db.save(user);
		} else {
			db.update(user, "userId=?", args);
		}
		// Re-reads the row by userId so the caller gets it as stored, not the object that was
		// passed in.
		return db.findForObject(UserModel.class, "userId=?", args);
	}

	public void updateUser(UserModel user) {
		db.update(user, "userId=?", new String[]{user.getUserId() + ""});
	}

	/**
	 * 退出登录时清除本地用户
	 */
	public void clear() {
		db.execSql("delete from user");
	}
}
