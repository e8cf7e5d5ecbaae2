/*
 * Opens the app-private user.db through the application instance and makes sure its tb_user table
 * exists. An instance can also hold a database handle set from outside and close it later.
 */
package com.im.zhsy.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.im.zhsy.App;

public class DBManager {
	//包名  
    public static final String PACKAGE_NAME = "com.im.zhsy";
	//数据库在手机里的路径  
    public static final String DB_PATH = "/data"  
            + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME  
            + "/databases"; 
    public static final String USER_DB_NAME = "user.db";
    private SQLiteDatabase database;
	
	public SQLiteDatabase getDatabase() {
		return database;
	}
	public void setDatabase(SQLiteDatabase database) {
		this.database = database;
	}
	
	public static SQLiteDatabase openUserDatabase(){
		// Creates user.db (and the app's databases folder) if absent. The static call does not set
		// the instance field.
		SQLiteDatabase db = App.getInstance().openOrCreateDatabase(USER_DB_NAME, Context.MODE_PRIVATE, null);
		if (db != null) {
			try {
				// This runs on every open; "if not exists" leaves an existing table untouched.
				// endtime defaults to fifteen days after the row is inserted.
				String sql="create table if not exists tb_user(\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
						+ "\"uid\" INTEGER,\"nickname\" VARCHAR(100),"
						+ "\"sex\" TINYINT(1),\"phone\" VARCHAR(11),"
						+ "\"avatar\" TEXT,\"endtime\" TIMESTAMP default (datetime('now', '+15 day')),"
						+ "\"lastlogin\" TINYINT(1),\"token\" VARCHAR(50),"
						+ "\"share_code\" VARCHAR(100));";
				db.execSQL(sql);
			} catch (Exception e) {
				// A failure here is only printed, so the caller still gets the open handle,
				// possibly without tb_user.
				e.printStackTrace();
			}
		}
		return db;
	}
	
	public void closeDatabase(){
		// database must first be set through setDatabase with a non-null handle, or this call has
		// nothing to close.
		database.close();
	}

}
