/*
 * Holds one checkbox flag, false by default, that list item types share through inheritance.
 */
package co.ralritor.base.bean;

/**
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
        this.checked = checked;
    }
}
