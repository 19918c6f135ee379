package com.ralritor.dao;

/**
 * Marker of the DAO types that a CommonRoomDatabase hands out and a BaseActivity is typed by.
 */
public interface BaseDao {
}
