package co.ralritor.base.bean;

/**
 * A list row that can be checked.
 */
public class BaseCheckBean {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
