package co.ralritor.base.bean;

/**
<<<<<<< HEAD
 * A list row that can be checked.
 */
public class BaseCheckBean {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
=======
 * Base of the list items that carry a checkbox state.
 */
public class BaseCheckBean
{

    public boolean checked;

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
>>>>>>> main
        this.checked = checked;
    }
}
