package app.ui.base;

/**
 * 带标题的条目接口
 */
public interface TitledItem {
    /** @return ID */
    int getIconRes();
    /** @return 是否启用 */
    boolean isEnabled();
    /** @return 标题 */
    String getTitle();
}
