package com.ralritor.dao;

/**
 * Marker of the Room DAOs a CommonRoomDatabase exposes through getDao(); the screens built on a
 * database take their DAO type under this bound.
 */
public interface AppListAdapter {
}
