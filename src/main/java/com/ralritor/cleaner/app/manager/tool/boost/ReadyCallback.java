/*
 * Forwards BaseActivity's onReady to CompleteActivity, calling showPreloadedAd only when the
 * activity's ready flag is set.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import co.ralritor.base.BaseActivity;

public class ReadyCallback extends BaseActivity.Callback {

    private final CompleteActivity owner;

    public ReadyCallback(CompleteActivity owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onReady() {
        if (CompleteActivity.isReady(owner)) owner.showPreloadedAd();
    }
}
