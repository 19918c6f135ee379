/*
 * Picks an index where later positions are more likely.
 */
package com.ralritor.mediation2;

import com.selbelia.util.BlendLog;

import java.util.Random;

public class RandomAdIndex {

    /**
     * Example size 3: pool 6, draws 0→0, 1–2→1, 3–5→2, giving odds 1/6, 2/6, 3/6. Size 0 makes
     * nextInt(0) throw.
     */
    public static int pickRandomIndex(int size) {

        // 三角分布：下标 k 被选中的概率与 k + 1 成正比
        int poolSize = (size + 1) * size / 2;
        int random = new Random().nextInt(poolSize);

        int position = (int) ((-1 + Math.sqrt(1 + 8 * random)) / 2);
        BlendLog.d("random ad id index=" + position + ", size=" + size);
        return position;
    }
}
