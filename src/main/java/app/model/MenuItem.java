package app.model;

/**
 * One row of the settings list. The tag chooses the action in SettingsAdapter's onClick.
 */
public final class MenuItem {
    public final String title;
    public final int iconRes;
    public final String tag;
    public final boolean isHeader;
    public final boolean isDivider;

    public MenuItem(String title, int iconRes, String tag, boolean isHeader, boolean isDivider) {
        this.title = title;
        this.iconRes = iconRes;
        this.tag = tag;
        this.isHeader = isHeader;
        this.isDivider = isDivider;
    }
}
