package com.ralritor.adcore;

/** The rewarded video that asks a network for its adapter. */
public interface RewardedConfig {
}
