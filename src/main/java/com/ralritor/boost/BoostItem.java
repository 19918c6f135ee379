/*
 * Mutable tile data: the package-name constructor leaves addItem false, and the no-argument
 * constructor leaves packageName null and addItem false until setAddItem is called.
 */
package com.ralritor.boost;

/**
 * One tile of the game booster grid: a saved game's package, or the trailing "add game" tile.
 */
public class BoostItem {

    private String packageName;

    private boolean addItem;

    public BoostItem() {
    }

    public BoostItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }
}
