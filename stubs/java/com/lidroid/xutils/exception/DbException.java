// Stand-in for xUtils 2's DbException: a checked error from DbUtils (SQLite or reflection failure).
package com.lidroid.xutils.exception;

public class DbException extends Exception {
	private static final long serialVersionUID = 1L;

	public DbException(Throwable cause) {
		super(cause);
	}
}
