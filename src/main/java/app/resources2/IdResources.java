/*
 * Copies forty-eight R.id values into int constants for generic views: progress, containers,
 * texts, buttons, inputs, icons, lists and a web view. R ids are shared across the app, so each
 * entry here holds the same int as any other class or binding that names the same R.id entry.
 */
package app.resources2;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class IdResources {
    public static final int progress_indicator = R.id.progress_indicator;
    public static final int fragmentContainer = R.id.fragmentContainer;
    /**
     * R.id.toolbar is also copied by IdRes.toolbar, so both constants hold the same value.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int first_text = R.id.first_text;
    public static final int second_text = R.id.second_text;
    public static final int actionButton = R.id.actionButton;
    public static final int headerText = R.id.headerText;
    public static final int messageText = R.id.messageText;
    public static final int primaryButton = R.id.primaryButton;
    public static final int nameLabel = R.id.nameLabel;
    public static final int deleteButton = R.id.deleteButton;
    public static final int valueInput = R.id.valueInput;
    public static final int menuButton = R.id.menuButton;
    public static final int iconView = R.id.iconView;
    public static final int firstButton = R.id.firstButton;
    public static final int secondButton = R.id.secondButton;
    public static final int thirdButton = R.id.thirdButton;
    public static final int detailText = R.id.detailText;
    public static final int image_one = R.id.image_one;
    public static final int image_two = R.id.image_two;
    public static final int recyclerView = R.id.recyclerView;
    public static final int emptyText = R.id.emptyText;
    /**
     * R.id.backButton is the id PinBinding.bind looks up, so this constant matches that view.
     */
    public static final int backButton = R.id.backButton;
    public static final int titleInput = R.id.titleInput;
    public static final int formContainer = R.id.formContainer;
    public static final int statusText = R.id.statusText;
    public static final int labelText = R.id.labelText;
    public static final int noteInput = R.id.noteInput;
    public static final int spinner = R.id.spinner;
    public static final int toggleSwitch = R.id.toggleSwitch;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int webView = R.id.webView;
    public static final int rightButton = R.id.rightButton;
    /**
     * This is named like LayoutIds2.frameText, but that one is an R.layout id. The two hold
     * different values and cannot stand in for each other.
     */
    public static final int frameText = R.id.frameText;
    public static final int topIcon = R.id.topIcon;
    public static final int bottomIcon = R.id.bottomIcon;
    public static final int image = R.id.image;
    public static final int iconImage = R.id.iconImage;
    public static final int captionText = R.id.captionText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int icon = R.id.icon;
    public static final int cancelButton = R.id.cancelButton;
    public static final int leftIcon = R.id.leftIcon;
    public static final int rightIcon = R.id.rightIcon;
    /**
     * This is the same R.id.titleText that UnlockActivityBinding.bind looks up.
     */
    public static final int titleText = R.id.titleText;
    public static final int text = R.id.text;
    public static final int toolbarImage = R.id.toolbarImage;
    /**
     * clickBinderTag is declared as an R.id like the rest, so it can serve as a key for
     * View.setTag(int, Object), which requires a resource id.
     */
    public static final int clickBinderTag = R.id.clickBinderTag;
}
