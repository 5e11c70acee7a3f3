package tabs;

/**
 * One tab of a SlidingTabExLayout: its title and the optional icon URLs shown left and right of it.
 */
public interface TabItem {
    String getTabTitle();

    String getTabLeftIconUrl();

    String getTabRightIconUrl();
}
