package com.ralritor.queue;

public interface FusionQueue<T> extends BaseQueue<T> {

    /**
     * Mode values passed to requestFusion, numbered 0 through 4.
     */
    int MODE_ZERO  = 0;
    int MODE_ONE  = 1;
    int MODE_TWO  = 2;
    int MODE_THREE  = 3;
    int MODE_FOUR  = 4;

    int requestFusion(int mode);
}
