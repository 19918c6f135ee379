package com.ralritor.mediation2;

/**
 * 获取策略监听回调
 */
public interface PlacementListener {
    /**
     * 获取策略成功回调
     */
    void onLoaded(PlacementStrategy placementStrategy);

    /**
     * 获取策略失败回调
     * @param msg 错误信息
     */
    void onError(String msg);
}
