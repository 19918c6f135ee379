/*
 * BaseQueue plus int mode constants, where ANY equals SYNC|ASYNC, and requestFusion.
 */
package com.ralritor.queue;

public interface FusionQueue<T> extends BaseQueue<T> {

    int NONE  = 0;
    int SYNC  = 1;
    int ASYNC  = 2;
    int ANY  = 3;
    int BOUNDARY  = 4;

    int requestFusion(int mode);
}
