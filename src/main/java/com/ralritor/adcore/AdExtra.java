package com.ralritor.adcore;

/** An extra option passed with a load request (e.g. the native layout ids). */
public interface AdExtra {
}
